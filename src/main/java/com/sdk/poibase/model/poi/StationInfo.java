package com.sdk.poibase.model.poi;

import java.io.Serializable;

/** The station a POI page works from (passed through the params). */
public class StationInfo implements Serializable {
}
