/*
 * Base presenter for the active wake scene. enter() stores the scene and its source tag and binds
 * a voice view; subclasses then handle actions in onAction and voice messages in onVoiceMessage.
 * exit() marks the presenter exited and drops the scene. The voice view is kept only through a
 * WeakReference, and setHost supplies the host that reports the remaining retain time.
 */
package com.didi.map.sdk.assistant.business;

import android.content.Context;

import com.didi.map.sdk.assistant.business.SceneSpec;
import com.didi.map.sdk.assistant.log.AssistantLogger;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.DidiVoiceView;
import com.didi.map.sdk.assistant.ui.SceneHost;
import com.didi.map.sdk.assistant.ui.VoiceMessage;
import com.didi.map.sdk.assistant.ui.WakeScene;

import java.lang.ref.WeakReference;

public abstract class WakeScenePresenter {
    private static final String TAG = "WakeScenePresenter";

    /** 当前活跃的场景 */
    protected WakeScene scene;

    /** 场景的来源 */
    private String sourceTag;

    /** 标记当前场景是否已经退出 */
    protected boolean exited;

    /** 唤醒体 */
    protected SceneHost host;

    /**
     * Weak so the presenter does not keep the view alive; read it only through getVoiceView, which
     * also screens out destroyed views.
     */
    private WeakReference<DidiVoiceView> voiceViewRef;

    public void enter(Context context, String tag, WakeScene scene, SceneSpec.SceneType sceneType, DidiVoiceView voiceView) {
        log("enterScene " + scene);
        this.scene = scene;
        sourceTag = tag;
        bindVoiceView(voiceView);
    }

    /**
     * Returns null in three cases: no view was ever bound, the view was collected, or the view
     * reports itself destroyed.
     */
    protected DidiVoiceView getVoiceView() {
        if (voiceViewRef == null) {
            return null;
        }
        DidiVoiceView voiceView = voiceViewRef.get();
        if (voiceView == null) {
            return null;
        }
        if (voiceView.isDestroyed()) {
            return null;
        }
        return voiceView;
    }

    void setHost(SceneHost host) {
        this.host = host;
    }

    /**
     * Returns the host's remaining time only when both scene and host are set, and -1 otherwise.
     * For example, after exit() nulls the scene this returns -1 even though a host is still set.
     */
    protected long getRetainTime() {
        if (scene != null && host != null) {
            long hostRemainTime = host.getRemainTime();
            log("getWakeSceneRetainTime hostRemainTime=" + hostRemainTime);
            return hostRemainTime;
        }
        return -1L;
    }

    protected WakeScene getScene() {
        return scene;
    }

    protected String getSourceTag() {
        return sourceTag;
    }

    /**
     * With a null view this only logs and keeps any earlier reference. With a non-null view it
     * replaces the reference and installs a listener that forwards only onVoiceMessage to this
     * presenter.
     */
    void bindVoiceView(DidiVoiceView voiceView) {
        if (voiceView == null) {
            log("bindDidiVoiceViewPresenter failed for presenter is null");
            return;
        }
        voiceViewRef = new WeakReference<>(voiceView);
        voiceView.setListener(new DidiVoiceView.VoiceViewListener() {
            @Override
            public void onVoiceMessage(VoiceMessage msg, int action) {
                WakeScenePresenter.this.onVoiceMessage(msg, action);
            }

            @Override
            public void onMessageShown(VoiceMessage msg) {

            }

            @Override
            public void onMessageHidden(VoiceMessage msg) {

            }

            @Override
            public void onMessageDismissed(VoiceMessage msg) {

            }
        });
    }

    /**
     * 输出日志
     */
    protected void log(String msg) {
        AssistantLogger.getInstance().log(TAG, msg);
    }

    /**
     * 提示文案，默认为null
     */
    public String getHint() {
        return null;
    }

    /**
     * 当前所在场景，已退出时为null
     */
    public WakeScene getActiveScene() {
        // Checks the exited flag as well as the scene; within this class the flag is set only in
        // exit().
        if (exited) {
            return null;
        }
        return scene;
    }

    /**
     * 优先级，默认为0
     */
    public int getPriority() {
        return 0;
    }

    /**
     * Called with each action result for the scene; subclasses decide how to react.
     */
    public abstract void onAction(ActionResult action);

    protected abstract void onVoiceMessage(VoiceMessage msg, int action);

    /**
     * 退出
     */
    public void exit() {
        // Subclasses that override exit() should call this so getActiveScene and getRetainTime see
        // the exit.
        exited = true;
        scene = null;
    }
}
