package com.didichuxing.foundation.rpc.annotation;

/**
 * Stand-in for the RPC framework's choice of the thread a response is delivered on.
 */
public enum ThreadType {
    MAIN, WORKER
}
