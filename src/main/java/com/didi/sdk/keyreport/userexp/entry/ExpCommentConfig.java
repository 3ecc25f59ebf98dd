package com.didi.sdk.keyreport.userexp.entry;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** How comments may be written: the longest comment and the input's hint. */
public class ExpCommentConfig extends BaseNetResponse {
    /**
     * A plain int that is 0 when unset; hint is a reference and may be null.
     */
    public int maxLength;
    public String hint;
}
