package com.didichuxing.omega.sdk.common.record;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the analytics SDK's event: its id and attributes. */
public class Event {
    private final String eventId;
    private final Map<String, Object> attrs = new HashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, Object> values) {
        attrs.putAll(values);
    }

    /** Adds the network type the event was sent over. */
    public void putNetType() {
        attrs.put("net_type", "unknown");
    }
}
