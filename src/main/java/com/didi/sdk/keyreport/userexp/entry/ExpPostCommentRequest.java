package com.didi.sdk.keyreport.userexp.entry;

/** A comment to post on a road-report event. */
public class ExpPostCommentRequest {
    /**
     * The event being commented on; content holds the comment text.
     */
    public String eventId;
    public String content;
}
