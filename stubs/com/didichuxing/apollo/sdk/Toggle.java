package com.didichuxing.apollo.sdk;

import java.util.Map;

/**
 * Stand-in for the remote-toggle SDK's toggle as lookups return it.
 */
public class Toggle extends ApolloToggle implements IToggle {
    Toggle(String name, boolean allow, Map<String, ?> params) {
        super(name, allow, params);
    }
}
