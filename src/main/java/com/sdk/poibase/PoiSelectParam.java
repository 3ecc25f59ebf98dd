/*
 * Holds the settings a caller hands to the point selection flow: start and end point pairs, a
 * waypoint list, a city list, display flags, callbacks and search fields. buildRequestParams
 * starts from the superclass's common parameters and adds the user token and id from
 * getUserInfoCallback, plus the search flag when it is set. clone and copy both return the object
 * produced by the superclass clone. The start and end checks pass the work on to
 * PoiSelectPointPair.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * C is the element type of the list kept by setCities and getCities.
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {

    private static final long serialVersionUID = 1743290509223551494L;
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;
    public boolean isUseStationCardInConfirmPage = true;
    public int selectTime;
    public boolean isUseStyleWithV5ForConfirmPage = false;
    public FenceInfo recFenceInfo;
    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;
    public boolean isDispalyDestinationMapEntranceV6 = false;
    /**
     * Starts at DEFAULT_ADDRESS_TYPE (1). This is legal before that constant's declaration because
     * a static final constant is resolved when the class is compiled.
     */
    public int addressType = DEFAULT_ADDRESS_TYPE;
    public String order_type = "0";
    public String businessType = "";
    public ArrayList<RpcPoi> recommends;
    public UserInfoCallback getUserInfoCallback;
    public String is_no_cache;
    public int isHomeAndCompanySet = 0;
    public String currentTraceId = "";
    public String textSearchSessionID = "";
    public String requestScene;
    public CommonAddressControlType commonAddressControlType;
    public boolean showSelectCity = true; //是否展示选城选项
    public boolean canSelectCity = true; //是否可以选城
    public boolean isSearchCityMode = false;
    public boolean showCommonAddress = true;
    public float fontScale = 0.f;
    public String mansearch;
    public String is_test;
    public int requestPageNum;
    public String query;
    public String searchHint;
    public SearchTextCallback searchTextCallback;
    public ManagerCallback managerCallback;
    public boolean isCrossCity = false;
    public int city_id;
    public String city_name;
    public String primaryId;
    public boolean showAllCity = false;
    public boolean hideHomeCompany = false;
    public String flightNo;
    public String assist;//辅助参数
    private ArrayList<C> cities;
    public SimpleCallback commonAddressCallback;
    public boolean isShowCommonAddress = false;
    public boolean isShowLocation = false;
    public String departure_time;//用车的时间
    /**
     * Starts at DEFAULT_PLACE_TYPE (8).
     */
    public int placeType = DEFAULT_PLACE_TYPE;
    public int isNeedCommon = 0;//是否需要返回查询结果中的家和公司数据
    public boolean isDisplayTrafficReport = true;
    public boolean isShowCityIndexControlView = true;
    public int headerShowType;
    public boolean isConfirmed = false;
    public boolean isShowStationInfo;//是否展示推荐点
    public String confirmEntrancePage;
    public StationInfo stationInfo;
    public String wifiInfor;
    /**
     * Created empty, so a fresh instance never holds a null waypoint list.
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();
    public boolean isShowWayPointNewGuidebubble = false;
    public boolean isShowWayPointCompleteButton = false;
    public boolean isNeedEnableClickCityTopTab = false;
    public String entrancePageId;
    public boolean isShowTipsInDepartureConfirmPage = false;
    public int entranceDepartureConfirmPageType;
    public boolean showAddressSwitch = true;
    public boolean isSupportRespectOldMode=false;

    /**
     * SOURCE retention means the compiler drops this annotation, so it is not kept in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UnusedDef {
    }

    /**
     * Goes through copy, so it returns null rather than throwing when cloning fails, even though
     * it declares the exception.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getCities.
     */
    public void setCities(ArrayList<C> list) {
        cities = list;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * Null-safe. It is true only when the pair exists, its rpcPoi is non-null and that rpcPoi
     * reports itself valid.
     */
    public boolean isStartPoiAddressValid() {
        return startPoiAddressPair != null && startPoiAddressPair.isRpcPoiValid();
    }

    public boolean isEndPoiAddressValid() {
        return endPoiAddressPair != null && endPoiAddressPair.isRpcPoiValid();
    }


    /**
     * super.clone runs the superclass clone rather than the override above, which keeps clone and
     * copy from calling each other. On CloneNotSupportedException it prints the trace and returns
     * null.
     */
    public PoiSelectParam copy() {
        PoiSelectParam newAddressParam = null;

        try {
            newAddressParam = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return newAddressParam;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserInfoCallbackDef {
    }


    /**
     * 统一所有接口的公共参数处理
     */
    public Map<String, Object> buildRequestParams(Context context) {
        // The returned map is the one built by getCommonParams, with more keys added to it.
        Map<String, Object> params = getCommonParams(context);

        if (getUserInfoCallback != null) {
            // token is put only when the callback exists and its value is non-empty. The callback
            // is asked twice, once for the check and once for the value.
            if (!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                params.put("token", getUserInfoCallback.getToken());
            }

            if (!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                params.put("user_id", getUserInfoCallback.getUserId());
            }
        }

        // Only positive values are sent. For example, isSearch 1 adds is_search=1, while 0 or a
        // negative value leaves the key out.
        if (isSearch > 0) {
            params.put("is_search", isSearch);
        }

        return params;
    }

    /**
     * Gives "" when there is no callback. Otherwise it returns the callback's value unchanged,
     * without the empty check that buildRequestParams applies.
     */
    public String getUserId() {
        String userId = "";
        if (getUserInfoCallback != null) {
            userId = getUserInfoCallback.getUserId();
        }
        return userId;
    }

    /**
     * Read by buildRequestParams, which sends it only when it is greater than zero.
     */
    public int isSearch = 0;
    public int toastTextRes = 0;


    /**
     * Returns a new mutable map on each call, so callers never share one.
     */
    public HashMap<String, Object> createEmptyMap() {
        return new HashMap<>();
    }

    public @interface ManagerCallbackDef {
    }

    //常用常量  ----------------beg-------------------------
    public static final int DEFAULT_PLACE_TYPE = 8;
    public static final int DEFAULT_ADDRESS_TYPE = 1;
    public static final int LEVEL_THREE = 3;
    public static final int STATE_THREE = 3;
    public static final int PRODUCT_ONE = 1;
    public static final int ERR_ONE = 1;
    public static final int FLAG_FOUR = 4;
    public static final String INTERCITY_CARPOOL = "intercity_carpool";
    public static final int MODE_TWO = 2;
    public static final int REPORT_ONE = 1;
    public static final String INDV_DESTINATION = "indvdestination";
    public static final String INDV_PICKUP = "indvpickup";
    public static final int STYLE_TWO = 2;
    public static final String BOOK = "book";
    public static final String ADDRESS = "address";
    public static final String WAYPOINT = "waypoint";
    public static final String DISABLE_CAR = "disable_car";
    public static final int CODE_ONE = 1;
    public static final int SOURCE_TYPE_TWO = 2;
    public static final String DROPOFF_CONFIRM_LIST = "dropoff_confirm_list";
    public static final String DROPOFF_CONFIRM = "dropoff_confirm";
    public static final String CHANGE = "change";
    public static final int ADD_ONE = 1;
    public static final int NONE_ZERO = 0;
    public static final int LIMIT_FIVE = 5;
    public static final String SFC_HOMEPAGE = "sfchomepage";
    public static final String SELECT_DROPOFF_MAP = "select_dropoff_map";
    public static final String BUSINESS_CAR = "business_car";
    public static final String PICKUP_CONFIRM_LIST = "pickupconfirm_list";
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";
    public static final int ERR_TWO = 2;
    public static final String HOMEPAGE = "homepage";
    public static final String HOME = "home";
    public static final String BABY_CAR = "baby_car";
    public static final String CALL_CAR = "call_car";
    public static final String HOMEPAGE_NOMAP = "homepage_nomap";
    public static final String TRIP_ASSISTANT = "trip_assistant";
    public static final String SMALL_MAP_HOMEPAGE = "smallmaphomepage";
    public static final int FOUR_TYPE = 4;
    public static final String SFC_CONFIRM_PAGE = "sfcconfirmpage";
    public static final String PINCHECHE = "pincheche";
    public static final int COLD_TWO = 2;
    public static final int LAT_FOUR = 4;
    public static final String PICK_AIRPORT = "pick_airport";
    public static final String YUEGANG = "yuegang";
    public static final String COMPANY = "company";
    public static final int HOT_THREE = 3;
    public static final String PICKUP_CONFIRM = "pickupconfirm";
    public static final String DROP_AIRPORT = "drop_ariport";
    public static final String AIRPORT_DESTINATION = "airport_destination";
    public static final String CONFIRM_PAGE = "confirmpage";
    //------------end--------------------------
}
