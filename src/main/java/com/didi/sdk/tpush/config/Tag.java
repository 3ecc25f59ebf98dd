/*
 * Pairs a name with an integer priority; neither changes after construction.
 */
package com.didi.sdk.tpush.config;

public class Tag {
    private String name;
    /**
     * The only constructor always overwrites this -1 default.
     */
    private int priority = -1;

    public Tag(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public String getName() {
        return this.name;
    }

    public int getPriority() {
        return this.priority;
    }
}
