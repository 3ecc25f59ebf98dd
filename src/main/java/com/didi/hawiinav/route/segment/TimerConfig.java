package com.didi.hawiinav.route.segment;

/** A segment timer's window: a preset start (seconds), else a start in minutes, and the end (seconds). */
public class TimerConfig {
    public int presetStart;
    /**
     * In minutes, unlike the other two fields, which are in seconds.
     */
    public int startMinutes;
    public int endTime;
}
