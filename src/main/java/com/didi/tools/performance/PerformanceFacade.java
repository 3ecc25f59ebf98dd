/*
 * Static entry points that pass recorded data, upload requests and per-stage costs straight
 * through to LaunchRecorder unchanged.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchRecorder;

import java.util.Map;

public class PerformanceFacade {

    public static void record(Map<String, Object> currentData) {
        LaunchRecorder.record(currentData);
    }

    public static void upload(Map<String, Object> callerData) {
        LaunchRecorder.upload(callerData);
    }

    public static void recordCost(String stageAnnotation, long cost) {
        LaunchRecorder.recordCost(stageAnnotation, cost);
    }
}
