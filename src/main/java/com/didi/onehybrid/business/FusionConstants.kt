package com.didi.onehybrid.business

/**
 * http header： 跨域控制字段
 */
const val CORS_ALLOW_ORIGIN_HEADER: String = "Access-Control-Allow-Origin"

/**
 * UserAgent 标识
 */
const val USER_AGENT: String = "FusionKit/2.0.0"

/**
 * cache name
 */
const val FUSION_CACHE_NAME: String = "fusioncache"

/**
 * 注入的窗口变量代理对象： window.webDelegate
 */
const val WEB_DELEGATE_NAME: String = "webDelegate"

/**
 * 版本号
 */
const val VERSION_CODE: Int = 202206

/**
 * webAssembler 名称
 */
const val WEB_ASSEMBLER_NAME: String = "webAssembler"

/**
 * whiteChecker 名称
 */
const val WHITE_CHECKER_NAME: String = "whiteChecker"

/**
 * 离线包类型
 */
const val OFFLINE_MODE: Int = 1

/**
 * 离线包被激活
 */
const val ACTIVE_STATE: String = "1"

/**
 * 离线包未被激活
 */
const val INACTIVE_STATE: String = "0"

/**
 * 离线包来源: net 在线(正常)加载
 */
const val NET_SOURCE: String = "net"

/**
 * 离线包来源: offline 离线包加载
 */
const val OFFLINE_SOURCE: String = "offline"

/**
 * 离线包来源: cache
 */
const val CACHE_TYPE: String = "cache"

/**
 * 离线包来源标记
 */
const val FUSION_SOURCE_KEY: String = "fusion_source"

/**
 * 离线包类型
 */
const val SOURCE_OFFLINE_TYPE: Int = 2

/**
 * 离线包事件类型
 */
const val OFFLINE_EVENT_TYPE_KEY: String = "fusion_offline_event_type"

/**
 * 离线包事件
 */
const val OFFLINE_EVENT_KEY: String = "fusion_offline_event"

/**
 * 网页性能指标名称
 */
const val WEB_PERFORMANCE_EVENT: String = "tech_fusion_web_performace"

/**
 * web 敏感 url 参数
 */
const val URL_SENSITIVE_PARAM_KEY: String = "fusion_url_sensitive_param"

/**
 * 开关
 */
const val DEBUG_MONITOR_ENABLE: String = "webview_debug_monitor_enable"

/**
 * 离线缓存限制大小 150Mb
 */
const val MAX_CACHE_SIZE: Long = 150 * 1024 * 1024

/**
 * 磁盘缓存的类型
 */
const val DISK_CACHE_TYPE: Int = 1

/**
 * zero
 */
const val ZERO_MULTIPLIER: Float = 0f

/**
 * 低内存下的最大容量倍数
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER: Float = 0.1f

/**
 * 参数异常
 */
const val ERROR_CODE_INVALID_ARGUMENTS: String = "400"

/**
 * 错误码 403
 */
const val ERROR_CODE_FORBIDDEN: String = "403"

/**
 * web 接口定义不存在
 */
const val ERROR_CODE_NO_INTERFACE: String = "401"

/**
 * 模块不存在
 */
const val ERROR_CODE_NO_MODULE: String = "402"

/**
 * 统一处理 callback 返回的错误码
 */
const val ERROR_CODE_CALLBACK: Int = 10023

/**
 * 敏感参数监控上报
 */
const val SENSITIVE_PARAM_MONITOR_EVENT: String = "tech_sensitive_param_monitor"

/**
 * web 敏感参数Key
 */
const val SENSITIVE_PARAM_KEY: String = "param_key"

/**
 * web 敏感参数值
 */
const val SENSITIVE_PARAM_VALUE: String = "param_value"

/**
 * web 敏感字段的来源
 */
const val SENSITIVE_PARAM: String = "param"

/**
 * web 敏感参数 path
 */
const val SENSITIVE_PARAM_PATH: String = "path"

/**
 * web敏感参数 from
 */
const val SENSITIVE_PARAM_FROM: String = "from"

/**
 * Type codes are plain ints, so 11 and 4 share one space with the 0 to 3 codes below and must not
 * collide.
 */
const val TYPE_ELEVEN: Int = 11

/**
 * Written in hex like the codes below, 0x004 is simply 4.
 */
const val TYPE_FOUR: Int = 0x004

/**
 * webView type : 0
 */
const val TYPE_ZERO: Int = 0x000

/**
 * webView type : 1
 */
const val TYPE_ONE: Int = 0x001

/**
 * webView type : 2
 */
const val TYPE_TWO: Int = 0x002

/**
 * webView type : 3
 */
const val TYPE_THREE: Int = 0x003

/**
 * 默认值 5
 */
const val DEFAULT_LIMIT: Int = 5

/**
 * 注入性能指标的脚本模板
 */
const val WEB_METRICS_SCRIPT: String = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();"
