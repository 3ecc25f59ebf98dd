package com.didichuxing.bigdata.dp.locsdk;

/** Stand-in for the location SDK's listener: it hears each new fix. */
public interface LocationListener {
    void onLocationChanged(DIDILocation location);
}
