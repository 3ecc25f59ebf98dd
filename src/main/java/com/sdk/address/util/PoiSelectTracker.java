package com.sdk.address.util;

import android.text.TextUtils;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

/**
 * Central tracking utility for POI selection flows.
 *
 * <p>Provides static methods to emit tracking events for pickup confirmation, destination selection,
 * address input, map interactions, and other POI selection page behaviors. Methods that take a
 * {@link PoiSelectParam} emit nothing when it is null.</p>
 *
 * <p>This class contains no instance state and is designed to be used as a static utility.</p>
 */
public class PoiSelectTracker {

    /**
     * Log tag constant; no method in this class reads it, so each event is sent only through
     * OmegaSDK.trackEvent.
     */
    private static final String TRACK_TAG = "PoiSelectorAddressTrack";

    /**
     * Tracks a city-switch click event from the pickup confirmation page.
     *
     * @param isMapMode  true if the page is in map mode, false if in list mode
     * @param poiParam   the POI selection parameters containing caller and entrance info
     * @param curCity    the currently selected city, or null
     */
    public static void trackPickupConfirmSwitchCity(boolean isMapMode, PoiSelectParam poiParam, RpcCity curCity) {
        // A null parameter drops the event entirely rather than sending it without caller and
        // entrance fields.
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        // City fields are optional; with a null city the event still fires, just without city_id
        // and city_name.
        if (curCity != null) {
            messageMap.put("city_id", curCity.cityId);
            messageMap.put("city_name", curCity.name);
        }
        messageMap.put("page_id", "pickupconfirm");
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        // Map mode versus list mode is the only thing separating these pickup-confirm events by
        // page state; any other value is impossible since the flag is boolean.
        messageMap.put("page_type", isMapMode ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_swtcity_ck", messageMap);
    }

    /**
     * Tracks a click on the input address field in the pickup confirmation page.
     *
     * @param isMapMode true if the page is in map mode, false if in list mode
     * @param poiParam  the POI selection parameters containing caller and entrance info
     * @param fromPoi   the source POI, not included in the event
     */
    public static void trackPickupConfirmInput(boolean isMapMode, PoiSelectParam poiParam, RpcPoi fromPoi) {
        // fromPoi is accepted but never read, so callers may pass null with no effect on the
        // event.
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("page_id", "pickupconfirm");
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        messageMap.put("page_type", isMapMode ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_input_ck", messageMap);
    }

    /**
     * Tracks a back-navigation click on the pickup confirmation page.
     *
     * @param isMapMode true if the page is in map mode, false if in list mode
     * @param poiParam  the POI selection parameters containing caller and entrance info
     */
    public static void trackPickupConfirmBack(boolean isMapMode, PoiSelectParam poiParam) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("page_id", "pickupconfirm");
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        messageMap.put("page_type", isMapMode ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_back_ck", messageMap);
    }

    /**
     * Tracks a bubble-confirm reset click.
     *
     * @param poiParam the POI selection parameters containing caller and entrance info
     */
    public static void trackBubbleConfirmReset(PoiSelectParam poiParam) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("page_id", "pickupconfirm");
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        // Uses the kf_ event prefix and omits page_type, unlike the other pickup-confirm click
        // events.
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_ck", messageMap);
    }

    /**
     * Tracks a pickup confirmation submission, including both origin and destination POI data.
     *
     * @param poiParam  the POI selection parameters
     * @param fromPoi   the source POI
     * @param toPoi     the destination POI
     * @param inputType the move reason
     * @param fromType  the adsorb type
     */
    public static void trackPickupConfirmSubmit(PoiSelectParam poiParam, RpcPoi fromPoi, RpcPoi toPoi, String inputType, String fromType) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("page_id", "pickupconfirm");
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        // The move reason and adsorb type are put as given, so a null string becomes a null map
        // value, not an absent key.
        messageMap.put("move_reason", inputType);
        messageMap.put("adsorb_type", fromType);
        // Origin fields are sent only when base info is valid; an invalid POI leaves those keys
        // out rather than sending empty values.
        if (fromPoi != null && fromPoi.isBaseInfoValid()) {
            messageMap.put("from_addr", fromPoi.base_info.displayname);
            messageMap.put("from_lat", fromPoi.base_info.lat);
            messageMap.put("from_lng", fromPoi.base_info.lng);
            // Only the origin carries its source tag; the destination block below has no matching
            // key.
            messageMap.put("choose_f_srctag", fromPoi.base_info.srctag);
        }
        if (toPoi != null && toPoi.isBaseInfoValid()) {
            messageMap.put("to_addr", toPoi.base_info.displayname);
            messageMap.put("to_lat", toPoi.base_info.lat);
            messageMap.put("to_lng", toPoi.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_submit_ck", messageMap);
    }

    /**
     * Tracks an impression of the pickup confirmation page.
     *
     * @param param the POI selection parameters
     */
    public static void trackPickupConfirmShow(PoiSelectParam param) {
        if (param == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        // The impression event carries no page_id, unlike the click events on the same page.
        messageMap.put("entrance_page_id", param.entrancePageId);
        messageMap.put("caller_id", param.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_sw", messageMap);
    }

    /**
     * Tracks a quit event from the pickup confirmation page.
     *
     * @param poiParam the POI selection parameters
     * @param fromPoi  the source POI
     * @param toPoi    the destination POI
     */
    public static void trackPickupConfirmQuit(PoiSelectParam poiParam, RpcPoi fromPoi, RpcPoi toPoi) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        // Quit reports coordinates only, with no display names, for whichever side has valid base
        // info.
        if (fromPoi != null && fromPoi.isBaseInfoValid()) {
            messageMap.put("from_lat", fromPoi.base_info.lat);
            messageMap.put("from_lng", fromPoi.base_info.lng);
        }
        if (toPoi != null && toPoi.isBaseInfoValid()) {
            messageMap.put("to_lat", toPoi.base_info.lat);
            messageMap.put("to_lng", toPoi.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_quit", messageMap);
    }

    /**
     * Tracks a query-input event from the indv pickup page.
     *
     * @param poiParam the POI selection parameters
     * @param query    the search query string
     * @param source   the search id
     */
    public static void trackIndvPickupQueryInput(PoiSelectParam poiParam, String query, String source) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("page_id", "indvpickup");
        messageMap.put("query", query);
        // The value passed as source is logged under the searchid key.
        messageMap.put("searchid", source);
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqryinput_ck", messageMap);
    }

    /**
     * Tracks a cancel click event from the pickup confirmation page.
     *
     * @param poiParam the POI selection parameters
     */
    public static void trackPickupConfirmCancel(PoiSelectParam poiParam) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("page_id", "pickupconfirm");
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_fromcancel_ck", messageMap);
    }

    /**
     * Tracks a clear-search event from the pickup confirmation page.
     *
     * @param poiParam the POI selection parameters
     * @param query    the search query being cleared
     */
    public static void trackPickupConfirmClear(PoiSelectParam poiParam, String query) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("page_id", "pickupconfirm");
        // An empty or null query is logged as an empty string so the key is always present.
        messageMap.put("query", TextUtils.isEmpty(query) ? "" : query);
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_fromclear_ck", messageMap);
    }

    /**
     * Tracks a back-navigation event from the indv pickup page.
     *
     * @param poiParam the POI selection parameters
     */
    public static void trackIndvPickupBack(PoiSelectParam poiParam) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("page_id", "indvpickup");
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        OmegaSDK.trackEvent("map_indvpickup_back_ck", messageMap);
    }

    /**
     * Tracks a cancel click event from the indv pickup page.
     *
     * @param poiParam the POI selection parameters
     */
    public static void trackIndvPickupCancel(PoiSelectParam poiParam) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("page_id", "indvpickup");
        // Same fields as the pickup-confirm cancel event, but with page_id set to indvpickup.
        messageMap.put("caller_id", poiParam.callerId);
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromcancel_ck", messageMap);
    }

    /**
     * Tracks a city-query click from the indv pickup page.
     *
     * @param poiParam the POI selection parameters
     * @param cityName the query text
     */
    public static void trackIndvPickupQueryCity(PoiSelectParam poiParam, String cityName) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("page_id", "indvpickup");
        messageMap.put("query", cityName);
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqrycity_ck", messageMap);
    }

    /**
     * Tracks a city-switch click event from the indv pickup page.
     *
     * @param poiParam the POI selection parameters
     * @param curCity  the currently selected city, or null
     */
    public static void trackIndvPickupSwitchCity(PoiSelectParam poiParam, RpcCity curCity) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        if (curCity != null) {
            messageMap.put("city_id", curCity.cityId);
            messageMap.put("city_name", curCity.name);
        }
        messageMap.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromswtcity_ck", messageMap);
    }

    /**
     * Tracks a click on the "home" address shortcut from the destination confirmation page.
     *
     * @param poiParam the POI selection parameters
     * @param poi      the home address POI
     */
    public static void trackDestConfirmHomeAddress(PoiSelectParam poiParam, RpcCommonPoi poi) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        // display_name is fixed to home here; the company variant below differs only in this value
        // and the event name.
        messageMap.put("display_name", "home");
        if (poi != null) {
            messageMap.put("display_address", poi.address);
            messageMap.put("poi_id", poi.poi_id);
            messageMap.put("poi_lng", poi.longitude);
            messageMap.put("poi_lat", poi.latitude);
        }
        // page_id is indvpickup even though the event name refers to destination confirmation.
        messageMap.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_tohmaddr_ck", messageMap);
    }

    /**
     * Tracks a click on the "company" address shortcut from the destination confirmation page.
     *
     * @param poiParam the POI selection parameters
     * @param poi      the company address POI
     */
    public static void trackDestConfirmCompanyAddress(PoiSelectParam poiParam, RpcCommonPoi poi) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        messageMap.put("display_name", "company");
        if (poi != null) {
            messageMap.put("display_address", poi.address);
            messageMap.put("poi_id", poi.poi_id);
            messageMap.put("poi_lng", poi.longitude);
            messageMap.put("poi_lat", poi.latitude);
        }
        messageMap.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_towkaddr_ck", messageMap);
    }

    /**
     * Tracks a clear-search event from the indv pickup page.
     *
     * @param poiParam the POI selection parameters
     * @param query    the search query being cleared
     */
    public static void trackIndvPickupClear(PoiSelectParam poiParam, String query) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        messageMap.put("page_id", "indvpickup");
        messageMap.put("query", TextUtils.isEmpty(query) ? "" : query);
        OmegaSDK.trackEvent("didisix_indvpickup_fromclear_ck", messageMap);
    }

    /**
     * Tracks a click on a recommended POI list item from the indv pickup page.
     *
     * @param poiParam   the POI selection parameters
     * @param position   the item's rank in the list
     * @param clickTime  the choose time
     * @param poi        the clicked POI item
     */
    public static void trackIndvPickupRecommendClick(PoiSelectParam poiParam, int position, long clickTime, RpcPoi poi) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        if (poi != null && poi.isBaseInfoValid()) {
            messageMap.put("display_name", poi.base_info.displayname);
            messageMap.put("display_address", poi.base_info.address);
            messageMap.put("poi_id", poi.base_info.poi_id);
            messageMap.put("poi_lat", poi.base_info.lat);
            messageMap.put("poi_lng", poi.base_info.lng);
            // searchid is taken from the POI itself, so it is absent whenever the POI base info is
            // invalid.
            messageMap.put("searchid", poi.searchId);
        }
        messageMap.put("rank", position);
        messageMap.put("choose_time", clickTime);
        // Fixed source tag for recommendation-list clicks; suggest clicks use autocomplete
        // instead.
        messageMap.put("srctag", "ud_recent");
        messageMap.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromrecomlst_ck", messageMap);
    }

    /**
     * Tracks a click on a suggest/search result list item from the indv pickup page.
     *
     * @param poiParam    the POI selection parameters
     * @param position    the item's rank in the list
     * @param subPosition the item's sub rank
     * @param clickTime   the choose time
     * @param query       the search query
     * @param poi         the clicked POI item
     */
    public static void trackIndvPickupSuggestClick(PoiSelectParam poiParam, int position, int subPosition, long clickTime, String query, RpcPoi poi) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        if (poi != null && poi.isBaseInfoValid()) {
            messageMap.put("display_name", poi.base_info.displayname);
            messageMap.put("display_address", poi.base_info.address);
            messageMap.put("poi_id", poi.base_info.poi_id);
            messageMap.put("poi_lat", poi.base_info.lat);
            messageMap.put("poi_lng", poi.base_info.lng);
            messageMap.put("searchid", poi.searchId);
        }
        messageMap.put("query", TextUtils.isEmpty(query) ? "" : query);
        messageMap.put("rank", position);
        messageMap.put("rank_sub", subPosition);
        messageMap.put("srctag", "autocomplete");
        messageMap.put("choose_time", clickTime);
        // Repeats the validity check so tag and drop-off fields are only read from a POI with
        // usable base info.
        if (poi != null && poi.isBaseInfoValid()) {
            if (!com.didi.sdk.util.collection.CollectionUtil.isEmpty(poi.base_info.poi_tag)) {
                // Only the first tag is reported; an empty or null tag list adds no tag_name key.
                messageMap.put("tag_name", poi.base_info.poi_tag.get(0).name);
            }
            if (poi.extend_info != null) {
                // Added only when extend info exists, so the key is missing rather than false for
                // POIs without it.
                messageMap.put("is_dropoff_confirm", poi.extend_info.enableEnterConfirmDropOffPage);
            }
        }
        messageMap.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromsuglst_ck", messageMap);
    }

    /**
     * Tracks a city-list click from the indv pickup page.
     *
     * @param poiParam    the POI selection parameters
     * @param cityName    the city display name
     * @param cityId      the query text
     */
    public static void trackIndvPickupListCity(PoiSelectParam poiParam, String cityName, String cityId) {
        if (poiParam == null) {
            return;
        }
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("page_id", "indvpickup");
        messageMap.put("display_name", cityName);
        // The city id is logged under the query key, and the city name under display_name.
        messageMap.put("query", cityId);
        messageMap.put("entrance_page_id", poiParam.entrancePageId);
        messageMap.put("caller_id", poiParam.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromlistcity_ck", messageMap);
    }

    /**
     * Tracks a cancel click on the reset button tooltip.
     */
    public static void trackResetTipCancel() {
        // A fresh empty map is passed each time, since these events carry no fields.
        OmegaSDK.trackEvent("map_resetbuttontip_cancle_click_ck", new HashMap<String, Object>());
    }

    /**
     * Tracks a bubble-confirm reset popup impression.
     */
    public static void trackBubbleResetPopShown() {
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_pop_sw", new HashMap<String, Object>());
    }
}
