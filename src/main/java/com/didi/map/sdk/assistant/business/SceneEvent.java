/*
 * Mutable value object for a scene event, carrying a type, text, path, event id, voice type and
 * flag. The constructors fill different subsets of these fields. Only text and flag can change
 * after construction.
 */
package com.didi.map.sdk.assistant.business;

public class SceneEvent {
    private int type;
    private int voiceType;
    private String text;
    private String path;
    private String eventId;
    private boolean flag;

    /**
     * Leaves voiceType at 0 and flag at false.
     */
    public SceneEvent(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    public SceneEvent(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;

    }

    /**
     * Sets only the text; type and voiceType stay 0, path and eventId stay null, and flag stays
     * false.
     */
    public SceneEvent(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Leaves flag out of the output, so two events that differ only in flag print the same.
     */
    @Override
    public String toString() {
        return  "(type:" + type +
                ", text:" + text +
                ", path:" + path +
                ", eventId:" + eventId +
                ", voiceType:" + voiceType +
                ")";
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * The only way to set flag; no constructor takes it.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
