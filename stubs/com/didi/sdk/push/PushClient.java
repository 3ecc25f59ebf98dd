package com.didi.sdk.push;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the push long-connection SDK. start() opens a TCP connection to the configured
 * host:port (a failure is reported through upConnectFail); messages handed to receive() are
 * delivered to the receivers registered for their type; kickOff() is the server ending the
 * connection (the ticket signed in elsewhere), reported to the kick-off listener. No push protocol
 * is spoken.
 */
public final class PushClient {

    private static final PushClient CLIENT = new PushClient();

    private final Option option = new Option();
    private final Map<Long, List<PushReceiveListener<ByteArrayPushResponse>>> receivers = new ConcurrentHashMap<>();
    private volatile Socket socket;
    private volatile KickOffListener kickOffListener;

    public static PushClient getClient() {
        return CLIENT;
    }

    public Option getOption() {
        return option;
    }

    /** Connects to option.host:option.port within option.timeoutMs; false when that fails. */
    public synchronized boolean start() {
        stop();
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(option.host, option.port), option.timeoutMs);
            socket = s;
            return true;
        } catch (IOException | IllegalArgumentException e) {
            Map<String, Object> event = new HashMap<>();
            event.put("host", option.host);
            event.put("port", option.port);
            event.put("error", e.getClass().getSimpleName());
            _UtilJvmKt.upConnectFail(event);
            return false;
        }
    }

    public synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public void setKickOffListener(KickOffListener listener) {
        kickOffListener = listener;
    }

    /** The server kicks this connection off: it is closed and the kick-off listener hears of it. */
    public void kickOff() {
        stop();
        KickOffListener listener = kickOffListener;
        if (listener != null) {
            listener.onKickOff();
        }
    }

    public void addReceiver(PushKey key, PushReceiveListener<ByteArrayPushResponse> receiver) {
        receivers.computeIfAbsent(key.generateKey(), k -> new CopyOnWriteArrayList<>()).add(receiver);
    }

    public void removeReceiver(PushKey key, PushReceiveListener<ByteArrayPushResponse> receiver) {
        receivers.getOrDefault(key.generateKey(), Collections.emptyList()).remove(receiver);
    }

    /** A message that arrived on the connection: delivered to the receivers of its type. */
    public void receive(int msgType, byte[] data) {
        ByteArrayPushResponse response = new ByteArrayPushResponse(msgType, data);
        for (PushReceiveListener<ByteArrayPushResponse> r
                : receivers.getOrDefault((long) msgType, Collections.emptyList())) {
            r.onReceive(response);
        }
    }

    /** 0 none, 2 IPv6 only, 3 both, 1 IPv4 only: read from this machine's interfaces. */
    public int localIPStackDetect() {
        boolean v4 = false;
        boolean v6 = false;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    v4 |= a instanceof Inet4Address;
                    v6 |= a instanceof Inet6Address && !a.isLinkLocalAddress();
                }
            }
        } catch (IOException ignored) {
        }
        return v4 && v6 ? 3 : v6 ? 2 : v4 ? 1 : 0;
    }

    public interface KickOffListener {
        void onKickOff();
    }

    public static final class Option {
        public String host = "";
        public int port;
        public int timeoutMs = 5000;
        public String token = "";
    }
}
