package com.didi.sdk.business.api.serving;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the order-serving host's chat (IM with the passenger): there is no IM here, so each
 * chat asked for is kept, as "orderId/travelId", for a run or test to read.
 */
public final class Serving {

    private static final Serving INSTANCE = new Serving();

    private final List<String> openedChats = new ArrayList<>();

    private Serving() {
    }

    public static Serving getInstance() {
        return INSTANCE;
    }

    public synchronized void openChat(String orderId, String travelId, boolean fromMessage, Object extra) {
        openedChats.add(orderId + "/" + travelId);
    }

    public synchronized List<String> getOpenedChats() {
        return Collections.unmodifiableList(new ArrayList<>(openedChats));
    }
}
