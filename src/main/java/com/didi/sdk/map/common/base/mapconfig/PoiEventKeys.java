/*
 * Defines the string keys used to label map and POI user actions for event tracking, such as
 * dragging the map, switching city, product or language, and tapping POIs on the map or in
 * recommendation, search and card lists. It also holds two locale tags, a mutable cache duration
 * and a marker annotation. Callers read the static fields directly, and the class keeps no other
 * state.
 */
package com.didi.sdk.map.common.base.mapconfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * poi中埋点常量key值
 */
public class PoiEventKeys {
    /**
     * Locale tags in language-region form. PoiHelper.breakLine compares the current locale against
     * the same "en-US" text to choose English line breaking.
     */
    public static final String zhCnLocale = "zh-CN";
    public static final String enUsLocale = "en-US";
    /**
     * 拖动地图
     */
    public static final String dragMapKey = "drag_map";
    /**
     * 语言切换
     */
    public static final String changeLangKey = "change_lang";
    /**
     * 点击定位按钮
     */
    public static final String followLocationKey = "follow_location";
    /**
     * 找回定位按钮
     */
    public static final String backToLocKey = "back_to_loc";
    public static final String unknownKey = "unknown";
    /**
     * 搜索poi
     */
    public static final String searchPoiKey = "search_poi";
    /**
     * 推荐列表点击poi
     */
    public static final String recPoiKey = "rec_poi";
    /**
     * 搜索列表点击poi
     */
    public static final String sugPoiKey = "sug_poi";
    /**
     * 推荐列表的头部和搜索列表的尾部
     */
    public static final String recTabHeadKey = "rec_tab_head";
    /**
     * The comment above covers this key and the previous one: recTabHeadKey is the recommendation
     * list header and this key is the search list tail.
     */
    public static final String sugListTailKey = "sug_list_tail";
    /**
     * 切换城市
     */
    public static final String changeCityKey = "change_city";
    /**
     * 切换产品线
     */
    public static final String changeProductKey = "change_product";
    /**
     * 在地图上点击Poi
     */
    public static final String clickPoiKey = "click_poi";
    /**
     * 选择功能
     */
    public static final String selectFunctionKey = "select_function";
    /**
     * 定位点无效
     */
    public static final String locPoiInvalidKey = "loc_poi_invalid";
    /**
     * 订单成立后确认起点
     */
    public static final String orderAfterStartPoiConfirmKey = "order_after_start_poi_confirm";
    /**
     * 操作key
     */
    public static final String operationKey = "operation_key";
    /**
     * 默认key值
     */
    public static final String defaultKey = "default";
    /**
     * 点击卡片列表中的poi
     */
    public static final String clickCardListPoiKey = "click_card_list_poi";

    /**
     * Public, static and not final, so any caller can change it at runtime and every later reader
     * sees the new value. The unit is not stated in this class.
     */
    public static long cacheDuration = 480L;

    /**
     * 切换子产品
     */
    public static final String changeSubProductKey = "change_sub_product";
    /**
     * 目的地确认方式
     * */
    public static final String destinationConfirmModeKey = "destination_confirm_mode";

    /**
     * Has SOURCE retention and no elements, so the annotation is dropped at compile time and
     * cannot be found through reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmptyAnnotation {
    }
}
