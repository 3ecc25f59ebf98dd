package com.didi.sdk.keyreport.userexp.entry;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.List;

/** A page of an event's comments. */
public class ExpCommentResult extends BaseNetResponse {
    /**
     * A reference field, null unless the response fills it.
     */
    public List<Comment> comments;

    public static class Comment {
        public String commentId;
        public String content;
        /**
         * The comment's like count, 0 when unset.
         */
        public int greatCount;
    }
}
