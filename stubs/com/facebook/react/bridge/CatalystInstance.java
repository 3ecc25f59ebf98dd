package com.facebook.react.bridge;

import android.content.res.AssetManager;

/**
 * Stand-in for React Native's JS instance: no JS runs here, so loading a script does nothing.
 */
public class CatalystInstance {

    /**
     * Does nothing here; React Native loads and runs the script.
     */
    public void loadScriptFromAssets(AssetManager assetManager, String assetUrl, boolean loadSynchronously) {
    }
}
