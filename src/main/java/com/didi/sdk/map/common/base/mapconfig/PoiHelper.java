/*
 * Static helpers for POI selection on a map. They compare RpcPoi values by exact coordinates and
 * display name, search RpcPoi and PoiItem lists, build LatLng values from location points, the
 * last known fix or the camera center, and decide whether a distance falls inside the
 * zoom-dependent adsorb range. Other helpers turn a view into a bitmap and wrap a POI name onto at
 * most two lines for a bubble. The only shared state is the private debugEnabled flag read by
 * debugLog. For wrapping, breakLine picks English or Chinese rules from the current locale and
 * reports the line count through the caller's one-element array.
 */
package com.didi.sdk.map.common.base.mapconfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.map.common.base.model.LocationPoint;
import com.didi.sdk.map.common.base.poi.model.PoiItem;
import com.didi.sdk.map.locale.LocaleManager;
import com.didi.sdk.util.ScreenUtil;
import com.didi.sdk.util.TextUtil;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.security.safecollector.DeviceInfo;
import com.sdk.poibase.PoiBaseLog;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiHelper {


    /**
     * 两个POI是否是同一个经纬度点
     *
     */
    public static boolean isSameLocation(RpcPoi poi1, RpcPoi poi2) {
        // Both POIs must be non-null and carry base_info. Coordinates are compared with ==, so
        // 39.9 and 39.90000001 count as different locations.
        return poi1 != null && poi2 != null &&
                poi1.base_info.lat == poi2.base_info.lat &&
                poi1.base_info.lng == poi2.base_info.lng;
    }

    /**
     * 判断列表中是否包含指定的POI（按经纬度比较）
     *
     * @param list 列表
     * @param poi 要查找的POI
     * @return 是否包含
     */
    public static boolean containsLocation(List<RpcPoi> list, RpcPoi poi) {
        // A null or empty list, or a null poi, returns false without scanning. Otherwise the scan
        // stops at the first element with identical coordinates.
        if(CollectionUtil.isEmpty(list) || poi == null) {
            return false;
        }
        
        for(RpcPoi item : list) {
            if(isSameLocation(item, poi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断列表中是否包含相同的POI（经纬度和名称都相同）
     *
     * @param list 列表
     * @param poi 要查找的POI
     * @return 是否包含相同POI
     */
    public static boolean containsSamePoi(List<RpcPoi> list, RpcPoi poi) {
        if(CollectionUtil.isEmpty(list) || poi == null) {
            return false;
        }
        
        for(RpcPoi item : list) {
            // A match needs identical coordinates and equal display names. Two POIs at the same
            // point never match when either name is null or empty.
            if(isSameLocation(item, poi) && isSameDisplayName(item, poi)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSameDisplayName(RpcPoi poi1, RpcPoi poi2) {
        return poi1 != null && poi1.base_info != null && 
               poi2 != null && poi2.base_info != null &&
               !android.text.TextUtils.isEmpty(poi1.base_info.displayname) &&
               !android.text.TextUtils.isEmpty(poi2.base_info.displayname) &&
               poi1.base_info.displayname.equals(poi2.base_info.displayname);
    }

    /**
     * 判断带额外信息的列表中是否包含指定的POI
     *
     * @param list 列表
     * @param poi 要查找的POI
     * @return 是否包含
     */
    public static boolean containsItemPoi(List<PoiItem> list, RpcPoi poi) {
        if(CollectionUtil.isEmpty(list) || poi == null) {
            return false;
        }
        
        for(PoiItem item : list) {
            // Null items are skipped. An item whose getPoi() is null cannot match, because
            // isSameLocation rejects null.
            if(item != null && isSameLocation(item.getPoi(), poi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 在带额外信息的列表中查找指定的POI项
     *
     * @param list 列表
     * @param poi 要查找的POI
     * @return 找到的项，如果没找到则返回null
     */
    public static PoiItem findItemByPoi(List<PoiItem> list, RpcPoi poi) {
        if(CollectionUtil.isEmpty(list) || poi == null) {
            return null;
        }
        
        // Returns the first coordinate match in list order. Later items at the same point are
        // never returned.
        for(PoiItem item : list) {
            if(item != null && isSameLocation(item.getPoi(), poi)) {
                return item;
            }
        }
        return null;
    }

    public static LatLng toLatLng(LocationPoint point) {
        // Altitude is carried over along with latitude and longitude.
        return point == null ? 
                null : 
                new LatLng(point.latitude, point.longitude, point.altitude);
    }

    public static String getAppType(Context context) {
        // Maps the application package name to a type code. The two listed packages give "2" and
        // "3", and every other package gives "1". The context must be non-null.
        String appname = DeviceInfo.getPackageName(context.getApplicationContext());
        switch (appname) {
            case "com.sdu.didi.gsui":
                return "2";
            case "com.didi.es.psngr":
                return "3";
            default:
                return "1";
        }
    }

    /**
     * 检查是否是当前locale
     * @param locale locale
     * @return 是否是当前locale
     */
    public static boolean isCurrentLocale(String locale) {
        String currentLocale = LocaleManager.getInstance()
                .getLocale();
        // The comparison is exact and case-sensitive. A null argument gives false.
        return currentLocale.equals(locale);
    }

    /**
     * 判断距离是否在范围内
     *
     * @param distance 距离
     * @param zoomLevel 缩放等级
     * @param context 上下文
     * @return 是否在范围内
     */
    public static boolean isWithinDistance(double distance, int zoomLevel, Context context) {
        if(context == null) {
            return false;
        }
        // A null context or a negative distance counts as out of range.
        if(distance < 0) {
            return false;
        }
        // The distance is divided by the screen density before it is compared with the adsorb rate
        // for the zoom level. For example, a distance of 60 at density 3.0 gives 20, which is in
        // range when getAdsorbRate(zoomLevel) is 20 or more.
        double rate = distance / ScreenUtil.getDensity(context);
        return rate <= getSizeFactor(zoomLevel);
    }

    /**
     * Reads density from the context's display metrics. isWithinDistance uses
     * ScreenUtil.getDensity instead.
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getSizeFactor(int zoomLevel) {
        return MapLevelConfig.getAdsorbRate(zoomLevel);
    }

    /**
     * 调试日志，仅在debugEnabled为true时打印
     * @param tag 标签
     * @param content 内容
     */
    public static void debugLog(String tag, String content) {
        // Nothing is logged unless debugEnabled is true. Messages get a fixed prefix so they can
        // be filtered in the log output.
        if (debugEnabled) {
            String prefix = "---poi2019---";
            Log.d(tag, prefix + content);
        }
    }

    private static boolean debugEnabled = false;

    /**
     * 将WiFi信息转换为JSON字符串
     *
     * @param wifiInfo WiFi信息
     * @return JSON字符串
     */
    private static String wifiInfoToJson(LocDataDef.LocWifiInfo wifiInfo) {
        // Keys are written in order. If a put throws, the exception is ignored and the result
        // holds only the keys written before it. The mac field is stored under "bssid".
        JSONObject json = new JSONObject();
        try {
            json.put("bssid", wifiInfo.mac);
            json.put("ssid", wifiInfo.ssid);
            json.put("level", wifiInfo.level);
            json.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException ignore) {
        }
        return json.toString();
    }

    /**
     * 将View转换为Bitmap
     *
     * @param view 要转换的View
     * @return 转换后的Bitmap
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        // The view's layout params are replaced with RelativeLayout WRAP_CONTENT params. The view
        // is measured with UNSPECIFIED specs so it takes the size it wants, laid out at the origin
        // at that size, and then cached. The returned bitmap is the view's own drawing cache.
        view.setDrawingCacheEnabled(true);
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 获取地图供应商前缀
     *
     * @param vendor 地图供应商
     * @return 前缀字符串
     */
    public static String getVendorPrefix(MapVendor vendor) {
        String prefix;
        // A null vendor throws NullPointerException when switched on. Vendors other than the four
        // listed give an empty prefix.
        switch (vendor) {
            case AMAP:
                prefix = "amap";
                break;
            case DIDI:
                prefix = "dmap";
                break;
            case TENCENT:
                prefix = "tmap";
                break;
            case GOOGLE:
                prefix = "gmap";
                break;
            default:
                prefix = "";
        }
        return prefix;
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dp dp值
     * @return px值
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, for example 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5F);
    }

    /**
     * 获取气泡的padding
     *
     * @param context 上下文
     * @return 气泡的padding
     */
    public static Padding getBubblePadding(Context context) {
        if (context == null) {
            // Without a context, fixed pixel values are used. With one, the padding is 10, 25, 10
            // and 170 dp, so density 3.0 gives 30, 75, 30 and 510.
            return new Padding(30, 100, 30, 500);
        }
        int left = dpToPx(context, 10);
        int top = dpToPx(context, 25);
        int right = dpToPx(context, 10);
        int bottom = dpToPx(context, 170);
        return new Padding(left, top, right, bottom);
    }

    /**
     * 根据位置找匹配的poi
     *
     * @param poiList poi列表
     * @param target 目标位置
     * @return 匹配的POI，如果没找到则返回null
     */
    public static RpcPoi findPoiAtLocation(List<RpcPoi> poiList, LatLng target) {
        if (target == null || poiList == null || poiList.isEmpty()) {
            return null;
        }
        
        final LatLng targetStandard = target;
        // Every element and its base_info must be non-null. The first POI that GeoUtils considers
        // approximately equal to the target is returned.
        for (RpcPoi poi : poiList) {
            LatLng poiLatLng = new LatLng(poi.base_info.lat, poi.base_info.lng);
            if (GeoUtils.isApproximatelyEqual(poiLatLng, targetStandard)) {
                return poi;
            }
        }
        return null;
    }

    /**
     * 是否为16进制颜色值
     *
     * @param color 颜色字符串
     * @return 是否为16进制颜色值
     */
    public static boolean isHexColor(String color) {
        if (TextUtils.isEmpty(color)) return false;
        // Accepts only '#' followed by exactly 6 or 8 hex digits, so "#FFF" and "FF0000" are
        // rejected.
        if (color.matches("^#([0-9a-fA-F]{6})$")) return true;  // #RRGGBB
         if (color.matches("^#([0-9a-fA-F]{8})$")) return true;  // #AARRGGBB
        return false;
    }

    /**
     * 获取最后的定位，可能为null
     *
     * @param context 上下文
     * @return 最后的定位
     */
    public static LatLng getLastLocation(Context context) {
        if (context != null) {
            // Uses only the latitude and longitude of the location SDK's last known fix. A null
            // context or the absence of a fix gives null.
            DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
            if (location != null) {
                return new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
        return null;
    }

    /**
     * 获取地图中心点
     *
     * @param map MapView
     * @return 地图中心点
     */
    public static com.didi.sdk.map.common.base.model.CoordinateLatLng getMapCenter(Map map) {
        LatLng mapCenter = null;
        if (null != map) {
            if (null != map.getCameraPosition()) {
                mapCenter = map.getCameraPosition().target;
            }
        }
        // A wrapper is returned in every case. When the map or its camera position is null, the
        // wrapper holds a null LatLng still tagged "gcj02".
        return new com.didi.sdk.map.common.base.model.CoordinateLatLng(mapCenter, "gcj02");
    }

    /**
     * 将POI列表转换为字符串表示
     *
     * @param list POI列表
     * @return 字符串表示
     */
    public static String toPoiListString(List<RpcPoi> list) {
        if (CollectionUtil.isEmpty(list)) {
            return "";
        } else {
            StringBuilder buffer = new StringBuilder();
            // Null entries are skipped. Each kept entry is followed by a newline, the last one
            // included.
            for (RpcPoi poi : list) {
                if (null != poi) {
                    buffer.append(poi.toString());
                    buffer.append("\n");
                }
            }
            return buffer.toString();
        }
    }

    /**
     * 对气泡中的POI名称进行切分
     *
     * @param content 内容
     * @param returnValue 返回值数组，用于获取行数
     * @return 切分后的内容
     */
    public static String breakLine(String content, int[] returnValue) {
        // returnValue needs at least one slot. It receives 0 for empty content and otherwise 1 or
        // 2, the number of lines. Only the exact locale "en-US" uses English rules, and every
        // other locale uses the Chinese rules.
        if (TextUtil.isEmpty(content)) {
            returnValue[0] = 0;
            return content;
        } else if (LocaleManager.getInstance().getLocale().equals("en-US")) {
            return breakLineEnglish(content, returnValue);
        } else {
            return breakLineChinese(content, returnValue);
        }
    }

    private static String breakLineChinese(String content, int[] returnValue) {
        if (TextUtil.isEmpty(content)) return "";

        int textNumb = content.length();
        int maxChineseNumb = 10;
        // Content of 10 characters or fewer is returned unchanged on one line.
        if (textNumb <= maxChineseNumb) {
            returnValue[0] = 1;
            return content;
        }

        List<String> splitList = new ArrayList<>();
        // The cut falls at a fixed 10 characters, with no regard to words.
        splitList.add(content.substring(0, maxChineseNumb));
        splitList.add(content.substring(maxChineseNumb));
        String line1 = splitList.get(0);
        StringBuilder re = new StringBuilder();
        String returnLine1 = line1;
        String returnLine2 = "";
        char lastChar1 = line1.charAt(line1.length() - 1);
        String line2 = splitList.get(1);

        if ('(' == lastChar1) {//必须放在line2 赋值的下面
            returnLine1 = line1.substring(0, line1.length() - 1);
            returnLine2 = "(" + line2;
        } else {
            char firstChar1 = line2.charAt(0);
            if (')' == firstChar1) {
                returnLine1 = line1 + ")";
                line2 = line2.length() > 1 ? line2.substring(1) : "";
            }
            if (!TextUtils.isEmpty(line2)) {//检查 line2 非空
                char firstChar2 = line2.charAt(0);
                if ('-' == firstChar2) {
                    returnLine1 = returnLine1 + "-";
                    returnLine2 = line2.length() > 1 ? line2.substring(1) : "";
                } else {
                    returnLine2 = line2;
                }
            } else {
                returnLine2 = line2;
            }
        }
        re.append(returnLine1);
        int length = returnLine2.length();
        if (length > 0) {
            re.append("\n");
            String text = (length >= maxChineseNumb && !isChinesePhoneNumber(textNumb, returnLine2, length)) ? ((textNumb == 21 && length == 10) ? returnLine2
                    .substring(0, maxChineseNumb - 1) : returnLine2.substring(0, maxChineseNumb)) + "..." : returnLine2;
            re.append(text);
            returnValue[0] = 2;
        } else {
            returnValue[0] = 1;
        }
        return re.toString();
    }

    private static boolean isChinesePhoneNumber(int textNumb, String line2, int length) {
        // Checks only lengths and brackets: a 20-character content whose 11-character second line
        // starts with "(" and contains ")".
        return textNumb == 20 && length == 11 && line2.startsWith("(") && line2.contains(")");
    }

    private static String breakLineEnglish(String content, int[] returnValue) {
        if (TextUtil.isEmpty(content)) return "";
        try {
            int textNumb = content.length();
            int maxNumb = 20;
            if (textNumb <= maxNumb) {
                returnValue[0] = 1;
                return content;
            }

            String firstLine = content.substring(0, maxNumb);
            // The string is split after the last space within the first 20 characters so no word
            // is broken. With no space at all, the text is truncated to 20 characters plus "..."
            // on one line.
            int position = firstLine.lastIndexOf(" ");
            List<String> splitList = new ArrayList<>();

            if (position != -1) {//在第一行范围内最后一个空格处切分
                splitList.add(content.substring(0, position + 1));
                splitList.add(content.substring(position + 1));
            } else {
                returnValue[0] = 1;
                return content.substring(0, maxNumb) + "...";
            }

            String line1 = splitList.get(0);
            StringBuilder re = new StringBuilder();
            String returnLine1 = line1;
            String returnLine2 = "";
            char lastChar1 = line1.charAt(line1.length() - 1);
            String line2 = splitList.get(1);

            if ('(' == lastChar1) {//必须放在line2 赋值的下面
                returnLine1 = line1.substring(0, line1.length() - 1);
                returnLine2 = "(" + line2;
            } else {
                char firstChar1 = line2.charAt(0);
                if (')' == firstChar1) {
                    returnLine1 = line1 + ")";
                    line2 = line2.length() > 1 ? line2.substring(1) : "";
                }
                if (!TextUtils.isEmpty(line2)) {//检查 line2 非空
                    char firstChar2 = line2.charAt(0);
                    if ('-' == firstChar2) {
                        returnLine1 = returnLine1 + "-";
                        returnLine2 = line2.length() > 1 ? line2.substring(1) : "";
                    } else {
                        returnLine2 = line2;
                    }
                } else {
                    returnLine2 = line2;
                }
            }
            re.append(returnLine1);
            int length = returnLine2.length();
            if (length > 0) {
                re.append("\n");
                // A second line of 20 or more characters becomes its first 17 characters plus
                // "...", whichever inner branch is taken. The cut is skipped when
                // isEnglishPhoneNumber holds.
                String text = (length >= maxNumb && !isEnglishPhoneNumber(textNumb, returnLine2, length)) ? ((textNumb == 41 && length == 20) ? (returnLine2
                        .substring(0, maxNumb - 3) + "...") : (returnLine2
                        .substring(0, maxNumb - 3) + "...")) : returnLine2;

                re.append(text);
                returnValue[0] = 2;
            } else {
                returnValue[0] = 1;
            }
            return re.toString();
        } catch (Exception e) {
            PoiBaseLog.logError("CommonPoiSelectBubble", "breakLineEnglish exception content= "
                    + content);
            return content;
        }

    }

    private static boolean isEnglishPhoneNumber(int textNumb, String line2, int length) {
        // Checks only lengths and brackets: a 40-character content whose 21-character second line
        // starts with "(" and contains ")".
        return textNumb == 40 && length == 21 && line2.startsWith("(") && line2.contains(")");
    }

    /**
     * Returns the empty string on every call.
     */
    public static String getEmptyText() {
        return "";
    }
}
