/*
 * Adapts the RPC library's success and failure callbacks to onData and onError, so subclasses
 * implement only those two and receive the payload or IOException as passed.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

/**
 * 实现了接口的下层Callback包装
 */
public abstract class RpcCallback<T> implements RpcService.Callback<T> {
    @Override
    public void onSuccess(T data) {
        onData(data);
    }

    @Override
    public void onFailure(IOException e) {
        onError(e);
    }

    public abstract void onData(T data);

    public abstract void onError(IOException e);
}
