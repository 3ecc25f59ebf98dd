package com.didi.hawiinav.route.segment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SegmentTimerTest {
    @Test
    fun defaultWindowStartsFromThePresetOrTheMinutesAndUpdatesMarkTheTimer() {
        // presetStart takes precedence over startMinutes.
        val preset = SegmentTimer(TimerConfig().apply { presetStart = 30; startMinutes = 2; endTime = 600 })
        assertEquals(30, preset.defaultSlot.startTime)
        val timer = SegmentTimer(TimerConfig().apply { startMinutes = 2; endTime = 600 })
        // Without a preset the start is minutes × 60: 2 gives 120.
        assertEquals(120, timer.defaultSlot.startTime)
        assertFalse(timer.isActive)
        // This update is refused and leaves the timer inactive.
        assertFalse(timer.updateSlot(3, 1, 2))
        assertTrue(timer.updateDefaultSlot(10, 20))
        assertTrue(timer.isActive && timer.lastUpdateTime > 0)
        assertEquals(20, timer.defaultSlot.endTime)
        timer.refreshDefaultSlot()
        // A refresh restores the start from the config.
        assertEquals(120, timer.defaultSlot.startTime)
        timer.expireBefore(0)
        assertFalse(timer.isActive)
    }
}
