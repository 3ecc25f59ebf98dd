package com.didichuxing.foundation.rpc;

import java.io.IOException;

/** Stand-in for the RPC framework's service: a call's answer comes back to its callback. */
public interface RpcService {
    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException exception);
    }
}
