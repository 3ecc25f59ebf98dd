package com.didi.map.sdk.assistant.ui;

/**
 * Stand-in for the voice-assistant SDK's voice view: it hands the voice messages it gets (there is
 * no microphone here: {@link #deliver}) to its listener until it is destroyed.
 */
public class DidiVoiceView {
    private VoiceViewListener listener;
    private boolean destroyed;

    public interface VoiceViewListener {
        void onVoiceMessage(VoiceMessage msg, int action);

        void onMessageShown(VoiceMessage msg);

        void onMessageHidden(VoiceMessage msg);

        void onMessageDismissed(VoiceMessage msg);
    }

    public void setListener(VoiceViewListener listener) {
        this.listener = listener;
    }

    public void deliver(VoiceMessage msg, int action) {
        if (!destroyed && listener != null) {
            listener.onVoiceMessage(msg, action);
        }
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
