/*
 * Implements the recording service provider by forwarding each call to a lazily built recorder
 * controller, microphone permission checker and listener dispatcher. Every business dependency is
 * wrapped in a delegate that reads the current service config through a lambda on each access, so
 * replacing the config in init redirects all of them without rebuilding anything. init must run
 * first: it stores the config, refreshes AudioRecordEnvironment, wires the tracker and dispatcher,
 * then sets up and prepares the recorder before raising the init flag. Until then, every other
 * public method does nothing or returns false.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordScene
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceAnnotation
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 录音服务代理实现类
 * Description: 作为外部录音服务的提供商，负责录音的操作控制与监听
 *
 */
@ServiceAnnotation(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    // 录音服务配置
    private var curServiceConfig: AudioRecordServiceConfig? = null
    
    // region 依赖实例初始化
    private val listenerDispatcher: AudioRecordListenerDispatcher by lazy {
        // Receives lambdas rather than managers, so each lookup resolves against whatever
        // curServiceConfig holds at that moment; being lazy, it is first created when init passes
        // it to AudioRecordEnvironment.
        AudioRecordListenerDispatcher(
            { curServiceConfig?.bizManagers?.passportManager },
            { curServiceConfig?.bizManagers?.onlineStateManager },
            { curServiceConfig?.bizManagers?.orderServingManager },
            { curServiceConfig?.bizManagers?.ttsService },
        )
    }

    /**
     * Each delegate captures a lambda over curServiceConfig instead of a manager, so these can be
     * constructed eagerly while the config is still null.
     */
    private val eventTracker = BizEventTrackerDelegate({ curServiceConfig?.bizManagers?.audioRecordEventTracker })
    private val logger = BizLoggerDelegate({ curServiceConfig?.bizManagers?.audioRecordLogger })

    /**
     * These same delegate instances are handed to the permission checker, the recorder and the
     * environment, so all three see one consistent set of managers.
     */
    private val passportManager = BizPassportManagerDelegate({ curServiceConfig?.bizManagers?.passportManager })

    private val onlineStateManager =
        BizOnlineStateManagerDelegate({ curServiceConfig?.bizManagers?.onlineStateManager })

    private val orderServingManager =
        BizOrderServingManagerDelegate({ curServiceConfig?.bizManagers?.orderServingManager })

    private val bizViewService = BizViewServiceDelegate({ curServiceConfig?.bizManagers?.viewService })
    private val ttsService = BizTtsServiceDelegate({ curServiceConfig?.bizManagers?.ttsService })
    private val uploadService = BizAudioUploaderDelegate({ curServiceConfig?.bizManagers?.audioUploader })

    // 处理麦克风权限的相关逻辑
    private val permissionChecker: MicPermissionChecker by lazy {
        // The activity is read from the config on each use rather than captured, so a later init
        // with a new activity is picked up.
        MicPermissionChecker(
            { curServiceConfig?.activity },
            passportManager,
            onlineStateManager,
            orderServingManager,
            bizViewService,
        )
    }

    // 录音控制器
    private val recorder: AudioRecorderController by lazy {
        // Building the recorder forces permissionChecker to be created too, because the checker is
        // passed in here.
        AudioRecorderController(
            permissionChecker,
            passportManager,
            onlineStateManager,
            orderServingManager,
            ttsService
        )
    }
    // endregion

    private val initFlag = AtomicBoolean(false)

    /**
     * Synchronized so two concurrent init calls cannot interleave the config swap with the setup
     * steps that depend on it.
     */
    @Synchronized
    override fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        // Config equality decides re-initialization: passing an equal serviceConfig again skips
        // everything, including any changed recordConfig.
        if (curServiceConfig != serviceConfig) {
            // Assigned before any setup step so that the delegates' lambdas already resolve the
            // new managers while setup runs below.
            curServiceConfig = serviceConfig

            logger.info("录音服务初始化：配置刷新开始：$recordConfig")
            // 更新语音录制相关配置
            AudioRecordEnvironment.refreshConfig(
                { serviceConfig.context },
                { serviceConfig.enabledFlag },
                logger,
                eventTracker,
                listenerDispatcher,
                recordConfig,
                passportManager,
                orderServingManager,
                uploadService,
            )
            // The tracker gets its context before it is initialized; it is initialized again below
            // with recordConfig once the recorder is ready.
            eventTracker.setContext(serviceConfig.context)
            eventTracker.init(serviceConfig.context)
            // The dispatcher is initialized and attached before the recorder is set up and
            // prepared.
            listenerDispatcher.initialize()
            listenerDispatcher.attach()
            recorder.setup()
            recorder.prepare()
            // 初始化业务自定义的配置
            eventTracker.init(recordConfig)

            logger.info("录音服务初始化：配置刷新结束")
            // Set last so the guarded methods stay no-ops until every setup step above has run;
            // nothing here ever resets it to false.
            initFlag.set(true)
        }
    }

    override fun isInitialized(): Boolean {
        return initFlag.get()
    }

    /**
     * Checking the flag first avoids building the lazy recorder before init.
     */
    override fun isRecording(): Boolean {
        if (!isInitialized()) {
            return false
        }
        return recorder.isRecording()
    }

    override fun startRecord() {
        // Forwards a duration of 0; how the recorder treats 0 is decided inside recorder.start.
        startRecord(0)
    }

    override fun startRecord(durationInMillis: Long) {
        // This check also covers the uninitialized case, because isMicPermissionGranted returns
        // false before init, so no separate flag check is needed.
        if (!isMicPermissionGranted()) {
            logger.info("触发开始录音失败（无麦克风权限）")
            return
        }
        recorder.start(durationInMillis)
    }

    override fun stopRecord() {
        if (!isInitialized()) {
            return
        }
        recorder.stop()
    }

    override fun pauseRecord() {
        if (!isInitialized()) {
            return
        }
        recorder.pause()
    }

    /**
     * Before init the listener is dropped silently, not queued, so callers must register again
     * after init has completed.
     */
    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.registerRecordDurationListener(listener)
    }

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.unregisterRecordDurationListener(listener)
    }

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.registerRecordErrorListener(listener)
    }

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.unregisterRecordErrorListener(listener)
    }

    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.registerRecordStateListener(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.unregisterRecordStateListener(listener)
    }

    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.registerRecordUploadListener(listener)
    }

    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.unregisterRecordUploadListener(listener)
    }

    /**
     * Forwarded to the recorder only after init, like the other control calls.
     */
    override fun resumeUploadTasks() {
        if (!isInitialized()) {
            return
        }
        recorder.resumeUploadTasks()
    }

    override fun sliceAudioFile() {
        if (!isInitialized()) {
            return
        }
        recorder.sliceAudioFile()
    }

    /**
     * Returns false before init without creating the permission checker.
     */
    override fun isMicPermissionGranted(): Boolean {
        if (!isInitialized()) {
            return false
        }
        return permissionChecker.isGranted()
    }

    override fun requestMicPermission(
        curPage: FragmentActivity?, callback: MicPermissionCheckCallback?
    ) {
        // Uses scene 0 and goes through the scene overload, which applies the init check.
        requestMicPermission(0, curPage, callback)
    }

    override fun checkMicPermission(
        @AudioRecordScene scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Checking and requesting differ only in which checker method is called; both pass the
        // scene, page and callback through unchanged.
        if (!isInitialized()) {
            return
        }
        permissionChecker.checkMicPermission(scene, curPage, callback)
    }

    override fun requestMicPermission(
        @AudioRecordScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?
    ) {
        if (!isInitialized()) {
            return
        }
        permissionChecker.requestMicPermission(scene, curPage, callback)
    }
}
