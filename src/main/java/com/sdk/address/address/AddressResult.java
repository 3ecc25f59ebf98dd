package com.sdk.address.address;

/** The outcome of an address check: 1 fine, else the reason it failed. */
public class AddressResult {
    /**
     * Fixed at construction.
     */
    private final int code;

    public AddressResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
