/*
 * Reports map rendering milestones to one registered StepListener, each step at most once,
 * together with the time it took. stepInit measures from the time given to setInitStartTime and
 * saves its own moment; the four later steps measure from that moment and are dropped if init has
 * not been reported yet. A BitSet keeps which step numbers are done, and reset clears it but keeps
 * both init timestamps.
 */
package com.sdk.poibase;

import android.text.TextUtils;

import java.util.BitSet;

/**
 * 地图渲染步骤跟踪器
 */
public class MapStepTracker {
    public static final String keyMapInit = "key_map_init";
    public static final String keyMapFirstTileRending = "key_map_first_tile_rending";
    public static final String keyMapMyLocationShow = "key_map_mylocation_show";
    public static final String keyMapStartFill = "key_map_start_fill";
    public static final String keyMapPinShow = "key_map_pin_show";

    public static final int stepInit = 1;
    public static final int stepFirstTileRending = 2;
    public static final int stepMyLocationShow = 3;
    public static final int stepStartFill = 4;
    public static final int stepPinShow = 5;

    private static MapStepTracker instance;
    private StepListener listener;
    /**
     * Stays -1 until setInitStartTime; reportStep(stepInit) subtracts it from the current time.
     */
    private long initStartTime = -1;
    /**
     * Set when stepInit is reported; -1 tells the later steps that there is no start point.
     */
    private long initTime = -1;
    private BitSet reportedSteps = new BitSet(8);

    private MapStepTracker() {
    }

    public static MapStepTracker getInstance() {
        if (instance == null) {
            instance = new MapStepTracker();
        }
        return instance;
    }

    public void reset() {
        reportedSteps.clear();
    }

    /**
     * 设置地图初始化的起始时间，用于计算初始化步骤耗时
     */
    public void setInitStartTime(long initStartTime) {
        this.initStartTime = initStartTime;
    }

    public void reportStep(int step) {
        // A missing listener returns before the step is marked, so the same step can still be
        // reported after setListener.
        if (reportedSteps.get(step) || listener == null) {
            return;
        }
        // Marked before the checks below, so a later step that arrives while initTime is -1, or an
        // unknown step number, is used up and not reported again until reset.
        reportedSteps.set(step);
        String key = "";
        long duration = 0;
        switch (step) {
            case stepInit:
                initTime = System.currentTimeMillis();
                duration = initStartTime;
                key = keyMapInit;
                break;
            case stepFirstTileRending:
                if (initTime == -1) {
                    return;
                }
                duration = initTime;
                key = keyMapFirstTileRending;
                break;
            case stepMyLocationShow:
                if (initTime == -1) {
                    return;
                }
                duration = initTime;
                key = keyMapMyLocationShow;
                break;
            case stepStartFill:
                if (initTime == -1) {
                    return;
                }
                duration = initTime;
                key = keyMapStartFill;
                break;
            case stepPinShow:
                if (initTime == -1) {
                    return;
                }
                duration = initTime;
                key = keyMapPinShow;
                break;
        }
        if (!TextUtils.isEmpty(key)) {
            // duration holds the start time until here; for example, initTime 1000 and stepPinShow
            // at 1250 gives 250 ms.
            duration = System.currentTimeMillis() - duration;
            listener.onStep(step, key, duration);
        }
    }

    public void setListener(StepListener listener) {
        this.listener = listener;
    }

    public interface StepListener {
        void onStep(int step, String name, long duration);
    }
}
