/*
 * Keeps a time range per segment index in a map, plus a default slot built from the config, and
 * records whether an update has landed and when. A slot whose start or end holds UNSET is expired:
 * it refuses updates and its getters report 0. expireBefore clears the active flag, expires every
 * mapped slot keyed at or below the given index, and restores later ones from the config.
 * updateSlot and updateDefaultSlot succeed only on live slots, and each success sets the active
 * flag and the update timestamp. The default slot is untouched by expireBefore and clearSlots.
 */
package com.didi.hawiinav.route.segment;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class SegmentTimer {
    /**
     * Sentinel for an unset start or end time; either field holding it makes a slot expired.
     */
    static final int UNSET = Integer.MIN_VALUE;
    /**
     * Stays -1 until expireBefore stores the index it was given.
     */
    volatile int currentIndex = -1;
    final Map<Integer, Slot> slots = new HashMap<>();
    private final Slot defaultSlot;
    private final TimerConfig config;
    private boolean active;
    private long lastUpdateTime;

    SegmentTimer(TimerConfig config) {
        this.config = config;
        // a preset start value takes precedence over the minute-based one
        if (config.presetStart > 0) {
            defaultSlot = new Slot(-1, config.presetStart,
                    config.endTime);
        } else {
            // Example: startMinutes 5 gives a start of 300.
            defaultSlot = new Slot(-1, config.startMinutes * 60,
                    config.endTime);
        }
    }

    // slots up to the given index are marked unset, later ones are reset from the config
    void expireBefore(int segmentIndex) {
        // isActive then reports false until the next successful update.
        active = false;
        currentIndex = segmentIndex;
        for (Map.Entry<Integer, Slot> entry : slots.entrySet()) {
            Slot slot = entry.getValue();
            // HashMap allows null values, so empty entries are skipped.
            if (slot == null) {
                continue;
            }
            // Example: with currentIndex 3, key 3 expires and key 4 gets the config range again,
            // which also revives it if it was expired.
            if (entry.getKey() <= currentIndex) {
                slot.startTime = UNSET;
                slot.endTime = UNSET;
            } else {
                slot.setRange(config.startMinutes * 60, config.endTime);
            }
        }
    }

    void clearSlots() {
        slots.clear();
    }

    /**
     * Unlike the constructor, this ignores presetStart, and it revives an expired default slot.
     */
    void refreshDefaultSlot() {
        defaultSlot.setRange(config.startMinutes * 60, config.endTime);
    }

    /**
     * Returns false without changing any state when idx has no slot or that slot is expired.
     * Passing UNSET as a time expires the slot, so later updates fail.
     */
    boolean updateSlot(int idx, int startTime, int endTime) {
        Slot slot = slots.get(idx);
        if (slot == null || slot.isExpired()) {
            return false;
        }
        markUpdated();
        slot.startTime = startTime;
        slot.endTime = endTime;
        return true;
    }

    /**
     * Same rule as updateSlot, applied to the default slot.
     */
    boolean updateDefaultSlot(int startTime, int endTime) {
        if (defaultSlot.isExpired()) {
            return false;
        }
        markUpdated();
        defaultSlot.startTime = startTime;
        defaultSlot.endTime = endTime;
        return true;
    }

    public boolean isActive() {
        return active;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public Slot getDefaultSlot() {
        return defaultSlot;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    private void markUpdated() {
        if (!active) {
            active = true;
        }
        lastUpdateTime = HWSystem.currentTime();
    }

    public static class Slot {
        private final int key;
        private int startTime;
        private int endTime;

        Slot(int key, int startTime, int endTime) {
            this.key = key;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public void setRange(int startTime, int endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public boolean isExpired() {
            return startTime == UNSET || endTime == UNSET;
        }

        /**
         * Expired slots read as 0, never as the sentinel.
         */
        public int getStartTime() {
            if (isExpired()) {
                return 0;
            }
            return startTime;
        }

        public int getEndTime() {
            if (isExpired()) {
                return 0;
            }
            return endTime;
        }

        public int getKey() {
            return key;
        }
    }
}
