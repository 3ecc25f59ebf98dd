/*
 * Moves a map camera to a point, either at once or animated, with the option of forcing zoom 18.
 * It also schedules a check that notifies the departure controller once the departure marker has
 * finished showing, but only if the map center then sits on the departure point. The two-argument
 * moveCamera delegates to the four-argument form. runWhenMarkerShown posts a task to the UI thread
 * handler, and that task installs a marker-shown listener that tests nearness with
 * GeoUtils.isNear.
 */
package com.didi.sdk.map.mappoiselect.zoom;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.log.LoggerFactory;
import com.didi.sdk.map.mappoiselect.departure.controller.DepartureController;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didi.sdk.util.UiThreadHandler;

/**
 * 地图相机缩放工具类
 *
 */
public class CameraUtils {

    private static final String TAG = "hnwdetdtnoueirnyssocjnqn";

    /**
     * 移动地图到指定位置
     */
    public static void moveCamera(Map map, LatLng latLng) {
        // Defaults to an animated move that keeps the current zoom.
        moveCamera(map, latLng, true, false);
    }

    /**
     * 移动地图到指定位置
     *
     * @param isAnimated 是否动画移动
     * @param zoomChanged 是否同时设置缩放级别为18
     */
    public static void moveCamera(Map map, LatLng latLng, boolean isAnimated, boolean zoomChanged) {
        // A null map or point returns before any camera call, so nothing is stopped or moved.
        if (latLng == null || map == null) {
            return;
        }

        // 停止移动地图，以得到准确的地图可视中心。
        map.stopAnimation();

        // The instant path moves and returns without the before/after center logging below.
        if (!isAnimated){
            if (zoomChanged) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
            }
            else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
            return;
        }

        LoggerFactory.getLogger(TAG).info("animateCamera " + latLng, new Object[0]);
        // Reading the camera target before and after the animate call records the centers around
        // the move in the log.
        LatLng centerBefore = map.getCameraPosition().target;
        LoggerFactory.getLogger(TAG).info("map center before moveCamera:" + centerBefore, new Object[0]);

        if (zoomChanged) {
            // Uses the same fixed zoom 18 as the instant branch and passes 100 as the animation
            // argument with no completion callback.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f), 100, null);
        }
        else {
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
        }
        LatLng centerAfter = map.getCameraPosition().target;
        LoggerFactory.getLogger(TAG).info("map center after moveCamera:" + centerAfter, new Object[0]);
    }


    /**
     * 延时后等待大头针展示完毕，若地图中心与出发点足够接近则进行回调
     *
     * @param map 地图
     * @param departureMarker 出发点大头针
     * @param callback 回调
     * @param delayMillis 延时的时间
     */
    public static void runWhenMarkerShown(final Map map,
                                          final HpDepartureMarker departureMarker,
                                          final DepartureController callback,
                                          long delayMillis) {
        // The listener is set only after delayMillis has passed on the UI thread handler, not at
        // call time.
        UiThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With a null marker the posted task does nothing and the callback is never
                // considered.
                if (departureMarker != null){
                    departureMarker.setOnMarkerShownListener(new DepartureMarkerView.OnMarkerShownListener() {
                        @Override
                        public void onMarkerShown() {
                            // Requires callback, its departure POI and that POI's base_info to be
                            // non-null when the marker shows.
                            LatLng markerPoint = new LatLng(callback.getDeparturePoi().base_info.lat, callback.getDeparturePoi().base_info.lng);
                            LatLng position = map.getCameraPosition().target;
                            // All three must hold: a camera target, within 1e-5 degrees of the
                            // departure point on both axes, and the controller's consent. Because
                            // of short-circuiting, shouldNotifyMarkerShown is asked only after
                            // both position checks pass.
                            if (position != null && GeoUtils.isNear(markerPoint, position) && callback.shouldNotifyMarkerShown()) {
                                 callback.notifyMarkerShown();
                             }
                        }
                    });
                }
            }
        }, delayMillis);
    }
}
