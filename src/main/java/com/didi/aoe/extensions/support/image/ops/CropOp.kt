package com.didi.aoe.extensions.support.image.ops

/**
 * 用于裁剪图片的Op
 */
class CropOp
