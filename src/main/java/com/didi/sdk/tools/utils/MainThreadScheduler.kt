package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Delayed
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs work on the main thread (now, later or repeatedly), or off it.
 */
object MainThreadScheduler {
    /**
     * Clamp bounds: 30 s becomes 60,000 ms and two days becomes 86,400,000 ms.
     */
    private const val MIN_INTERVAL_MS = 60_000L
    /**
     * 24 * 60 * 60_000 = 86,400,000 ms, which is one day.
     */
    private const val MAX_INTERVAL_MS = 24 * 60 * 60_000L

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created on the first async call; cached threads are reused, and idle ones end.
     */
    private val background: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMs: Long) {
        handler.postDelayed(task, delayMs)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        handler.removeCallbacks(task)
    }

    /** Runs the task on a background thread. */
    @JvmStatic
    fun async(task: Runnable) {
        background.execute(task)
    }

    /** Runs the task on the main thread after initialDelayMs, then every periodMs until cancelled. */
    @JvmStatic
    fun schedule(task: Runnable, initialDelayMs: Long, periodMs: Long): ScheduledFuture<*> =
        Repeating(task, periodMs).also { handler.postDelayed(it, initialDelayMs) }

    /** A city-update style interval kept between one minute and one day. */
    @JvmStatic
    fun clampInterval(intervalMs: Long): Long = intervalMs.coerceIn(MIN_INTERVAL_MS, MAX_INTERVAL_MS)

    private class Repeating(private val task: Runnable, private val periodMs: Long) : Runnable, ScheduledFuture<Any?> {
        @Volatile
        private var cancelled = false

        override fun run() {
            // Checked first, so a run already queued when cancel came does nothing.
            if (cancelled) return
            task.run()
            // Rescheduled after the task runs, so the period counts from the end of each run.
            if (!cancelled) handler.postDelayed(this, periodMs)
        }

        override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
            // Returns true only for the first cancel.
            val was = !cancelled
            cancelled = true
            // Drops a pending run; a run in progress finishes but does not reschedule.
            handler.removeCallbacks(this)
            return was
        }

        override fun isCancelled() = cancelled

        // Done only through cancelling, since a repeating task has no other end.
        override fun isDone() = cancelled

        // There is no result: get returns null at once without waiting.
        override fun get(): Any? = null

        override fun get(timeout: Long, unit: TimeUnit): Any? = null

        // Gives the full period, which compareTo also uses.
        override fun getDelay(unit: TimeUnit): Long = unit.convert(periodMs, TimeUnit.MILLISECONDS)

        override fun compareTo(other: Delayed): Int =
            getDelay(TimeUnit.MILLISECONDS).compareTo(other.getDelay(TimeUnit.MILLISECONDS))
    }
}
