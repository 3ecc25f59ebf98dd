/*
 * Holds string constants for event tracking: ParamKeys are keys of the extra map sent with an
 * event, and SwitchKeys are event ids. The values are exact, case-sensitive strings, so changing
 * one changes what gets recorded, not just a name.
 */
package com.kf.universal.base.tracking;

public class PayConstants {

    /**
     * 埋点通用字段
     */
    public static class ParamKeys {

        /**
         * EventTracker.track writes these five keys on every event when pay params exist,
         * overwriting any value a caller put under the same key.
         */
        public static final String BUSINESS_ID = "business_id";
        public static final String ORDER_ID = "order_id";
        public static final String ORDER_STATUS = "order_status";
        public static final String CARLEVEL = "carlevel";
        public static final String SOURCE = "source";

        /**
         * EventTracker.track does not fill keys from here on; a caller puts them into the map it
         * passes in.
         */
        public static final String TITLE = "title";
        public static final String AUTHORIZATION_STATUS = "authorization_status";
        public static final String SCENE = "scene";
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        public static final String TYPE = "type";

        public static final String PAY_CHANNEL = "pay_channel";
        public static final String PAY_TYPE = "pay_type";
        public static final String CONTRACT_NAME = "contract_name";
        public static final String REALNAME_STATUS = "realname_status";
        public static final String REALNAME_NAME = "realname_name";
        public static final String BILL_STATUS = "bill_status";
        public static final String PAY_MODEL = "pay_model";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_TYPE = "sku_type";
        /**
         * "status" is a separate key from ORDER_STATUS, which EventTracker sets itself, so both
         * can appear in one event with different values.
         */
        public static final String STATUS = "status";
        public static final String IS_FULL_SCREEN = "is_full_screen";
        public static final String DETAIL_ID = "detail_id";
        public static final String FEE_TIP_TYPE = "fee_tip_type";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
    }

    /**
     * 埋点事件 id
     */
    public static class SwitchKeys {
        /**
         * Ids mix camel-case segments such as prePay, monthPay and payWay with all-lowercase ones,
         * and they differ in case from the constant names. Copy the string rather than rebuilding
         * it from the name.
         */
        public static final String KF_BUBBLE_PREPAY_SW = "kf_bubble_prePay_sw";

        public static final String KF_BUBBLE_PREPAY_ITEM_CK = "kf_bubble_prePay_item_ck";

        public static final String KF_BUBBLE_PREPAY_MONTHPAY_SW = "kf_bubble_prePay_monthPay_sw";

        public static final String KF_BUBBLE_PREPAY_AGREE_CK = "kf_bubble_prePay_agree_ck";

        public static final String KF_BUBBLE_PREPAY_OK_CK = "kf_bubble_prePay_ok_ck";

        public static final String KF_BUBBLE_PAYWAY_SW = "kf_bubble_payWay_sw";

        public static final String KF_BUBBLE_PAYWAY_ITEM_CK = "kf_bubble_payWay_item_ck";

        public static final String KF_BUBBLE_PAYWAY_OK_CK = "kf_bubble_payWay_ok_ck";

        public static final String KF_PAY_DEFAULT_CHANNEL = "kf_pay_default_channel";

        public static final String KF_PAY_PAYWAY_CK = "kf_pay_payWay_ck";

        public static final String KF_PAY_FEEWARNING_SW = "kf_pay_feewarning_sw";

        public static final String KF_PAY_FEEWARNING_CK = "kf_pay_feewarning_ck";

        public static final String KF_PAY_BILL_SW = "kf_pay_bill_sw";

        public static final String KF_PAY_GOODS_TAG_SW = "kf_pay_goods_tag_sw";

        public static final String KF_PAY_GOODS_ICON_CK = "kf_pay_goods_icon_ck";

        public static final String KF_PAY_ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";

        public static final String KF_PAY_ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";

        /**
         * The value keeps the camel-case segment payIt even though the constant name is all upper
         * case.
         */
        public static final String KF_PAY_PAYIT_SUCCESS_SW = "kf_pay_payIt_success_sw";

        public static final String KF_PAY_PAYIT_CK = "kf_pay_payIt_ck";

        /**
         * Only these four ids use the fin_pay prefix; every other id here begins with kf_.
         */
        public static final String FIN_PAY_XZYF_CASHIER_SW = "fin_pay_xzyf_cashier_sw";

        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";

        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";

        public static final String FIN_PAY_XZYF_CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        public static final String KF_END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";

        public static final String KF_END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";

        public static final String KF_END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";

        public static final String KF_PAY_PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";

        public static final String KF_PAY_PAGE_BILL_CK = "kf_pay_page_bill_ck";

        /**
         * Declaration order carries no meaning here; this id sits apart from the other
         * KF_END_PRICE constants but is looked up by name like all the others.
         */
        public static final String KF_END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";
    }
}
