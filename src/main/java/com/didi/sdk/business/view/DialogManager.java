package com.didi.sdk.business.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.didi.sdk.tools.utils.MainThreadScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows dialogs one at a time: a dialog asked for while another is up waits, and the waiting
 * dialog of the highest priority comes next (equal priorities in the order they were asked for).
 * A dialog that left without being destroyed (its screen gone) no longer holds the turn.
 */
public final class DialogManager {

    public static final DialogManager instance = new DialogManager();

    private final List<Pending> waiting = new ArrayList<>();
    private DialogFragment current;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return instance;
    }

    public void showDialog(FragmentManager fm, DialogFragment dialog, int priority) {
        show(fm, dialog, priority);
    }

    public void show(FragmentManager fm, DialogFragment dialog, int priority) {
        // A null manager or dialog is ignored, not queued.
        if (fm == null || dialog == null) {
            return;
        }
        // A current dialog that is no longer added does not block; the new dialog takes its place.
        if (current != null && current.isAdded()) {
            int at = 0;
            // Goes after every waiting dialog of equal or higher priority. With waiting priorities
            // [5, 3, 3], a new 3 goes to index 3 and a new 4 to index 1.
            while (at < waiting.size() && waiting.get(at).priority >= priority) {
                at++;
            }
            waiting.add(at, new Pending(fm, dialog, priority));
            return;
        }
        // showNow after the state is saved would throw, so the dialog is dropped here, not queued.
        if (fm.isStateSaved() || fm.isDestroyed()) {
            return;
        }
        current = dialog;
        // Registered on this manager only, non-recursive; it removes itself once its own dialog is
        // destroyed.
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager manager, @NonNull Fragment f) {
                if (f == dialog) {
                    manager.unregisterFragmentLifecycleCallbacks(this);
                    current = null;
                    // Posted so the next dialog shows after this destroy callback returns, not
                    // inside the running fragment transaction.
                    MainThreadScheduler.post(DialogManager.this::showNext);
                }
            }
        }, false);
        // The tag is the dialog's class simple name.
        dialog.showNow(fm, dialog.getClass().getSimpleName());
    }

    private void showNext() {
        // A dialog dropped by show leaves current null, so the loop goes on to the next one; it
        // stops once one becomes current.
        while (!waiting.isEmpty() && current == null) {
            Pending next = waiting.remove(0);
            show(next.fm, next.dialog, next.priority);
        }
    }

    private static final class Pending {
        final FragmentManager fm;
        final DialogFragment dialog;
        final int priority;

        Pending(FragmentManager fm, DialogFragment dialog, int priority) {
            this.fm = fm;
            this.dialog = dialog;
            this.priority = priority;
        }
    }
}
