/*
 * Sends a scene-message request carrying an order id, a message type and the current city id, and
 * passes the response to a callback supplied by the caller. The send is posted to the main thread,
 * and the request's thread type, MAIN by default, is fixed at construction.
 */
package com.peltelin.driver.order_serving.serving.request;

import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.tools.utils.MainThreadScheduler;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.peltelin.driver.order_serving.serving.model.MsgBoxData;

public class SceneMsgFetcher {
    private final ThreadType threadType;

    public SceneMsgFetcher() {
        this(ThreadType.MAIN);
    }

    /**
     * This constructor is package-private, so only code in this package can choose a thread type
     * other than MAIN.
     */
    SceneMsgFetcher(ThreadType threadType) {
        this.threadType = threadType;
    }

    public void fetchSceneMsg(final int type, final String orderId, final NetRequestCallback<MsgBoxData> callback) {
        MainThreadScheduler.post(new Runnable() {
            @Override
            public void run() {
                NetRequest request = new NetRequest.Builder()
                        .setUri("dGetSceneMsg/index")
                        .setThreadType(threadType)
                        .addParam("oid", orderId)
                        .addParam("type", type)
                        .addParam("city_id", LocationService.getInstance().getCityId())
                        .build();
                NetManager.getInstance().sendRequest(request, callback);
            }
        });
    }
}
