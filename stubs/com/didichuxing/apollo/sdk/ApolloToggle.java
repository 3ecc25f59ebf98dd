package com.didichuxing.apollo.sdk;

import java.util.Map;

/**
 * Stand-in for the remote-toggle SDK's toggle type that change listeners receive.
 */
public class ApolloToggle extends ApolloInfo {
    ApolloToggle(String name, boolean allow, Map<String, ?> params) {
        super(name, allow, params);
    }
}
