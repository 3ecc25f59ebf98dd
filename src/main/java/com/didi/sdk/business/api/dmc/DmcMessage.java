/*
 * Wraps one pushed message. The first constructor copies the envelope fields of a UnifyReq. The
 * second fills envelope defaults when only a JSON body is given. Both parse the body with Gson
 * into the type TypeResolver derives from the listener, so the listener's type argument decides
 * what T holds. ErrorCode groups the message error codes.
 */
package com.didi.sdk.business.api.dmc;

import com.didi.sdk.business.api.messaging.DmcDiPushListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

/**
 * DMC消息实体
 */
public final class DmcMessage<T> {

    private static final String TAG = "DmcMsg -> ";

    public Integer id;
    public String msgId;
    public String msgType;
    public Integer businessId;
    public Integer expireTime;
    public String level;
    public String media;
    public T body;
    /** The body again, under the name the listeners read it by. */
    public T data;

    public DmcMessage(UnifyReq unifyReq, DmcDiPushListener<T> dmcListener) throws JsonParseException {
        this.id = unifyReq.id;
        this.msgId = unifyReq.msg_id;
        this.msgType = unifyReq.msg_type;
        this.businessId = unifyReq.business_id;
        this.expireTime = unifyReq.expire_time;
        this.level = unifyReq.level;
        this.media = unifyReq.media;
        // Gson throws JsonParseException on malformed JSON, and the constructor declares it; a
        // null msg_body gives a null body.
        this.body = new Gson().fromJson(unifyReq.msg_body, TypeResolver.resolveType(dmcListener));
        // data and body start as the same object, but reassigning one field later does not update
        // the other.
        this.data = this.body;
    }

    /** 仅有消息体时使用，其余字段取默认值 */
    public DmcMessage(JSONObject data, DmcDiPushListener<T> dmcListener) throws JsonParseException {
        // Text fields get empty strings rather than null, and numeric fields take the UnifyReq
        // defaults.
        this.id = UnifyReq.DEFAULT_ID;
        this.msgId = "";
        this.msgType = "";
        this.businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        this.expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        this.level = "";
        this.media = "";
        // The JSONObject is turned back into text so that Gson can parse it into the resolved
        // type.
        this.body = new Gson().fromJson(data.toString(), TypeResolver.resolveType(dmcListener));
        this.data = this.body;
    }

    public T getMsg() {
        return body;
    }

    /**
     * Has no elements, only int constants, which are implicitly public static final.
     */
    public @interface ErrorCode {
        int CODE_10011 = 10011;

        int CODE_10034 = 10034;

        int CODE_10061 = 10061;

        int CODE_15000 = 15000;

        int CODE_16000 = 16000;

        int CODE_90000 = 90000;

        int CODE_90001 = 90001;

        int CODE_990005 = 990005;

        int CODE_991001 = 991001;

        int CODE_991002 = 991002;

        int CODE_991003 = 991003;

        int CODE_991004 = 991004;

        int CODE_991005 = 991005;

        int CODE_991006 = 991006;

    }

}
