package com.didi.map.sdk.assistant.orange;

/** Stand-in for the voice-assistant SDK's coordinate. */
public class Latlng {
    public double lat;
    public double lng;
}
