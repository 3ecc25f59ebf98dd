/*
 * Collects one map-startup record as a key-value map and sends it once through Omega as the
 * analytics event map_element_show_time. Callers share a single instance from getInstance. Each
 * record method stores its values only while its guard key is still absent, so the first call wins
 * and repeats are ignored. reportMapElements fills any missing timing key with -1 and tracks the
 * event only the first time it runs, and recordAnnotationUpdate triggers that report. reset
 * empties the map and re-arms the report for the next cycle, and all instance methods are
 * synchronized on the instance, so one thread at a time touches the map.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

// 地图启动事件埋点
public class MapEventTracker {
    /**
     * Launch-type labels; recordAppLaunchType stores whatever string it is given without checking
     * it against these.
     */
    public static final String coldStart = "cold";//冷启动
    public static final String hotStart = "hot";//热启动

    /**
     * Created lazily by getInstance, which is synchronized on the class so at most one instance is
     * built.
     */
    private static MapEventTracker instance;
    /**
     * Set once the event has been tracked; only reset clears it, so reportMapElements sends at
     * most one event per cycle.
     */
    private boolean eventReported = false;
    /**
     * Attribute values are Long timestamps, Double coordinates, Integer codes, the launch-type
     * String, or Integer -1 placeholders added by reportMapElements.
     */
    private Map<String, Object> attributes = new HashMap<>();

    private MapEventTracker() {
    }

    public static synchronized MapEventTracker getInstance() {
        if (instance == null) {
            instance = new MapEventTracker();
        }
        return instance;
    }

    /**
     * Logs the current time on every call but stores it only for the first call with a given key;
     * any key string is accepted, including keys that have no record method here.
     */
    public synchronized void markTime(String key) {
        long now = System.currentTimeMillis();
        PoiLogger.logFormat("Track", "%s=%s", key, now);
        if (!attributes.containsKey(key)) {
            attributes.put(key, now);
        }
    }

    public synchronized void ensureAttributes() {
        if (attributes == null) {
            return;
        }
    }

    //记录app启动方式[app_launch_type/app_launch_time]
    public synchronized void recordAppLaunchType(String type) {
        // Type and time are written together, guarded by the type key; a null type leaves that
        // slot empty, so a later call can still fill both values.
        if (attributes.get(appLaunchType) == null) {
            attributes.put(appLaunchType, type);
            attributes.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    //记录地图创建时间[map_create_time]
    public synchronized void recordMapCreate() {
        // If reportMapElements has already run, this key holds -1 and the real time is no longer
        // recorded until reset; the same holds for the other timing keys that guard their own
        // method.
        if (attributes.get(mapCreateTime) == null) {
            attributes.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    // 记录地图初始化时间[map_initialize_time]
    public synchronized void recordMapInitialize() {
        if (attributes.get(mapInitializeTime) == null) {
            attributes.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    // 记录地图显示时间[map_show_time]
    public synchronized void recordMapShow() {
        if (attributes.get(mapShowTime) == null) {
            attributes.put(mapShowTime, System.currentTimeMillis());
        }
    }

    // 记录地图厂商信息[map_vendor]
    public synchronized void recordMapVendor(int vendor) {
        if (attributes.get(mapVendor) == null) {
            attributes.put(mapVendor, vendor);
        }
    }

    // 记录第一次显示定位,lng,lat和Time[loc_first_show_lng/loc_first_show_lat/loc_first_show_time]
    public synchronized void recordLocFirstShow(double lng, double lat) {
        // Only the longitude key is checked; latitude and time are written with it, so the three
        // always appear together.
        if (attributes.get(locFirstShowLng) == null) {
            attributes.put(locFirstShowLng, lng);
            attributes.put(locFirstShowLat, lat);
            attributes.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    // 发起Pin请求,lng,lat和time[pin_request_lng/pin_request_lat/pin_request_time]
    public synchronized void recordPinRequest(double lng, double lat, long ts) {
        // Because the guard is the longitude key rather than the time key, a call after
        // reportMapElements still replaces the -1 placeholder in pinRequestTime, though the event
        // has already been tracked.
        if (attributes.get(pinRequestLng) == null) {
            attributes.put(pinRequestLng, lng);
            attributes.put(pinRequestLat, lat);
            attributes.put(pinRequestTime, ts);
        }
    }

    // Pin请求结果，lng/lat、状态码和响应时间[pin_response_lng/pin_response_lat/pin_response_state/pin_response_time]
    public synchronized void recordPinResponse(double lng, double lat, int state, long ts) {
        if (attributes.get(pinResponseLng) == null) {
            attributes.put(pinResponseLng, lng);
            attributes.put(pinResponseLat, lat);
            attributes.put(pinResponseState, state);//状态码
            attributes.put(pinResponseTime, ts);//响应时间
        }
    }

    // 第一次显示Pin点lat1和lng1[pin_result_lat1/pin_result_lng1]
    public synchronized void recordPinResult1(double lng, double lat) {
        // Guarded by the latitude key; arguments arrive as lng then lat but are stored lat first,
        // which makes no difference to the map.
        if (attributes.get(pinResultLat1) == null) {
            attributes.put(pinResultLat1, lat);
            attributes.put(pinResultLng1, lng);
        }
    }

    // 第二次显示Pin点lat2和lng2[pin_result_lat2/pin_result_lng2]
    public synchronized void recordPinResult2(double lng, double lat) {
        if (attributes.get(pinResultLat2) == null) {
            attributes.put(pinResultLat2, lat);
            attributes.put(pinResultLng2, lng);
        }
    }

    // 第三次显示Pin点lat3和lng3[pin_result_lat3/pin_result_lng3]
    public synchronized void recordPinResult3(double lng, double lat) {
        if (attributes.get(pinResultLat3) == null) {
            attributes.put(pinResultLat3, lat);
            attributes.put(pinResultLng3, lng);
        }
    }

    // 气泡annotation模型更新回调，记录气泡坐标和更新时间并上报[annotation_update_lng/annotation_update_lat/annotation_update_time]
    public synchronized void recordAnnotationUpdate(double lng, double lat, long ts) {
        if (attributes.get(annotationUpdateLng) == null) {
            attributes.put(annotationUpdateLng, lng);
            attributes.put(annotationUpdateLat, lat);
            attributes.put(annotationUpdateTime, ts);
        }
        // The report runs on every call, not only the first; eventReported blocks repeats, so only
        // the first call sends the event, with whatever has been recorded by then.
        reportMapElements();
    }

    // 获取到ProductId，productId产品线和productId获得时间[productid/add_productid_time]
    public synchronized void recordProductId(int productId) {
        // The class name is needed because the parameter productId hides the key constant of the
        // same name.
        if (attributes.get(MapEventTracker.productId) == null) {
            attributes.put(MapEventTracker.productId, productId);
            attributes.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    // 首次定位失败,错误码和时间[loc_first_err_code/loc_first_err_time]
    public synchronized void recordLocFirstError(int code) {
        if (attributes.get(locFirstErrCode) == null) {
            attributes.put(locFirstErrCode, code);
            attributes.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    // 记录locationpoi接口响应
    public synchronized void recordLocationPoiResponse(int code) {
        if (attributes.get(locationPoiResponseCode) == null) {
            attributes.put(locationPoiResponseCode, code);
            attributes.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Clears every recorded value and every -1 placeholder, so all record methods accept new
     * values and the next reportMapElements tracks a fresh event.
     */
    public synchronized void reset() {
        attributes.clear();
        eventReported = false;
    }

    // 上报当前事件
    public synchronized void reportMapElements() {
        // Each missing timing key gets -1 so the event always carries all ten of them; for
        // example, if the map never showed, map_show_time is sent as -1, while coordinate and code
        // keys get no placeholder.
        if (attributes.get(mapCreateTime) == null) {
            attributes.put(mapCreateTime, -1);//地图创建时间
        }
        if (attributes.get(mapInitializeTime) == null) {
            attributes.put(mapInitializeTime, -1);//地图初始化时间
        }
        if (attributes.get(locFirstShowTime) == null) {
            attributes.put(locFirstShowTime, -1);//首次定位显示时间
        }
        if (attributes.get(mapShowTime) == null) {
            attributes.put(mapShowTime, -1);//首次地图显示时间
        }
        if (attributes.get(pinRequestTime) == null) {
            attributes.put(pinRequestTime, -1);//PIN请求时间
        }
        if (attributes.get(pinResponseTime) == null) {
            attributes.put(pinResponseTime, -1);//PIN请求响应时间
        }
        if (attributes.get(annotationUpdateTime) == null) {
            attributes.put(annotationUpdateTime, -1);//气泡展示更新时间
        }
        if (attributes.get(addProductIdTime) == null) {
            attributes.put(addProductIdTime, -1);//填充产品线时间
        }
        if (attributes.get(locFirstErrTime) == null) {
            attributes.put(locFirstErrTime, -1);//首次定位失败时间
        }
        if ((attributes.get(internalMapInitializedTime)) == null) {
            attributes.put(internalMapInitializedTime, -1);
        }

        // The placeholders above are written on every call, but the event is built from the whole
        // map and tracked only once.
        if (!eventReported) {
            Event event = Omega.newEvent("map_element_show_time");//地图控件显示
            event.putAllAttrs(attributes);
            event.putNetType();
            Omega.trackEvent(event);
            eventReported = true;
        }
    }

    /**
     * Key names for the attributes map; those without a record method here can only be set through
     * markTime.
     */
    public static final String splashStartTime = "splash_start_time";
    public static final String appLaunchTime = "app_launch_time";

    public static final String addProductIdTime = "add_productid_time";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinRequestTime = "pin_request_time";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String mapShowTime = "map_show_time";
    public static final String productId = "productid";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowLng = "loc_first_show_lng";

    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String pinResultLat3 = "pin_result_lat3";

    public static final String bubbleShowTime = "bubble_show_time";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";

    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";

    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String mainActivityCreateTime = "mainactivity_create_time";

    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";

    public static final String locStartTime = "loc_start_time";
    public static final String mapVendor = "map_vendor";
    public static final String mapCreateTime = "map_create_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    public static final String appLaunchType = "app_launch_type";//app启动类型埋点


    public static final String bubbleEtaShowContent = "bubble_eta_show_content";

    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";

}
