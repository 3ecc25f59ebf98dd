package com.didi.sdk.business.api;

/**
 * Types of the in-app messaging service.
 */
public interface IMServiceProvider {

    /** An order that a conversation belongs to. */
    interface OrderInfo {
    }
}
