package com.didi.safety.god;

/**
 * Stand-in for the face-verification SDK's question for the device position.
 */
public interface SafetyGodLocationCallback {
    double getLatitude();

    double getLongitude();

    String getBizId();
}
