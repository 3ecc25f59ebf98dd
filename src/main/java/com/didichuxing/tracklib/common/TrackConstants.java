/*
 * Groups the library's shared constants: a version and placeholder string, storage key and file
 * names, network limits, configuration keys, and several sets of integer codes held in nested
 * interfaces. Fields in an interface are implicitly public, static and final, so each code here is
 * a compile-time constant that Java inlines into the classes reading it. Changing a value
 * therefore needs those classes rebuilt. The class holds no state and runs no logic.
 */
package com.didichuxing.tracklib.common;

/**
 * Track SDK 常量配置类
 * <p>
 * 1. 版本号、默认值
 * 2. 错误码、结果码
 * 3. 事件类型、状态码
 * 4. 存储键名、默认配置
 * 5. 网络配置、缓存配置
 */
public class TrackConstants {

    // ==================== 版本号 ====================

    /**
     * SDK 版本号
     */
    public static final String SDK_VERSION = "CJ-1.0.0";

    // ==================== 默认值 ====================

    /**
     * 未设置值标记
     */
    public static final String NOT_SET = "-1";

    // ==================== 错误码 ====================

    /**
     * 通用错误码
     */
    public interface ErrorCode {

        /**
         * Error codes run from 0 to 4 plus two negative values, and each value is distinct.
         */
        int ERROR_0 = 0;

        int ERROR_1 = 1;

        int ERROR_2 = 2;

        int ERROR_3 = 3;

        int ERROR_4 = 4;

        /**
         * The negative codes sit outside the 0 to 4 run, so a test such as code > 0 excludes them
         * while code != 0 does not.
         */
        int ERROR_NEG_1 = -1;

        int ERROR_NEG_2 = -2;
    }

    // ==================== 结果代码 ====================

    /**
     * 结果代码
     */
    public interface ResultCode {

        /**
         * RESULT_OK is 0, the same number as ERROR_0, so a raw int alone cannot show which set it
         * came from.
         */
        int RESULT_OK = 0;

        int RESULT_1 = 1;

        int RESULT_2 = 2;

        int RESULT_3 = 3;

        int RESULT_4 = 4;

        /**
         * The result codes jump from 4 to 9, so a loop over 0 to 4 misses RESULT_9.
         */
        int RESULT_9 = 9;
    }

    // ==================== 限制范围 ====================

    /**
     * 限制范围配置
     */
    public interface LimitRange {

        /**
         * The values are declared out of numeric order; sorted, they are -200, -100, 0, 100, 200,
         * symmetric about ZERO.
         */
        int NEG_100 = -100;

        int NEG_200 = -200;

        int POS_200 = 200;

        int POS_100 = 100;

        int ZERO = 0;
    }

    // ==================== 事件类型 ====================

    /**
     * 事件类型
     */
    public interface EventType {

        /**
         * Event codes form the unbroken run 0 to 5, six values in all.
         */
        int EVENT_0 = 0;

        int EVENT_1 = 1;

        int EVENT_2 = 2;

        int EVENT_3 = 3;

        int EVENT_4 = 4;

        int EVENT_5 = 5;
    }

    // ==================== 状态码定义 ====================

    /**
     * 状态码定义
     */
    public interface State {

        /**
         * STATE_NONE is -1 and the other states start at 1, so no state uses 0, and a
         * zero-initialised int field matches none of them.
         */
        int STATE_NONE = -1;

        int STATE_1 = 1;

        int STATE_2 = 2;

        int STATE_3 = 3;

        int STATE_4 = 4;
    }

    // ==================== 其他常量 ====================

    /**
     * 等级定义
     */
    public interface Level {

        int LEVEL_1 = 1;

        int LEVEL_2 = 2;

        int LEVEL_3 = 3;
    }

    /**
     * 选项类型
     */
    public interface OptionType {

        /**
         * OptionType and Mode both use 1 and 2, so their values overlap and only the context tells
         * them apart.
         */
        int OPTION_FIRST = 1;

        int OPTION_SECOND = 2;
    }

    /**
     * 模式定义
     */
    public interface Mode {

        int MODE_FIRST = 1;

        int MODE_SECOND = 2;
    }

    // ==================== 存储键名 ====================

    /**
     * SharedPreferences 键名定义
     */
    // 司机坐标
    public static final String PREF_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";
    // 司机国家
    public static final String PREF_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";
    // 司机信息
    public static final String PREF_DRIVER_INFO = "SP_DRIVER_INFO";
    // 司机姓名
    public static final String PREF_DRIVER_NAME = "SP_DRIVER_NAME";
    // 预警数据版本
    public static final String PREF_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";
    // 设备 ID 键名
    public static final String DEVICE_ID_KEY = "device_id";

    /**
     * 文件定义
     */
    public static final String STORAGE_DIR = "/security_tracker/";
    // 设备 ID 文件名
    public static final String DEVICE_ID_FILE = "device_id.txt";

    // 预警数据
    public static final String PREF_WARN_DATA = "SP_KEY_WARN_DATA";
    // 上次预警城市
    public static final String PREF_LAST_WARN_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";
    // 后台事件
    public static final String PREF_EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";
    // 电话事件
    public static final String PREF_EVENT_PHONE = "SP_EVENT_PHONE";
    // 通话记录
    public static final String PREF_CALL_RECORD = "SP_CALL_RECORD";
    // ContentProvider
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";
    // 设备 ID 字段名
    public static final String DEVICE_ID_COLUMN = "COLUMN_DEVICE_ID";

    /**
     * MMKV 存储配置
     */
    public interface MmkvConfig {

        /**
         * MMKV 实例名称
         */
        String MMKV_NAME = "security_tracker_mmkv";
    }

    /**
     * 数据库存储配置
     */
    public interface StorageConfig {

        /**
         * 请求数据存储名称
         */
        String REQUESTS_NAME = "security_tracker_requests";

        /**
         * 数据库名
         */
        String DB_NAME = "security_tracker_database";
    }

    // ==================== 字符集 ====================

    /**
     * 字符编码定义
     */
    public static final String CHARSET_UTF8 = "UTF-8";

    // ==================== 网络配置 ====================

    /**
     * 网络请求相关配置常量
     */
    public interface NetworkConfig {
        /**
         * 网络请求超时时间
         */
        int TIMEOUT_MS = 5000;

        /**
         * 最大重试次数
         */
        int MAX_RETRY = 3;

        /**
         * 批量处理大小
         */
        int BATCH_SIZE = 10;
    }

    // ==================== 配置键常量 ====================

    /**
     * 配置键常量
     */
    public interface ConfigKeys {
        /**
         * 网络缓存开关键
         */
        String KEY_NETWORK_CACHE = "enable_network_cache";

        /**
         * 日志开关键
         */
        String KEY_LOG_ENABLE = "enable_log";

        /**
         * 传感器模型配置
         */
        String KEY_SENSOR_MODEL = "tracks_sensor_model_config";

        /**
         * 防分心动作开启
         */
        String KEY_EXEMPT_DISTRACTION = "tracks_open_exempt_distraction";

        /**
         * 普通打点限频配置
         */

        String KEY_COMMON_LIMIT = "omega_limit_common";

        /**
         * 心跳打点限频配置
         */
        String KEY_HEART_BEAT_LIMIT = "omega_limit_heart_beat";

        /**
         * android版本 map配置
         */
        String KEY_CONFIG_MAP = "tracks_open_config_map_android";

        /**
         * 业务配置
         */
        String KEY_BIZ_CONFIG = "tracks_biz_config_android";

        /**
         * 打点限频配置
         */
        String KEY_LIMIT_MAP = "tracks_config_limit_map";

        /**
         * FLAG_A and FLAG_B are separate bits, so they can be combined with OR: FLAG_A | FLAG_B is
         * 3, and each bit is then tested with &.
         */
        int FLAG_A = 0x00000001;

        int FLAG_B = 0x00000002;

        /**
         * FLAG_C, FLAG_D and FLAG_E each hold 0x1, the same bit as FLAG_A, so a test against any
         * one of them also matches the others.
         */
        int FLAG_C = 0x00000001;

        int FLAG_D = 0x00000001;

        int FLAG_E = 0x00000001;

        /**
         * The size limits are powers of two from 16 to 1024, declared out of order.
         */
        int SIZE_LIMIT_512 = 512;

        int SIZE_LIMIT_256 = 256;

        int SIZE_LIMIT_1024 = 1024;

        int SIZE_LIMIT_128 = 128;

        int SIZE_LIMIT_64 = 64;

        int SIZE_LIMIT_32 = 32;

        int SIZE_LIMIT_16 = 16;

        /**
         * The counts are powers of two as well, and COUNT_32 equals SIZE_LIMIT_32 in value.
         */
        int COUNT_32 = 32;

        int COUNT_8 = 8;

        int COUNT_4 = 4;
    }

}
