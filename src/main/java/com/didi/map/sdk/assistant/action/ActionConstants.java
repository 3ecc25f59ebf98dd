/*
 * Groups the string keys for assistant topics and events into nested holder classes for traffic
 * reporting, suggestion features, navigation and general events. Each value is the lowercase form
 * of its constant's name, and no two values in any of the groups are equal, so a received string
 * maps back to exactly one constant. All of them are compile-time constant strings, so Java
 * inlines them into the classes that use them; changing a value means recompiling those classes
 * too.
 */
package com.didi.map.sdk.assistant.action;

public class ActionConstants {

    /**
     * Holds only the key for leaving the traffic report topic; the other traffic_report_* keys
     * live in Navi.
     */
    public static class TrafficReport {

        // 交通事件话题退出
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";
    }

    /**
     * Keys that start the suggestion and recommendation features.
     */
    public static class SugFunc {

        // 智能联想的功能开启话题
        public static final String SUG_FUNC_START = "sug_func_start";

        /**
         * A separate key from SUG_FUNC_START; the two strings differ, so an equality test against
         * one never matches the other.
         */
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";

        // 推荐的功能开启话题
        public static final String REC_FUNC_STAR = "rec_func_star";
    }

    /**
     * Holds the largest group of keys: navigation, broadcast, view, voice and end-replace topics.
     */
    public static class Navi {

        // 实时路况播报话题
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";

        // 交通事件类型话题
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";

        // 预计到达话题
        public static final String ETA_FUNC_START = "eta_func_start";

        // 切换路线话题
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";

        // 语音播报打开话题
        public static final String NAVI_VOICE_ON = "navi_voice_on";

        // 交通事件位置话题
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";

        // 交通播报关闭话题
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";

        // 切换道路话题
        public static final String CHANGE_ROAD = "change_road";

        // 整体浏览话题
        public static final String NAVI_VIEW_FULL = "navi_view_full";

        // 轻导航切换模式话题
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";

        // 轻导航功能开启话题
        public static final String NAVI_FUNC_START = "navi_func_start";

        // 轻导航切换视图话题
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";

        // 轻导航终点替换清空话题
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";

        // 轻导航终点替换确认话题
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";

        /**
         * One of six navi_end_replace_* keys (null, confirm, multiple, single, ignore, cancel);
         * they share that prefix, so a prefix test alone cannot tell them apart.
         */
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";

        // 轻导航终点替换替换话题
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";

        // 打开语音广场话题
        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";

        // 导航下一个路口播报话题
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";

        // 轻导航播报切换话题
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";

        public static final String REFRESH_ROAD = "refresh_road";

        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";

        // 交通事件上报成功话题
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";

        /**
         * Differs from ETA_FUNC_START by one letter, so "eda_func_start" and "eta_func_start" are
         * two distinct keys.
         */
        public static final String EDA_FUNC_START = "eda_func_start";

        // 内置话题暂停
        public static final String NAVI_FUNC_STOP = "navi_func_stop";

        /**
         * Sits beside NAVI_VIEW_FULL and NAVI_VIEW_SWITCH in the navi_view_* family.
         */
        public static final String NAVI_VIEW_PART = "navi_view_part";

        // 打开路况播报话题
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";

        // 关闭语音播报话题
        public static final String NAVI_VOICE_OFF = "navi_voice_off";

        // 终点替换忽略话题
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";

        // 终点替换取消话题
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";

        // 最大音量话题
        public static final String NAVI_VOICE_MAX = "navi_voice_max";

        // 定位矫正话题
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";
    }

    /**
     * Event keys rather than topic keys, spanning map, device, popup and error events.
     */
    public static class Event {

        public static final String TELEVI_CHANGE = "televi_change";

        public static final String SHOW_NAVI_LINE = "show_navi_line";

        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";

        public static final String POP_OPT_CANCEL = "pop_opt_cancel";

        public static final String MAP_SCALE_CHANGE = "map_scale_change";

        public static final String MAP_THEME_CHANGE = "map_theme_change";

        public static final String SHUTDOWN = "shutdown";

        public static final String VOLUME_CHANGE = "volume_change";

        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";

        public static final String BRIGHT_CHANGE = "bright_change";

        public static final String CHAT_BROADCAST = "chat_broadcast";

        public static final String IGNORE = "ignore";

        public static final String EXCEPTION = "exception";
    }
}
