/*
 * Holds string keys as constants in nested interfaces, referenced as ServingBroadcast.Keys.Param
 * or ServingBroadcast.Keys.Action followed by the constant name. Matching uses the exact string
 * values.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingBroadcast {

    interface Keys {

        /** 参数键 */
        interface Param {

            String ORDER_BUSINESS_ID = "order_business_id";

            String ORDER_PASSENGER_ID = "order_passenger_id";

            String IM_PRODUCT_ID = "im_product_id";

            String PARAMS_PAY_STATUS = "params_pay_status";

            String PARAMS_OID = "params_oid";

            String O_STATE = "o_state";

            String PARAMS_DATA = "params_data";

            String PARAMS_TRAVEL_ID = "params_travel_id";

            /**
             * Unlike the other keys, this value is camel case, so it must be matched exactly as
             * written.
             */
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";

        }

        /** Action */
        interface Action {

            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";

            /**
             * This value is upper case, unlike the other actions, so code comparing against a
             * lowercased form will not match it.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";

            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";

            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";

            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";

            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";

            String ACTION_ORDER_CHANGE_ROUTE= "action_order_change_route";

        }

    }

}
