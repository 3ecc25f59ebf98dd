package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the TTS engine: each voice handed to it is kept, in order, as a task a run or test
 * can read (there is no speaker here). A voice plays from the moment it is handed in until it is
 * cancelled or a run or test says it has finished; play-state listeners hear when voices start and
 * when the last one ends.
 */
public final class TTService {

    private static final TTService INSTANCE = new TTService();

    private final List<Task> tasks = new ArrayList<>();
    private final List<PlayStateListener> playStateListeners = new ArrayList<>();

    /** Told whether a voice is playing. */
    public interface PlayStateListener {
        void onPlayStateChanged(boolean playing);
    }

    private TTService() {
    }

    public static TTService getInstance() {
        return INSTANCE;
    }

    /** Queues the voice and returns its task id. */
    public synchronized int playTts(byte[] voiceData, @TTServiceProvider.Priority int priority,
                                    TTServiceProvider.Listener listener, String msgId, String extInfo) {
        boolean wasPlaying = isPlaying();
        Task task = new Task(tasks.size() + 1, voiceData, priority, msgId);
        tasks.add(task);
        if (!wasPlaying) {
            notifyPlayState(true);
        }
        return task.id;
    }

    public synchronized void cancel(int taskId) {
        end(taskId, true);
    }

    /** The voice has been spoken to its end. */
    public synchronized void finish(int taskId) {
        end(taskId, false);
    }

    public synchronized boolean isPlaying() {
        for (Task task : tasks) {
            if (!task.cancelled && !task.finished) {
                return true;
            }
        }
        return false;
    }

    public synchronized void addPlayStateListener(PlayStateListener listener) {
        playStateListeners.add(listener);
    }

    private void end(int taskId, boolean cancelled) {
        boolean wasPlaying = isPlaying();
        for (Task task : tasks) {
            if (task.id == taskId) {
                task.cancelled |= cancelled;
                task.finished |= !cancelled;
            }
        }
        if (wasPlaying && !isPlaying()) {
            notifyPlayState(false);
        }
    }

    private void notifyPlayState(boolean playing) {
        for (PlayStateListener l : new ArrayList<>(playStateListeners)) {
            l.onPlayStateChanged(playing);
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
        public boolean finished;

        Task(int id, byte[] voiceData, int priority, String msgId) {
            this.id = id;
            this.voiceData = voiceData;
            this.priority = priority;
            this.msgId = msgId;
        }
    }
}
