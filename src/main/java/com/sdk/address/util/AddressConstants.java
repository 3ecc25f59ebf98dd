/*
 * Gathers string keys, action names, switch and map-choose-type identifiers, integer codes and a
 * source-only annotation as static fields. The class has no methods, so other classes read these
 * fields directly, and Java inlines most of them as compile-time constants.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {

    /**
     * Every action value from here to CITY_SELECTED_INNER_ACTION begins with sdk_address_.
     * CITY_SELECTED_INNER_ACTION is CITY_SELECTED_ACTION's value plus _for_inner, so matching must
     * compare whole strings, not prefixes.
     */
    public static final String UPDATE_COMPANY_ADDRESS_ACTION = "sdk_address_update_company_address";
    public static final String HOME_AND_COMPANY_SELECTED_ACTION = "sdk_address_home_and_company_selected_action";
    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";
    public static final String DEPARTURE_SELECTED_ACTION = "sdk_address_departure_selected_action";
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";
    public static final String FINISH_SUG_ACTIVITY_ACTION = "sdk_address_finish_sug_activity";
    public static final String REC_LEFT_DRAG_ACTION = "sdk_address_rec_left_drag_action";
    public static final String CITY_SELECTED_INNER_ACTION = "sdk_address_city_selected_action_for_inner";
    public static final String ADDR_KEY = "addr";
    public static final String CODE_KEY = "code";
    public static final String ADDRESS_TYPE_KEY = "addressType";
    public static final String MAP_ADDRESS_KEY = "map-address";
    public static final String NATIVE_MAP_END_DRAG_MAP_KEY = "native_map_end_drag_map";
    /**
     * AddressValidator compares the current language to LANG_ZH_CN with equals, which is
     * case-sensitive, so the value must keep this exact form.
     */
    public static final String LANG_EN_US = "en-US";
    public static final String LANG_ZH_CN = "zh-CN";

    public static final String ENTER_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";

    public static final String ENTER_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";

    public static final String TOP_TIP_CONTENT_SEARCH_ENTRANCE = "top_tip_content_search_entrance";

    public static final String SEARCH_RECORD_SWITCH_KEY = "SEARCH_RECORD_SWITCH";

    public static final boolean ENABLE_FLAG_A = false;

    public static final boolean ENABLE_FLAG_B = false;

    public static final String REC_SWITCH = "rec_switch";

    public static final String SUG_SWITCH = "sug_switch";

    public static final String NO_RESULT_SWITCH = "noresult_switch";

    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";

    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";

    public static final String SUG_BOTTOM_MAP_CHOOSE_TYPE = "sug_bottom_map_choose_t";

    public static final String TOP_TAB_MAP_CHOOSE_TYPE = "top_tab_map_choose_t";

    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";

    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";

    public static final String MAP_DESTINATION_MODE_PARAM = "map_destination_mode_param";

    /**
     * The three 1 constants share one value, and the three 2 constants share another, so a switch
     * cannot use two from one group as separate case labels.
     */
    public static final int INT_CONST_1A = 1;

    public static final int INT_CONST_1B = 1;

    public static final int INT_CONST_1C = 1;

    public static final int INT_CONST_2A = 2;

    public static final int INT_CONST_2B = 2;

    public static final int INT_CONST_2C = 2;

    /**
     * Unlike the fields above, these are not final: they are read at run time rather than inlined,
     * and any code may reassign them for every later reader.
     */
    public static int DEFAULT_MODE_ONE = 1;

    public static int DEFAULT_MODE_TWO = 2;

    public static int DEFAULT_MODE_THREE = 3;

    public static final String REC = "rec";

    /**
     * SOURCE retention makes the compiler discard this marker, so it never reaches class files or
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly {
    }
}
