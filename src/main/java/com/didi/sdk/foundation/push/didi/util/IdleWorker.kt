/*
 * Runs a task once the main thread's message queue goes idle. A delayed fallback runs it anyway
 * after backupDelayTimeMs (5000 ms by default) if the queue never idles. start arms both paths,
 * and whichever fires first cancels the other.
 */
package com.didi.sdk.foundation.push.didi.util

import android.os.Looper
import android.os.MessageQueue
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.tools.utils.MainThreadScheduler

class IdleWorker @JvmOverloads constructor(
    private val task: Task,
    private val backupDelayTimeMs: Long = BACKUP_EXECUTE_DELAY_TIME_MS
) : MessageQueue.IdleHandler {
    private var backUpRunnable: Runnable? = null

    fun start() {
        // Clears any earlier fallback and idle handler, so calling start twice cannot run the task
        // twice.
        stop()
        val runnable = Runnable { runBackup(this) }
        // 设定最迟执行时间
        MainThreadScheduler.postDelayed(runnable, backupDelayTimeMs)
        backUpRunnable = runnable
        Looper.getMainLooper().queue.addIdleHandler(this)
    }

    fun stop() {
        backUpRunnable?.let { MainThreadScheduler.removeCallbacks(it) }
        Looper.getMainLooper().queue.removeIdleHandler(this)
    }

    override fun queueIdle(): Boolean {
        backUpRunnable?.let { MainThreadScheduler.removeCallbacks(it) }
        task.execute()
        // Returning false removes this handler after its single run.
        return false
    }

    interface Task {
        fun execute()
    }

    companion object {
        private const val BACKUP_EXECUTE_DELAY_TIME_MS = 5000L

        private fun runBackup(worker: IdleWorker) {
            PushLogger.log("PushConnService -> ", "IdleWorker backup execute")
            // Removes the idle handler so the task does not run again when the queue later idles.
            Looper.getMainLooper().queue.removeIdleHandler(worker)
            worker.task.execute()
        }
    }
}
