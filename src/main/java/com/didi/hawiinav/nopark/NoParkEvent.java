/*
 * Holds one no-parking event's display texts, route positions, geometry and identifiers. Instances
 * come only from NoParkEventBuilder: a caller sets any subset of fields through chained setters,
 * then calls build(), which copies each builder field into a fresh event. The event exposes
 * getters and no setters, so its field values are fixed once built. The LatLng objects are still
 * shared by reference with the builder and with any other event that builder produces.
 */
package com.didi.hawiinav.nopark;

import com.didi.map.outer.model.LatLng;

/**
 * 禁停事件
 */
public class NoParkEvent {
    /**
     * Two int constant sets sit side by side: the plain set runs 0 to 4 and the _B set runs 0 to
     * 3. The same int can therefore match a constant in both sets, and a value alone does not say
     * which set it came from. Nothing in this class checks state or flashState against either set.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    public static final int TYPE_0_B = 0;
    public static final int TYPE_1_B = 1;
    public static final int TYPE_2_B = 2;
    public static final int TYPE_3_B = 3;

    /**
     * Fields keep Java defaults when the builder never set them; for example, an event built with
     * only setEventId(7) has state 0, null texts, null positions and forceUpdate false.
     */
    private int state;
    private int flashState;
    private String topContent;
    private String bottomContent;
    /**
     * Each position is paired with an int coordinate index (start, end, icon), and the builder
     * stores the two separately, so nothing here keeps a position and its index consistent.
     */
    private LatLng startPos;
    private int startCoorIdx;
    private LatLng endPos;
    private int endCoorIdx;
    private float scale;
    private float angle;
    private LatLng iconPos;
    private int iconCoorIdx;
    private int eventId;
    private long routeId;
    private long linkId;
    private boolean forceUpdate;

    /**
     * Private so that instances are made only through build(), which assigns the fields directly.
     */
    private NoParkEvent() {

    }

    public int getState() {
        return state;
    }

    public int getFlashState() {
        return flashState;
    }

    public String getTopContent() {
        return topContent;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    public LatLng getEndPos() {
        return endPos;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public LatLng getIconPos() {
        return iconPos;
    }

    public int getEventId() {
        return eventId;
    }

    public long getRouteId() {
        return routeId;
    }

    public long getLinkId() {
        return linkId;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public float getScale() {
        return scale;
    }

    public float getAngle() {
        return angle;
    }

    /**
     * Concatenates field values for logging; null texts and positions print as the word null, and
     * the two texts are wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "NoParkEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    /**
     * Mutable, unsynchronized holder whose fields mirror NoParkEvent one for one. Each setter
     * returns this so calls can chain, and a later call to the same setter overwrites the earlier
     * value.
     */
    public static class NoParkEventBuilder {
        private int state;
        private int flashState;
        private String topContent;
        private String bottomContent;
        private LatLng startPos;
        private int startCoorIdx;
        private LatLng endPos;
        private int endCoorIdx;
        private float scale;
        private float angle;
        private LatLng iconPos;
        private int iconCoorIdx;
        private int eventId;
        private long routeId;
        private long linkId;
        private boolean forceUpdate;

        public NoParkEventBuilder setState(int state) {
            this.state = state;
            return this;
        }

        public NoParkEventBuilder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public NoParkEventBuilder setTopContent(String topContent) {
            this.topContent = topContent;
            return this;
        }

        public NoParkEventBuilder setBottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        public NoParkEventBuilder setStartPos(LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public NoParkEventBuilder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public NoParkEventBuilder setEndPos(LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public NoParkEventBuilder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public NoParkEventBuilder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public NoParkEventBuilder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public NoParkEventBuilder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public NoParkEventBuilder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public NoParkEventBuilder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public NoParkEventBuilder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public NoParkEventBuilder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public NoParkEventBuilder setAngle(float angle) {
            this.angle = angle;
            return this;
        }

        /**
         * Creates a new event on every call from the builder's current values, so one builder can
         * produce several events. Later setter calls do not alter events already built, though
         * those events share the same LatLng instances.
         */
        public NoParkEvent build() {
            NoParkEvent event = new NoParkEvent();
            event.state = state;
            event.topContent = topContent;
            event.bottomContent = bottomContent;
            event.startPos = startPos;
            event.startCoorIdx = startCoorIdx;
            event.scale = scale;
            event.endPos = endPos;
            event.endCoorIdx = endCoorIdx;
            event.angle = angle;
            event.iconPos = iconPos;
            event.iconCoorIdx = iconCoorIdx;
            event.flashState = flashState;
            event.eventId = eventId;
            event.routeId = routeId;
            event.linkId = linkId;
            event.forceUpdate = forceUpdate;
            return event;
        }
    }
}
