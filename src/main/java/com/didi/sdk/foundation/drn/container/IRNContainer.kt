/*
 * Callbacks a React Native container gets on load success or failure, plus its module name.
 */
package com.didi.sdk.foundation.drn.container

import com.didi.drn.business.delegate.LoadResult

interface IRNContainer {
    // 加载成功
    fun onLoadSuccess(result: LoadResult?)

    // 加载失败
    fun onLoadError(result: LoadResult?)

    // 与RN 组件名，比如：hhdriver_base/hhdriver_mine
    fun getModuleName(): String
}
