/*
 * Holds shared string keys and numeric constants as interface fields, which are implicitly public,
 * static and final. Code can refer to them as ParamKeys.NAME, or unqualified in any class that
 * implements the interface. The strings group into intent-extra keys, message keys, URL keys and
 * action names; the ints are request codes and small generic values.
 */
package com.peltelin.driver.util;

/**
 * Shared key and constant bank.
 */
public interface ParamKeys
{
    /* intent-extra keys */
    String RUNNING_ORDER_RESULT_PARAM = "param_running_order_result";
    String OIDS_PARAM = "params_oids";
    String PAY_STATUS_PARAM = "params_pay_status";
    String PAY_TYPE_TEXT_PARAM = "params_pay_type_txt";
    String NEW_ORDER_PARAM = "params_new_order";
    String COLLECT_INFO_PARAM = "param_collect_info";
    String GOPICK_NEW_ORDER_PARAM = "params_gopick_new_order";
    String SHOW_DIALOG_CARD = "show_dialog_card";
    String MSG_PARAM = "params_msg";
    String END_CHARGE_RESPONSE_PARAM = "params_end_charge_response";
    String TTS_PARAM = "params_tts";
    String SCENE_PARAM = "params_scene";
    String ORDER_TYPE_PARAM = "params_order_type";
    String TRAVEL_ID_PARAM = "params_travel_id";
    String OID_PARAM = "params_oid";
    String PUSH_IP = "push_ip";
    String PUSH_PORT_PARAM = "push_port";

    /* message keys */
    String MSG_ACTION_ANNOUNCE = "msg_action_announce";
    String MSG_PAY = "msg_pay";
    String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";

    /* URL keys and dev config file name */
    String API_URL = "api_url";
    String PASSPORT_URL = "passport_url";
    String API_V2_URL = "api_v2_url";
    String FEE_DETAIL_URL = "fee_detail_url";
    String API_V2_OTHER_URL = "api_v2_other_url";
    String SERV_STANDARD_URL = "serv_standard_url";
    String DRN_BUNDLE_URL = "drn_bundle_url";
    /**
     * Unlike its neighbors, this value is a file name rather than a lookup key.
     */
    String DEV_CONFIG_FILE = "udache_dev.txt";

    /* actions and numeric codes */
    String RUNNING_ORDER_RESULT_ACTION = "action_running_order_result";
    String GET_PAYMENT_ACTION = "ACTION_GET_PAYMENT";

    /**
     * Each request code's value is the number in its name, so changing a value leaves the name
     * stale.
     */
    int REQUEST_CODE_260 = 260;
    int REQUEST_CODE_258 = 258;
    int REQUEST_CODE_283 = 283;
    int REQUEST_CODE_280 = 280;
    int REQUEST_CODE_276 = 276;
    int REQUEST_CODE_312 = 312;
    int REQUEST_CODE_313 = 313;

    /* generic numeric constants */
    int VALUE_MINUS_1 = -1;
    int VALUE_0 = 0;
    int VALUE_10 = 10;
    int VALUE_100 = 100;
    int VALUE_3 = 3;
    int STATE_ONE = 1;
    int FLAG_ONE = 1;
    int REQUEST_CODE_450 = 450;
    String EMPTY_STRING = "";
}
