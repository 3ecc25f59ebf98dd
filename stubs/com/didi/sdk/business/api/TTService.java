package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the TTS engine: each voice handed to it is kept, in order, as a task a run or test
 * can read (there is no speaker here), until it is cancelled.
 */
public final class TTService {

    private static final TTService INSTANCE = new TTService();

    private final List<Task> tasks = new ArrayList<>();

    private TTService() {
    }

    public static TTService getInstance() {
        return INSTANCE;
    }

    /** Queues the voice and returns its task id. */
    public synchronized int playTts(byte[] voiceData, @TTServiceProvider.Priority int priority,
                                    TTServiceProvider.Listener listener, String msgId, String extInfo) {
        Task task = new Task(tasks.size() + 1, voiceData, priority, msgId);
        tasks.add(task);
        return task.id;
    }

    public synchronized void cancel(int taskId) {
        for (Task task : tasks) {
            if (task.id == taskId) {
                task.cancelled = true;
            }
        }
    }

    /** Every task so far. */
    public synchronized List<Task> getTasks() {
        return Collections.unmodifiableList(new ArrayList<>(tasks));
    }

    public static final class Task {
        public final int id;
        public final byte[] voiceData;
        public final int priority;
        public final String msgId;
        public boolean cancelled;

        Task(int id, byte[] voiceData, int priority, String msgId) {
            this.id = id;
            this.voiceData = voiceData;
            this.priority = priority;
            this.msgId = msgId;
        }
    }
}
