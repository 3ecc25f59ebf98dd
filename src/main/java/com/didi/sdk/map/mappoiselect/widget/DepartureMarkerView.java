package com.didi.sdk.map.mappoiselect.widget;

/** The departure pin over the map. */
public class DepartureMarkerView {
    /** Hears the pin show. */
    public interface OnMarkerShownListener {
        /**
         * Called once the pin has shown, as HpDepartureMarker.onShown forwards it.
         */
        void onMarkerShown();
    }
}
