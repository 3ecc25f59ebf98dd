/*
 * Declares the contract for a push messaging service: lifecycle calls (init, start, pause, stop,
 * reset, release, close), connection control, several dispatch overloads, paired register and
 * unregister methods for each listener type, and a get and set pair for PushConfig. The interface
 * itself holds no state and enforces no call order between these methods.
 */
package com.didi.sdk.business.api.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.messaging.CommonDiPushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.business.api.messaging.OnStartPushListener;
import com.didi.sdk.tpush.StatusListener;
import com.didichuxing.foundation.service.annotation.NotificationAnnotation;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * Abstraction over message processing.
 */
@NotificationAnnotation
public interface MessageBus {

    /**
     * These are plain int constants whose names end in their own value, so code2001 equals 2001.
     * Their type matches the int key taken by the int-keyed dispatch overloads.
     */
    interface MessageCode {
        int code0 = 0;
        int code2 = 2;
        int code1 = 1;
        int code4 = 4;
        int code13 = 13;
        int code54 = 54;
        int code3=3;
        int code301=301;
        int code303=303;
        int code111=111;
        int code2001=2001;
        int code114=114;
        int code35 = 35;
        int code22 = 22;
        int code3300 = 3300;
        int code2000 = 2000;
        int code2002 = 2002;
        int code2070 = 2070;
        int code2071 = 2071;
        int code2072 = 2072;
        int code2073 = 2073;
        int code2074 = 2074;
        int code2075 = 2075;
        int code2060 = 2060;
        int code2051 = 2051;
        int code2050 = 2050;
        int code2076 = 2076;
        int code2089 = 2089;
        int code202 = 202;
    }

    void init();


    void start();

    boolean isRunning();


    void stop();

    void release();

    void reset();

    void pause();

    void connect();

    void disconnect();

    boolean isConnected();


    void dispatch(String msg);

    void dispatch(Intent intent);

    void dispatch(boolean isUsed);


    /**
     * register and unregister are overloaded by parameter type, so the static type of the argument
     * at the call site selects which method runs.
     */
    void register(OnStartPushListener startListener);

    void register(StatusListener callBack);

    void register(DmcDiPushListener<?> listener);

    /**
     * These four overloads pair an int or MsgType key with a BinaryMsg, a Wire protobuf Message or
     * raw bytes, and each returns a BigInteger.
     */
    BigInteger dispatch(int code, BinaryMsg msg);

    BigInteger dispatch(int code, Message msg);

    BigInteger dispatch(MsgType code, Message msg);

    BigInteger dispatch(int code, byte[] msg);


    /**
     * Paired with dispatch(boolean); each listener type's register has a matching unregister
     * taking the same type.
     */
    void unregister(boolean isUsed);

    void register(BroadcastReceiver br);

    void register(CommonDiPushListener listener);

    void register(PushStatusCallback status);

    void unregister(CommonDiPushListener listener);

    void unregister(PushStatusCallback status);

    void unregister(StatusListener callBack);

    void unregister(OnStartPushListener startListener);

    void unregister(DmcDiPushListener<?> listener);
    
    void unregister(BroadcastReceiver br);

    PushConfig getPushConfig();

    void setPushConfig(PushConfig pushConfig);


    void close();

    boolean isClosed();

    void flush();

    /**
     * Unlike the other dispatch overloads, this one takes a Context and returns a String.
     */
    String dispatch(Context context, String type);

}
