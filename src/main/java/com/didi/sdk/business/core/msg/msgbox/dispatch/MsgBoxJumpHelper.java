/*
 * Routes a tapped HomeMsg to its destination. handleClick picks a link URL and jump type from the
 * action button, the bottom area or the portal fields, according to the click source. A non-empty
 * URL goes to the deep-link router for type 18 and to openUrl for any other type. An empty URL
 * falls through to dispatchByType, which maps the type to settings, personal info, a dialog, a
 * session, a titled H5 page, an order chat or the message box. Every method is static and the
 * constructor is private.
 */
package com.didi.sdk.business.core.msg.msgbox.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.didi.sdk.business.api.ApiLogHelper;
import com.didi.sdk.business.api.AppContextProvider;
import com.didi.sdk.business.api.ConfigService;
import com.didi.sdk.business.api.DeepLinkRouter;
import com.didi.sdk.business.api.DialogManager;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.UrlRouter;
import com.didi.sdk.business.api.WebPageParams;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.core.modesettings.api.ModeSettings;
import com.didi.sdk.business.core.msg.R;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.didi.sdk.business.core.setting.api.SettingNavigator;
import com.didi.sdk.tools.utils.StringUtils;
import com.didichuxing.foundation.util.UrlEncoder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class MsgBoxJumpHelper {

    private MsgBoxJumpHelper() {
    }

    /**
     * Two groups share these names: the click sources that handleClick switches on (1, 2, 3) and
     * the jump types that dispatchByType switches on, so some names share a value, such as
     * TYPE_ACTION_BUTTON and TYPE_SYSTEM_NOTICE (both 1) or TYPE_ORDER_LIST and TYPE_ORDER_DETAIL
     * (both 1001).
     */
    public static final int TYPE_NONE = 0;
    //跳转类型
    public static final int TYPE_WEB_PAGE = 4; //web页面
    public static final int TYPE_DRIVER_CENTER = 13;
    public static final int TYPE_INSTANT_CHAT = 2;
    public static final int TYPE_APP_SETTINGS = 5;
    public static final int TYPE_CHAT = 8;
    public static final int TYPE_REMINDER = 10;
    public static final int TYPE_ACTION_BUTTON = 1;  //按钮点击
    public static final int TYPE_NEARBY = 3;
    public static final int TYPE_SYSTEM_NOTICE = 1;
    public static final int TYPE_SERVICE_CHAT = 6;
    public static final int TYPE_SERVICE_SESSION = 15;
    public static final int TYPE_MODIFY_PERSON_INFO = 11; //修改个人信息
    public static final int TYPE_MSG_LIST = 9;
    public static final int TYPE_OPEN_SETTINGS = 7;//打开系统设置
    public static final int TYPE_ORDER_LIST = 1001; //带有一些动作，无页面，弹对话框
    public static final int TYPE_ORDER_JSON = 99; //带有openChat参数，跳聊天页
    public static final int TYPE_EXTRA_SERVICE = 14;
    public static final int TYPE_PORTAL_URL = 3;
    public static final int TYPE_DEEP_LINK = 18;  //跳deep link
    public static final int TYPE_ORDER_DETAIL = 1001;
    public static final int TYPE_BOTTOM_BUTTON = 2;

    private static final int TYPE_DEFAULT = TYPE_SYSTEM_NOTICE;
    public static final int TYPE_H5_WITH_TITLE = 16; // 有标题的H5页

    //扩展字段参数key
    public static final String KEY_OID = "oid";
    public static final String KEY_TYPE = "type";

    /**
     * 消息点击
     */
    public static void handleClick(Context context, HomeMsg homeMsg, int jumpSource) {
        if (homeMsg == null) {
            return;
        }

        // Starting from the portal type means an unrecognised jumpSource still dispatches on
        // mPortalType, with an empty link.
        int jumpType = homeMsg.mPortalType;

        String linkUrl = "";
        switch (jumpSource) {
            case TYPE_ACTION_BUTTON: // 按钮点击
                linkUrl = (homeMsg.mActionButton != null && !StringUtils.isEmpty(homeMsg.mActionButton.mUrl)) ? homeMsg.mActionButton.mUrl : "";
                // A missing action button yields TYPE_NONE, which dispatchByType ignores, so the
                // click does nothing; a button with a type but no URL is dispatched by that type.
                jumpType = homeMsg.mActionButton != null ? homeMsg.mActionButton.mType : TYPE_NONE;
                break;
            case TYPE_BOTTOM_BUTTON:// 底部消息
                linkUrl = (homeMsg.mBottom != null && !StringUtils.isEmpty(homeMsg.mBottom.mUrl)) ? homeMsg.mBottom.mUrl : "";
                jumpType = homeMsg.mBottom != null ? homeMsg.mBottom.mType : TYPE_NONE;
                break;
            case TYPE_PORTAL_URL:// 消息列表
                linkUrl = homeMsg.mPortalUrl;
                jumpType = homeMsg.mPortalType;
                break;
            default:
                break;
        }

        // For example, jumpSource 1 with a button of type 18 and a URL opens that URL as a deep
        // link, while the same button with type 4 goes to openUrl, where the extend value decides
        // the title bar.
        if (!TextUtils.isEmpty(linkUrl)) {
            if (jumpType == TYPE_DEEP_LINK) {
                DeepLinkRouter.getInstance().open(Uri.parse(linkUrl));
            } else {
                openUrl(linkUrl, jumpType, homeMsg);
            }
        } else {
            dispatchByType(context, jumpType, homeMsg);
        }
    }

    public static void dispatchByType(Context context, int jumpType, HomeMsg msgItem) {
        // A null context or message means no navigation; unlisted types, including TYPE_NONE and
        // TYPE_WEB_PAGE, reach the default and do nothing.
        if (msgItem == null || context == null) {
            return;
        }

        switch (jumpType) {
            case TYPE_OPEN_SETTINGS:
                SettingNavigator.getInstance().open(context);
                break;
            case TYPE_MODIFY_PERSON_INFO:
                openPersonInfo(context);
                break;
            case TYPE_ORDER_LIST:
                // TYPE_ORDER_LIST (1001) opens no page: the raw extend value is handed to the
                // dialog manager.
                showDialog(msgItem);
                break;
            case TYPE_SERVICE_SESSION:
                ModeSettings.getInstance().openSession();
                break;
            case TYPE_H5_WITH_TITLE:
                // 带有title的H5页面
                openUrl(msgItem.mPortalUrl, jumpType, msgItem);
                break;
            case TYPE_ORDER_JSON://跳聊天页
                openOrderDetail(context, msgItem);
                break;
            case TYPE_CHAT:
                openMsgBox(context, msgItem.mMsgId);
                break;
            default:
                break;
        }
    }

    public static void openOrderDetail(Context context, HomeMsg msgItem) {
        try {
            // A parse failure on mExtendValue is logged, and bad JSON results in no navigation.
            HomeMsg.OrderJson jsonJump = new Gson().fromJson(msgItem.mExtendValue, HomeMsg.OrderJson.class);
            // Navigation needs a non-null parse result that also passes isValid; otherwise the
            // click is dropped without a log entry.
            if (jsonJump != null && jsonJump.isValid()) {
                openOrderChat(context, jsonJump.orderId, jsonJump.travelId, jsonJump.jumpType);
            }
        } catch (Exception exception) {
            ApiLogHelper.getInstance().log("Failed to openOrderDetail");
        }
    }

    public static void openOrderChat(Context context, String orderId, String travelId, int source) {
        // An empty order id stops here; otherwise the chat opens through the current serving with
        // the given travel id.
        if (StringUtils.isEmpty(orderId)) {
            return;
        }

        ServingManager.getInstance().getServing().openChat(orderId, travelId, true, null);
    }

    public static void openMsgBox(Context context, String msgId) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, MsgBoxActivity.class);
        // The message id is passed under the extra key idx.
        intent.putExtra("idx", msgId);
        context.startActivity(intent);
    }

    public static void openPersonInfo(Context context) {
        if (context == null) {
            return;
        }

        // The target URL comes from the configured personal-info entry, and the page title comes
        // from the hh_msg_modify_person_info string.
        UrlRouter.getInstance().open(context, ConfigService.getInstance().getPersonInfo().getUrl(),
                context.getString(R.string.hh_msg_modify_person_info));
    }

    public static void showDialog(HomeMsg homeMsg) {
        // There is no null check here, so callers must pass a non-null message, as dispatchByType
        // does.
        DialogManager.getInstance().show(homeMsg.mExtendValue);
    }

    public static void openUrl(String url, int type, HomeMsg homeMsg) {
        // Empty URLs are ignored. Both branches open the page with the application context from
        // AppContextProvider rather than a caller's context, and both use the message title.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (TYPE_H5_WITH_TITLE == type) {
            String query = null;
            String deviceId = DriverInfoService.getInstance().getDeviceId();
            // Without a device id the query stays null and the page opens with only its title;
            // otherwise the query is t= followed by the encoded id in upper case.
            if (!TextUtils.isEmpty(deviceId)) {
                query = "t=" + UrlEncoder.encode(deviceId).toUpperCase();
            }
            UrlRouter.getInstance().open(AppContextProvider.getInstance().getContext()
                    , url, new WebPageParams.Options.Builder()
                            .setTitle(homeMsg.mTitle)
                            .setQuery(query)
                            .build());
        } else {
            UrlRouter.getInstance().open(AppContextProvider.getInstance().getContext()
                    , url, new WebPageParams.Options.Builder()
                            .setTitle(homeMsg.mTitle)
                            .setShowTitleBar(shouldShowTitleBar(homeMsg))
                            .build());
        }
    }

    private static boolean shouldShowTitleBar(HomeMsg msg) {
        // ret marks the hide case and is inverted on return, so the bar is hidden only when the
        // extend value is a JSON object whose showTitleBar is 0: {"showTitleBar":0} gives false,
        // {"showTitleBar":1} gives true, and {} or text that won't parse gives true because the
        // failure is caught.
        boolean ret = false;
        try {
            JsonObject json = new JsonParser().parse(msg.mExtendValue).getAsJsonObject();
            ret = json.get("showTitleBar").getAsInt() == 0;
        } catch (Throwable e) {
            ApiLogHelper.getInstance().log("Failed to isShowH5TitleBar");
            ret = false;
        }
        return !ret;
    }
}
