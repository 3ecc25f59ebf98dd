package com.didi.drn.download.pkg

/**
 * 下载工具 tag
 */
internal const val TAG = "DRN-Bundle-Download"
