package com.didi.crossplatform.track.model;

/** Stand-in for the cross-platform tracker's properties: the business, SDK and resource tracked. */
public class TrackerProperties {
    public String bid;
    public String sdkVersion;
    public String iv;
    public String sdkName;
    public String resource;
}
