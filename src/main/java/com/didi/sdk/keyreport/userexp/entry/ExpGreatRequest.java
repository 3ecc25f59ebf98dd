package com.didi.sdk.keyreport.userexp.entry;

/** A like to add to or take from a road-report event's comment. */
public class ExpGreatRequest {
    /**
     * The same request shape serves both adding and removing a like.
     */
    public String eventId;
    public String commentId;
}
