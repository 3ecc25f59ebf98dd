package com.didi.sdk.keyreport.userexp.entry;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The server's answer to a comment or like: the comment and its like count. */
public class ExpPostCommentEntry extends BaseNetResponse {
    public String commentId;
    /**
     * The like count as the server returns it after the change.
     */
    public int greatCount;
}
