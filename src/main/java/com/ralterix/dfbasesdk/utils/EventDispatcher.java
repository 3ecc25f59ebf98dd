package com.ralterix.dfbasesdk.utils;

import org.greenrobot.eventbus.EventBus;

/** Posts the face SDK's events to their subscribers on the app's event bus. */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    public static void post(Object event) {
        // Posted on the default bus, so subscribers must register there to hear it.
        EventBus.getDefault().post(event);
    }
}
