package com.sdk.poibase.model.poi;

import java.io.Serializable;

/** The pick-up fence a POI page works in (passed through the params). */
public class FenceInfo implements Serializable {
}
