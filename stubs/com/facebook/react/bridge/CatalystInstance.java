package com.facebook.react.bridge;

import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native's JS instance: no JS runs here, so loading a script only keeps its
 * asset URL for a run or test to read.
 */
public class CatalystInstance {
    private final List<String> loadedScripts = new ArrayList<>();

    public void loadScriptFromAssets(AssetManager assetManager, String assetUrl, boolean loadSynchronously) {
        loadedScripts.add(assetUrl);
    }

    public List<String> getLoadedScripts() {
        return loadedScripts;
    }
}
