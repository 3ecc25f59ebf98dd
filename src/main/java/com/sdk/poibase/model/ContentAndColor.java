package com.sdk.poibase.model;

import java.io.Serializable;

/** A chip's text and its colours (#RRGGBB strings). */
public class ContentAndColor implements Serializable {
    /**
     * Defaults to empty rather than null, while every colour field defaults to null.
     */
    public String content = "";
    public String contentColor;
    public String backgroundColor;
    public String borderColor;
    public String underLineColor;
}
