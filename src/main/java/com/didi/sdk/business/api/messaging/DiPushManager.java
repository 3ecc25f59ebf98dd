package com.didi.sdk.business.api.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.business.api.ApiLogHelper;
import com.didi.sdk.business.api.AppContextProvider;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.dmc.DmcMessage;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didi.sdk.foundation.push.PushConstants;
import com.didi.sdk.foundation.push.PushFlavorConfig;
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener;
import com.didi.sdk.foundation.push.didi.listener.base.AbsDiPushListener;
import com.didi.sdk.foundation.push.didi.util.IdleWorker;
import com.didi.sdk.push.ByteArrayPushResponse;
import com.didi.sdk.push.PushClient;
import com.didi.sdk.push.PushKey;
import com.didi.sdk.push.PushReceiveListener;
import com.didi.sdk.tools.utils.MainThreadScheduler;
import com.squareup.wire.Wire;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The push bus: keeps the push listeners, runs the push connection that the PushConfig names and
 * hands each message that arrives to the listeners of its type (a DMC message decoded into a
 * DmcMessage, a common message as its text).
 */
public final class DiPushManager {

    private static final String TAG = "DiPushManager";
    private static final DiPushManager INSTANCE = new DiPushManager();

    /**
     * Copy-on-write lists let delivery on the main thread walk them while others register or
     * release.
     */
    private final List<DmcDiPushListener<?>> dmcListeners = new CopyOnWriteArrayList<>();
    private final List<CommonDiPushListener> commonListeners = new CopyOnWriteArrayList<>();
    private final List<PushReceiveListener<ByteArrayPushResponse>> appPushListeners = new CopyOnWriteArrayList<>();
    private IdleWorker connectWorker;
    /** Counts starts and stops; a connect of an earlier one is dropped. */
    private final AtomicInteger starts = new AtomicInteger();
    /**
     * Message types already handed to PushClient; each gets the shared receiver once.
     */
    private final Set<Integer> receivedTypes = new CopyOnWriteArraySet<>();
    /**
     * One receiver instance for every type listened to.
     */
    private final PushReceiveListener<ByteArrayPushResponse> receiver = this::onPush;

    private volatile PushConfig pushConfig;
    private volatile boolean initialized;

    private DiPushManager() {
    }

    public static DiPushManager getInstance() {
        return INSTANCE;
    }

    public PushConfig getPushConfig() {
        return pushConfig;
    }

    public void register(DmcDiPushListener<?> listener) {
        // The same DMC listener is kept once.
        if (!dmcListeners.contains(listener)) {
            dmcListeners.add(listener);
        }
    }

    /** Takes the app push messages of the listener's push type. */
    public void register(AbsDiPushListener<?> listener) {
        // The listener serves as both its own push key and the receiver.
        PushClient.getClient().addReceiver(listener, listener);
        appPushListeners.add(listener);
    }

    public void unregister(DmcDiPushListener<?> listener) {
        dmcListeners.remove(listener);
    }

    public void registerPushListener(CommonDiPushListener listener) {
        if (!commonListeners.contains(listener)) {
            commonListeners.add(listener);
        }
        // Called even for a listener already present; listenTo skips types already registered.
        listenTo(listener.getTargetMsgType());
    }

    public void unregisterPushListener(CommonDiPushListener listener) {
        // The type stays registered with PushClient; its messages still arrive and reach no one.
        commonListeners.remove(listener);
    }

    public void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    /** Registers the listeners the app declares as services and starts taking DMC messages. */
    private synchronized void init() {
        if (initialized) {
            return;
        }
        // Set before the loading below, so a start reached again on this thread during that
        // loading returns at once instead of loading twice.
        initialized = true;
        PushClient.getClient().setKickOffListener(this::onKickOff);
        // The DMC type is always listened to, whether or not a DMC listener exists.
        listenTo(MsgType.kMsgTypeUnifyReq.getValue());
        for (CommonDiPushListener l : ServiceLoader.load(CommonDiPushListener.class)) {
            registerPushListener(l);
        }
        for (DmcDiPushListener<?> l : ServiceLoader.load(DmcDiPushListener.class)) {
            register(l);
        }
        for (PushReceiveListener<?> l : ServiceLoader.load(PushReceiveListener.class)) {
            // Only listeners that are also push keys are added; each is its own key.
            if (l instanceof PushKey) {
                @SuppressWarnings("unchecked")
                PushReceiveListener<ByteArrayPushResponse> receiver = (PushReceiveListener<ByteArrayPushResponse>) l;
                PushClient.getClient().addReceiver((PushKey) l, receiver);
                appPushListeners.add(receiver);
            }
        }
    }

    /** Connects to the configured push host (host[:port]) in the background. */
    public void start() {
        init();
        // Connects once the main thread is idle (at the latest after a few seconds), off the start's
        // way, with the config it was started with; a later start or stop replaces it.
        if (connectWorker != null) {
            // Cancels a connect still waiting for idle; one already running is dropped by the
            // start count below.
            connectWorker.stop();
        }
        int start = starts.incrementAndGet();
        // Read once here, so a later setPushConfig only counts from the next start.
        PushConfig config = pushConfig;
        // On its own thread so neither the caller nor the main thread waits on the network.
        connectWorker = new IdleWorker(() -> new Thread(() -> connect(config, start), "push-connect").start());
        connectWorker.start();
    }

    /**
     * The server kicked the connection off: a new push ticket is asked for; with it the connection
     * is made again, without it the push stays off line and says so.
     */
    private void onKickOff() {
        PushFlavorConfig.addPushOnKickOffError(new PushConnStateListener.Callback() {
            @Override
            public void onSuccess() {
                // A fresh start with a new start number, so any earlier pending connect is
                // dropped.
                start();
            }

            @Override
            public void onFailure(int errno) {
                ApiLogHelper.getInstance().log(TAG, "no push ticket after a kick-off: " + errno);
                stop();
                onMain(() -> notifyStatus(false));
            }
        });
    }

    private void stop() {
        // Makes any pending connect, and the status it would tell, stale.
        starts.incrementAndGet();
        boolean was = PushClient.getClient().isConnected();
        PushClient.getClient().stop();
        // Offline is told only if it was connected, so repeated stops broadcast it once.
        if (was) {
            onMain(() -> notifyStatus(false));
        }
    }

    /** Stops and forgets every listener; a later start registers the declared ones again. */
    public synchronized void release() {
        stop();
        dmcListeners.clear();
        commonListeners.clear();
        for (PushReceiveListener<ByteArrayPushResponse> l : appPushListeners) {
            // The cast holds because both register paths add only listeners that are push keys.
            PushClient.getClient().removeReceiver((PushKey) l, l);
        }
        appPushListeners.clear();
        // Lets the next start run init again. receivedTypes is kept, as are the receivers for
        // those types, so listenTo does not add them a second time.
        initialized = false;
    }

    private void connect(PushConfig config, int start) {
        // One connect at a time, checked against the latest start while holding the lock.
        synchronized (starts) {
            if (start == starts.get()) {
                connectTo(config, start);
            }
        }
    }

    private void connectTo(PushConfig config, int start) {
        PushClient.Option option = PushClient.getClient().getOption();
        if (config != null) {
            String host = config.getPushHost();
            // The last colon splits host and port: "push.host:8443" gives port 8443; no colon
            // gives 443. A colon at index 0 leaves the whole string as host. The part after the
            // colon must be a number.
            int colon = host.lastIndexOf(':');
            option.host = colon > 0 ? host.substring(0, colon) : host;
            option.port = colon > 0 ? Integer.parseInt(host.substring(colon + 1)) : 443;
        }
        String ticket = DriverInfoService.getInstance().getTicket();
        // Without a ticket the connect still runs, with an empty token.
        option.token = ticket != null ? ticket : "";
        boolean connected = PushClient.getClient().start();
        ApiLogHelper.getInstance().log(TAG, "connect " + option.host + ":" + option.port + " -> " + connected);
        onMain(() -> {
            // Checked again on the main thread, since a stop may have come while connecting; only
            // the latest start tells its status.
            if (start == starts.get()) {
                notifyStatus(connected);
            }
        });
    }

    private void listenTo(int msgType) {
        // add is false for a type already present, so a second addReceiver never happens.
        if (receivedTypes.add(msgType)) {
            PushClient.getClient().addReceiver(PushKey.Creator.createPushMsgKey(msgType), receiver);
        }
    }

    private void onPush(ByteArrayPushResponse response) {
        if (response.getMsgType() == MsgType.kMsgTypeUnifyReq.getValue()) {
            try {
                // Decoded here on the push thread; only the listeners run on the main thread. A
                // message that fails to decode is logged and dropped.
                UnifyReq req = new Wire().parseFrom(response.getOriginData(), UnifyReq.class);
                onMain(() -> deliverDmc(req));
            } catch (Exception e) {
                ApiLogHelper.getInstance().error(TAG, "bad DMC message", e);
            }
        } else {
            // Every other type is handed on as UTF-8 text.
            String text = new String(response.getOriginData(), StandardCharsets.UTF_8);
            onMain(() -> deliverCommon(response.getMsgType(), text));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliverDmc(UnifyReq req) {
        int type;
        try {
            // The type comes as a string; a message whose type is not a number reaches no
            // listener.
            type = Integer.parseInt(req.msg_type);
        } catch (NumberFormatException e) {
            ApiLogHelper.getInstance().log(TAG, "DMC message without a numeric type: " + req.msg_type);
            return;
        }
        for (DmcDiPushListener listener : dmcListeners) {
            for (int target : listener.getTargetMsgTypes()) {
                if (target == type) {
                    try {
                        // A listener that throws is logged, and the rest are still told.
                        listener.onReceived(new DmcMessage(req, listener));
                    } catch (RuntimeException e) {
                        ApiLogHelper.getInstance().error(TAG, "DMC listener failed on " + type, e);
                    }
                    // One delivery per listener, even if it lists the same type twice.
                    break;
                }
            }
        }
    }

    private void deliverCommon(int type, String msg) {
        for (CommonDiPushListener listener : commonListeners) {
            if (listener.getTargetMsgType() == type) {
                try {
                    // A listener that throws is logged, and the rest are still told.
                    listener.onReceived(msg);
                } catch (Exception e) {
                    ApiLogHelper.getInstance().error(TAG, "push listener failed on " + type, e);
                }
            }
        }
    }

    /** The link going on line or off line, told to the app by broadcast. */
    private void notifyStatus(boolean connected) {
        Context context = AppContextProvider.getInstance().getAppContext();
        if (context != null) {
            // The package limits the broadcast to this app.
            context.sendBroadcast(new Intent(connected ? PushConstants.ACTION_PUSH_CONNECTED
                    : PushConstants.ACTION_LINK_STATE_OFFLINE).setPackage(context.getPackageName()));
        }
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Already on main, so it runs at once, before the caller goes on; from any other
            // thread it is posted and runs later.
            r.run();
        } else {
            MainThreadScheduler.post(r);
        }
    }
}
