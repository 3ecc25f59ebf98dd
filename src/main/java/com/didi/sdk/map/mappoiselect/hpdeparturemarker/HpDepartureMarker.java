package com.didi.sdk.map.mappoiselect.hpdeparturemarker;

import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;

/** The home page's departure marker: it tells its listener when it has shown. */
public class HpDepartureMarker {
    private DepartureMarkerView.OnMarkerShownListener listener;

    public void setOnMarkerShownListener(DepartureMarkerView.OnMarkerShownListener listener) {
        this.listener = listener;
    }

    /** The marker has shown on the map. */
    public void onShown() {
        // Without a listener the show goes unreported. Only one listener is held, and setting
        // another replaces it.
        if (listener != null) {
            listener.onMarkerShown();
        }
    }
}
