package com.didi.sdk.keyreport.unity.fromserver;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** How drivers voted on a road-report event: still there, or gone. */
public class EventVoteDetail extends BaseNetResponse {
    /**
     * Plain ints, so a count that is never set reads as 0, not null.
     */
    public int upCount;
    public int downCount;
}
