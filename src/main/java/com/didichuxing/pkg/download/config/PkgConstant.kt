/*
 * Gathers the fixed values the offline package download code shares: the update endpoint and its
 * hosts, local cache folder and file names, the polling interval, a log name, and the failure
 * codes it reports. Every numeric error code here is negative and no two are equal.
 */
package com.didichuxing.pkg.download.config

/**
 * 常量
 *
 */
object PkgConstant {

    // 更新接口
    const val UPDATE_API_URL = "/pkgs/getUpdates"

    /**
     * Three candidate update hosts; UPDATE_API_URL begins with a slash, so it is a path to join
     * after one of them.
     */
    const val UPDATE_HOST = "https://offline-pkg.example"
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"

    // 本地默认数据缓存文件夹
    const val CACHE_DIR = "pkgdownload"

    // 数据zip合并缓存文件夹
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    // h5页面路径
    const val H5 = "h5"

    // 本地默认数据zip包名称
    const val LOCAL_ZIP_NAME = "pkgs.zip"

    // 本地配置文件名
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    // 拉取线上配置的间隔
    const val INTERVAL = 60

    // 接口debug页
    const val DEBUG_API_URL = "/debug"

    // SDK未初始化
    const val ERROR_NOT_INIT_CODE = -79971

    // SDK接口init失败
    const val ERROR_SDK_INIT_CODE = -79972

    // 下载zip失败
    const val HTTP_ERROR_CODE = -39979

    // unzip失败
    const val ERROR_UNZIP = -59977

    // 从缓存拿
    const val ERROR_HIT_ZIP = -29977

    // 从zip拿 但zip不存在
    const val ERROR_HIT_ZIP_NO_EXISTS = -39977

    // 本地映射不存在 也没有zip映射
    const val ERROR_LOCAL_UNMAPPED = -39978

    /**
     * Integer code for zip I/O failures, paired with the string tag ERROR_IO_ZIP below.
     */
    const val ERROR_IO_ZIP_CODE = -39980

    /**
     * Text tag for the same zip I/O failure as ERROR_IO_ZIP_CODE.
     */
    const val ERROR_IO_ZIP = "error_io_zip"

    // 删除本地文件失败
    const val ERROR_DELETE_ZIP = -19977

    // merge zip
    const val ERROR_MERGE_ZIP_CODE = -69977

    /**
     * Text tag paired with ERROR_MERGE_ZIP_CODE for failed zip merges.
     */
    const val ERROR_MERGE_ZIP = "error_merge_zip"

    // 命中了zip 但是zip内无最新映射
    const val ERROR_HIT_ZIP_NO_LATEST = -49977

    /**
     * Log name, sharing its text with CACHE_DIR.
     */
    const val LOG_NAME = "pkgdownload"

    // 未知异常
    const val ERROR_HIT_MAGIC_EXCEPTION = -9977
}
