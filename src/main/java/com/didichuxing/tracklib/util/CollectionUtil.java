package com.didichuxing.tracklib.util;

import com.didichuxing.tracklib.model.TrackRecord;

import java.util.Iterator;
import java.util.Queue;

/** Record-queue upkeep. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** Drops the records older than maxAgeMs; a maxAgeMs of 0 or less keeps them all. */
    public static <T extends TrackRecord> void removeExpired(Queue<T> queue, long maxAgeMs) {
        if (queue == null || maxAgeMs <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // The iterator's remove is used so the queue can change while it is walked.
        for (Iterator<T> it = queue.iterator(); it.hasNext(); ) {
            // A record exactly maxAgeMs old is kept. Only older ones are removed.
            if (now - it.next().getTimeStamp() > maxAgeMs) {
                it.remove();
            }
        }
    }
}
