/*
 * Holds one client's connection target, app credentials, two tags, location and device details,
 * assembled through a chained Builder. Each Builder setter stores one value and returns the same
 * Builder. build() hands the Builder to the constructor, which copies every field across without
 * checks. SystemInfo.collect fills operating system, carrier, network and identifier details from
 * a Context, and its result reaches DeviceInfo only through setSystemInfo.
 */
package com.didi.sdk.tpush.config;

import android.content.Context;
import android.os.Build;

import com.didi.sdk.util.NetworkUtil;
import com.didichuxing.security.safecollector.DeviceCollector;

public final class DeviceInfo {

    /**
     * 上下文
     */
    public Context context;

    /**
     * 应用ID
     */
    public String appId;


    /**
     * 应用KEY
     */
    public String appKey;


    /**
     * 地址
     */
    public String host;

    /**
     * 端口
     */
    public int port;

    /**
     * 主要标签
     */
    public Tag primaryTag;

    /**
     * 次要标签
     */
    public Tag secondaryTag;

    /**
     * 纬度
     */
    public double latitude;


    /**
     * 经度
     */
    public double longitude;

    /**
     * 制造商
     */
    public String manufacturer;

    /**
     * 型号
     */
    public String model;


    /**
     * 系统信息
     */
    public SystemInfo systemInfo;

    /**
     * Copies values field by field, so reassigning a Builder field later does not change this
     * object. Values never set keep Java defaults, such as null for strings, tags and systemInfo,
     * and 0 for port, latitude and longitude.
     */
    public DeviceInfo(Builder builder) {
        context = builder.context;
        appId = builder.appId;
        appKey = builder.appKey;
        port = builder.port;
        host = builder.host;
        primaryTag = builder.primaryTag;
        secondaryTag = builder.secondaryTag;
        latitude = builder.latitude;
        longitude = builder.longitude;
        // manufacturer and model are private in Builder but readable here because Builder is
        // nested in this class.
        manufacturer = builder.manufacturer;
        model = builder.model;
        systemInfo = builder.systemInfo;
    }

    public static class SystemInfo {

        /**
         * 系统名称
         */
        public String osName;

        /**
         * 系统版本
         */
        public String osVersion;

        /**
         * 运营商
         */
        public String carrier;

        /**
         * 互联网状态
         */
        public String[] networkInfo;

        /**
         * IMSI
         */
        public String imsi;

        /**
         * IMEI
         */
        public String imei;


        /**
         * 设备ID
         */
        public String deviceId;

        /**
         * 收集信息
         */
        public static SystemInfo collect(Context context) {
            SystemInfo systemInfo = new SystemInfo();
            String[] netWorkInfo = NetworkUtil.getNetworkInfo(context);
            // osName is a fixed string here, not read from the device.
            systemInfo.osName = "android";
            systemInfo.deviceId = DeviceCollector.getDeviceId(context);
            // This field is filled by its own getNetworkInfo call, separate from the local array
            // that supplies imei and imsi below.
            systemInfo.networkInfo = NetworkUtil.getNetworkInfo(context);
            // Reads indices 1 and 0 of the local array, so it must hold at least two entries.
            // Index 1 gives imsi and index 0 gives imei, and a null entry is stored as an empty
            // string instead.
            systemInfo.imsi = netWorkInfo[1] == null ? "" : netWorkInfo[1];
            systemInfo.imei = netWorkInfo[0] == null ? "" : netWorkInfo[0];
            systemInfo.osVersion = Build.VERSION.RELEASE;
            systemInfo.carrier = NetworkUtil.getCarrier(context);
            return systemInfo;
        }
    }

    /**
     * Most fields are public and can be assigned directly, but manufacturer and model can be set
     * only through their setters. Every setter returns this, so calls chain, as in new
     * Builder().setHost(h).setPort(p).build().
     */
    public static class Builder {
        /**
         * 上下文
         */
        public Context context;

        /**
         * 应用ID
         */
        public String appId;


        /**
         * 标记
         */
        public String appKey;

        /**
         * 地址
         */
        public String host;

        /**
         * 端口
         */
        public int port;

        /**
         * 纬度
         */
        public double latitude;


        /**
         * 经度
         */
        public double longitude;

        /**
         * 制造商
         */
        private String manufacturer;

        /**
         * 型号
         */
        private String model;

        public Tag primaryTag;

        public Tag secondaryTag;


        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setSecondaryTag(Tag secondaryTag) {
            this.secondaryTag = secondaryTag;
            return this;
        }

        public Builder setPrimaryTag(Tag primaryTag) {
            this.primaryTag = primaryTag;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }


        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        /**
         * Not collected automatically: it stays null unless setSystemInfo is called, for example
         * with SystemInfo.collect(context).
         */
        public SystemInfo systemInfo;

        public Builder setSystemInfo(SystemInfo systemInfo) {
            this.systemInfo = systemInfo;
            return this;
        }

        /**
         * Does no validation. Each call returns a new DeviceInfo built from the current values, so
         * one Builder can produce several objects.
         */
        public DeviceInfo build() {
            return new DeviceInfo(this);
        }
    }
}
