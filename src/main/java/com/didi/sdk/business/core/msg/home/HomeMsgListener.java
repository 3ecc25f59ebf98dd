/*
 * Declares message type 90000 as this listener's target and hands each received message's HomeMsg
 * payload straight to MsgHandler.handle, with no checks of its own.
 */
package com.didi.sdk.business.core.msg.home;

import com.didi.sdk.business.api.messaging.DmcDiPushListener;
import com.didi.sdk.business.api.dmc.DmcMessage;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.registerpush.MsgHandler;

public class HomeMsgListener implements DmcDiPushListener<HomeMsg> {
    @Override
    public void onReceived(DmcMessage<HomeMsg> homeMsgDmcMessage) {
        MsgHandler.handle(homeMsgDmcMessage.data);
    }

    @Override
    public int[] getTargetMsgTypes() {
        return new int[] {
                90000
        };
    }
}
