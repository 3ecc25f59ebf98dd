/*
 * Declares the string keys used to look up configuration values such as feature toggles,
 * thresholds and intervals. Each constant holds only a key name, and ExtendedConfigKeys inherits
 * all of them.
 */
package com.peltelin.driver;

public interface ConfigKeys {
    String DRIVER_UPDATE_CITY_ID_CONFIG = "driver_update_city_id_config";
    String API_LOG = "api_log";
    String DRIVER_DB_WAL_MODE_TOGGLE = "driver_db_wal_mode_toggle";
    String DRIVER_DAEMON_TOGGLE = "driver_daemon_toggle";
    /**
     * Unlike the snake_case keys around it, this value is camelCase, so code that builds or
     * compares key names must match it exactly.
     */
    String TIME_SPEED_PARAM = "timeSpeedParam";
    //司机端SDK位置上报接口参数
    String DRIVER_UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number";
    //听单上报语音时间阈值
    String DCOMPONENT_AUDIO_PLAY_TIMEOUT_PARAM = "DComponet_Audio_play_timeout_param";

    String TIME_INTERVAL = "time_interval";
    // 开启/关闭IDC 降级功能
    String DRIVER_IDC_DEGRADE_TOGGLE = "driver_idcDegrade_toggle";
    //动态设置开关：开启/关闭 SharedPreferences 优化功能
    String DRIVER_PREFERENCES_OPTIMIZATION = "driver_preferences_optimization";
}
