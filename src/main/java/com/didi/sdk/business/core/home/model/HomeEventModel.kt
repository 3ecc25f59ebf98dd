package com.didi.sdk.business.core.home.model

/** Home events on the event bus. */
class HomeEventModel {
    /** 2 asks for the main (express) home page. */
    class Event(val type: Int)
}
