package com.didi.drn

import com.didi.drn.core.DRNHeadlessJsTaskConfig
import com.didi.drn.core.DRNReactNativeHost
import com.didi.drn.util.Logger2
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.jstasks.HeadlessJsTaskConfig
import com.facebook.react.jstasks.HeadlessJsTaskContext
import com.facebook.react.jstasks.HeadlessJsTaskEventListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 提供DRN服务相关的能力，主要如下：<br/>
 * - 加载DRN Service的能力<br/>
 * - 启动Headless DRN Service任务<br/>
 */
object DRNServiceManager {
    private var TAG = "DRNServiceManager"

    // 已启动的Headless DRN任务Id
    private val mActiveTasks: MutableSet<Int> = CopyOnWriteArraySet()

    /**
     * Lazy caches null when no application exists at first access, so later tasks never start.
     */
    private val sDRNReactNativeHost: DRNReactNativeHost? by lazy {
        val globalContext = DRNAppContext.getApplication()
        if (globalContext == null) {
            null
        } else DRNReactNativeHost(globalContext)
    }

    /**
     * Logs each task's start and end, and drops a finished task from the active ones. The context
     * keeps its listeners in a set, so this one is added once however many tasks start.
     */
    private val mTaskEventListener = object : HeadlessJsTaskEventListener {
        override fun onHeadlessJsTaskStart(taskId: Int) {
            Logger2.d(TAG, "onHeadlessJsTaskStart: ")
        }

        override fun onHeadlessJsTaskFinish(taskId: Int) {
            Logger2.d(TAG, "onHeadlessJsTaskFinish: ")
            mActiveTasks.remove(taskId)
        }
    }

    /**
     * 启动HeadLess Service
     * @param config 配置
     */
    fun startTask(config: DRNHeadlessJsTaskConfig) {
        launchHeadlessJsTask(config)
    }

    /**
     * 启动DRN引擎，并调用Task
     * @param config
     */
    private fun launchHeadlessJsTask(config: DRNHeadlessJsTaskConfig) {
        // Must be called on the UI thread.
        UiThreadUtil.assertOnUiThread()
        // A null data payload is replaced by an empty map.
        val taskConfig = HeadlessJsTaskConfig(
            config.taskKey,
            config.data ?: Arguments.createMap(), -1 /* timeout for the config */, true
        )
        val reactInstanceManager: ReactInstanceManager? =
            sDRNReactNativeHost?.reactInstanceManager
        var reactContext: ReactContext? = null
        if (reactInstanceManager != null) {
            reactContext = reactInstanceManager.currentReactContext
        }
        if (reactContext == null) {
            reactInstanceManager?.addReactInstanceEventListener(object : ReactInstanceEventListener {
                override fun onReactContextInitialized(reactContext: ReactContext) {
                    reactContext.catalystInstance.loadScriptFromAssets(
                        reactContext.assets,
                        config.bundleAssetUrl,
                        false /*synchronously load */
                    )
                    // Starts the task only after the bundle script is loaded on this new context.
                    invokeStartTask(reactContext, taskConfig)
                    // Removes itself after the first initialization, so the bundle loads and the
                    // task starts once.
                    reactInstanceManager.removeReactInstanceEventListener(this)
                }
            })
            // When the host is null, both calls are skipped and the task never starts. A task that
            // comes while the context is being created only waits for it.
            if (reactInstanceManager?.hasStartedCreatingInitialContext() == false) {
                reactInstanceManager.createReactContextInBackground()
            }
        } else {
            // An existing context is reused without reloading the bundle.
            invokeStartTask(reactContext, taskConfig)
        }
    }

    private fun invokeStartTask(reactContext: ReactContext, taskConfig: HeadlessJsTaskConfig) {
        val headlessJsTaskContext: HeadlessJsTaskContext = HeadlessJsTaskContext.getInstance(reactContext)
        headlessJsTaskContext.addTaskEventListener(mTaskEventListener)
        UiThreadUtil.runOnUiThread(Runnable {
            val taskId: Int = headlessJsTaskContext.startTask(taskConfig)
            // The set ignores duplicate task ids.
            mActiveTasks.add(taskId)
        })
    }
}
