/*
 * Callback pair through which HTTP results arrive: parsed data on success, an ErrorBean on
 * failure.
 */
package com.didichuxing.tracklib.component.http.listener;

import com.didichuxing.tracklib.component.http.ErrorBean;

public interface HttpCallback<V> {
    /**
     * 成功数据回调接口
     */
    void onSuccess(V v);

    /**
     * 失败回调接口
     */
    void onFailure(ErrorBean e);
}
