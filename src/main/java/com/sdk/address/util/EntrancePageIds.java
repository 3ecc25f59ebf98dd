/*
 * Holds entrance page identifier strings and one integer entrance code as compile-time constants,
 * which Java inlines into the classes that read them, so changing a value means recompiling those
 * classes.
 */
package com.sdk.address.util;

public class EntrancePageIds {

    public static final String HOMEPAGE = "homepage";

    public static final String START_DESTINATION = "startdestination";

    public static final String PICKUP_CONFIRM = "pickupconfirm";

    public static final String INDV_DESTINATION = "'indvdestination";

    public static final String SETTING_PAGE = "setting_page";

    public static final String CHECK_PAGE = "'checkpage";

    public static final String SEARCH_LIST_ITEM_CLICK_ENTRANCE = "search_list_item_click_entrance";

    public static final String SEARCH_MARKER_CLICK_ENTRANCE = "search_marker_click_entrance";

    public static final String SEARCH_SECOND_PAGE_ENTRANCE = "search_second_page_entrance";

    public static final int ENTRANCE_CODE_360 = 360;
}
