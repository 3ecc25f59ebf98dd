package com.sdk.poibase.model;

import java.io.Serializable;

/** How the POI page offers the common addresses (a setting passed through the params). */
public class CommonAddressControlType implements Serializable {
}
