package com.didi.aoe.extensions.support.tensor

import com.didi.aoe.extensions.support.common.Operator
import com.didi.aoe.extensions.support.tensor.buffer.TensorBuffer

/**
 * 作用于TensorBuffer的Op算子
 */
interface TensorOperator : Operator<TensorBuffer>
