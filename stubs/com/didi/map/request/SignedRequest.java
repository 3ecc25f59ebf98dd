package com.didi.map.request;

/** Stand-in for the map SDK's signed request: the signature its subclass works out. */
public class SignedRequest {
    public String signature;
}
