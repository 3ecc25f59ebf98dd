/*
 * Holds tuning values: retry counts, heartbeat and timeout lengths, buffer, chunk and message
 * sizes, and key, block and signature lengths. Each public field starts from a private constant
 * and can be changed per instance. Factory.create returns a fresh instance holding these defaults.
 */
package com.didi.sdk.tpush.config;

/****** 推送Config *******/
public class PushConfig {

    //版本
    private static final int VERSION = 1;

    //连接失败重试次数
    private static final int CONNECT_RETRY = 5;

    private static final int ATTEMPTS_LIMIT = 3;

    //心跳间隔
    private static final int HEARTBEAT_INTERVAL = 15;

    //心跳超时
    private static final int HEARTBEAT_SECONDS = 2 * 60;

    //ping超时重试次数
    private static final int PING_RETRY = 5;

    //超时时间
    private static final int TIMEOUT_SECONDS = 30;

    //超时时间
    private static final int IDLE_TIMEOUT = 30;

    private static final int BLOCK_SIZE = 16;

    //AES密钥长度
    private static final int AES_KEY_LENGTH = 16;

    //签名长度
    private static final int SIGNATURE_SIZE = 128;

    //try重试次数
    private static final int RETRY_COUNT = 5;

    private static final int MAX_PACKET_SIZE = 1024;


    private static final int CHUNK_SIZE = 1024;

    /**
     * 100 * 1024 gives 102400, the default for maxMessageSize.
     */
    private static final int MAX_FILE_SIZE = 100 * 1024;

    private static final int MAX_CONNECTIONS = 5;

    private static final int MAX_SESSIONS = 5;

    private static final int BUFFER_SIZE = 1024;


    public int sendBufferSize = BUFFER_SIZE;

    public int receiveBufferSize = BUFFER_SIZE;

    /**
     * Several fields share one constant: maxRetries and ackRetries both start at RETRY_COUNT (5),
     * and maxReconnects and connectRetries both start at CONNECT_RETRY (5).
     */
    public int maxRetries = RETRY_COUNT;

    public int maxReconnects = CONNECT_RETRY;

    public int timeoutSeconds = TIMEOUT_SECONDS;

    /**
     * Takes its default from ATTEMPTS_LIMIT, so it starts at 3.
     */
    public int backoffFactor = ATTEMPTS_LIMIT;

    public int pingTimes = PING_RETRY;

    public int maxMessageSize = MAX_FILE_SIZE;

    public int chunkSize = CHUNK_SIZE;

    public int protocolVersion = VERSION;

    public int ackRetries = RETRY_COUNT;

    public int connectRetries = CONNECT_RETRY;

    public int heartbeatInterval = HEARTBEAT_INTERVAL;

    public int keyLength = AES_KEY_LENGTH;

    /**
     * Starts at 2 * 60, which is 120.
     */
    public int heartbeatTimeout = HEARTBEAT_SECONDS;

    public int idleTimeout = IDLE_TIMEOUT;

    public int blockSize = BLOCK_SIZE;

    public int signatureLength = SIGNATURE_SIZE;


    public static class Factory {

        /**
         * 创建Config
         */
        public static PushConfig create() {
            // Every call builds a new instance, so changes to one config never affect another.
            return new PushConfig();
        }


    }
}
