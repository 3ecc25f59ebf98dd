/*
 * Immutable settings for network collection: a tag and name, an interval, a timeout and an expiry
 * each kept with its own TimeUnit, limits for age, batch, buffer and retries, and an enabled flag.
 * DEFAULT comes from the private constructor, while other configurations pass every value to the
 * public one. Timeout and expiry are converted to seconds or milliseconds on each read.
 */
package com.didichuxing.mas.sdk.quality.collect.ditest.agent.android.api.network;

import java.util.concurrent.TimeUnit;

public final class NetworkConfig {

    public static final NetworkConfig DEFAULT = new NetworkConfig();
    private final Object tag;
    private final String name;
    private final long interval;
    private final long timeout;
    private final TimeUnit timeoutUnit;
    private final long expire;
    private final TimeUnit expireUnit;
    private final long maxAge;
    private final int batchSize;
    private final int bufferSize;
    private final boolean enabled;
    private final int retryCount;

    /**
     * Default values are no tag or name, interval 0, timeout 60 seconds, expiry 600 seconds,
     * maxAge 1000, batches of 50, buffer 1024, enabled, and 10 retries.
     */
    private NetworkConfig() {
        super();
        this.tag = null;
        this.name = null;
        this.interval = 0;
        this.timeout = 60;
        this.timeoutUnit = TimeUnit.SECONDS;
        this.expire = 60 * 10;
        this.expireUnit = TimeUnit.SECONDS;
        this.maxAge = 1000;
        this.batchSize = 50;
        this.bufferSize = 1024;
        this.enabled = true;
        this.retryCount = 10;
    }

    public NetworkConfig(Object tag, String name, long interval, long timeout, TimeUnit timeoutUnit, long expire,
            TimeUnit expireUnit, long maxAge, int batchSize, int bufferSize, boolean isEnabled, int retryCount) {
        super();
        this.tag = tag;
        this.name = name;
        this.interval = interval;
        this.timeout = timeout;
        this.timeoutUnit = timeoutUnit;
        this.expire = expire;
        this.expireUnit = expireUnit;
        this.maxAge = maxAge;
        this.batchSize = batchSize;
        this.bufferSize = bufferSize;
        this.enabled = isEnabled;
        this.retryCount = retryCount;
    }

    public Object getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public long getInterval() {
        return interval;
    }

    public long getTimeoutSeconds() {
        // TimeUnit conversion truncates, so 1500 milliseconds reads as 1 second, and values that
        // would overflow saturate at Long.MAX_VALUE.
        return TimeUnit.SECONDS.convert(timeout, timeoutUnit);
    }

    public long getTimeoutMillis() {
        // With DEFAULT, 60 seconds reads as 60000.
        return TimeUnit.MILLISECONDS.convert(timeout, timeoutUnit);
    }

    public long getExpireSeconds() {
        return TimeUnit.SECONDS.convert(expire, expireUnit);
    }

    public long getExpireMillis() {
        // With DEFAULT, 600 seconds reads as 600000.
        return TimeUnit.MILLISECONDS.convert(expire, expireUnit);
    }

    public long getMaxAge() {
        return maxAge;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public String toString() {
        // A null tag, as in DEFAULT, prints as the text null.
        return tag + "";
    }
}
