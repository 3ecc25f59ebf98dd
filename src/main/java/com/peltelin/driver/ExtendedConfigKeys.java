/*
 * Adds more configuration key names on top of ConfigKeys, so one interface reference reaches both
 * sets. Each constant is only the string key; the values they select are read elsewhere. Keys
 * ending in _toggle name switches, while the others name texts, URLs, activities or policies.
 */
package com.peltelin.driver;

public interface ExtendedConfigKeys extends ConfigKeys {

    String H5_ENTRANCE_URL = "h5_entrance_url";

    /**
     * The key spells alertText in camelCase inside an otherwise snake_case name, so it must be
     * copied exactly as written.
     */
    String NO_WRITE_SDCARD_PERMISSION_ALERT_TEXT = "no_write_sdcard_permission_alertText";

    String DRIVER_MICROPHONE_NOPERMISSION_ALERT_TEXT_TOGGLE = "driver_microphone_nopermission_alertText_toggle";

    String HH_DRIVER_GOING_ENDCHARGE_POLICY = "hh_driver_going_endcharge_policy";

    String DRIVER_ANDROID_AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";

    String DRIVER_CHECK_LOCATION_PERMISSION_TOGGLE = "driver_check_location_permission_toggle";

    String DRIVER_ENTRANCE_ACTIVITY = "driver_entrance_activity";

    String DRIVER_RECOVERY_TRAVEL = "driver_recovery_travel";

    String DRIVER_START_TARGET_ACTIVITY = "driver_start_target_activity";

    String NOPERMISSION_ALERT_TEXT = "nopermission_alertText";

    String DRIVER_ORDER_SERVING_FINISH = "driver_order_serving_finish";

    String DRIVER_FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";

    String TIME_OF_ENTRY_SAVE_POWER_MODE = "time_of_entry_save_power_mode";

    String DRIVER_UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";


}
