package com.didi.sdk.keyreport.reportparameter.input;

/** Stand-in for the road-report SDK's current fix (a type only). */
public class FixInfo {
}
