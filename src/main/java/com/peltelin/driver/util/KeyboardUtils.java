package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Utility class for managing keyboard visibility state.
 * Provides methods to hide and show the keyboard, hide it on touch,
 * and detect keyboard events through layout change callbacks.
 */
public final class KeyboardUtils
{

    /** Tracks the previous visible height to detect expand/shrink transitions. */
    private static int previousHeight;
    /** Stored listener reference; kept so it can be removed later. */
    private static ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /** Prevent instantiation. */
    private KeyboardUtils()
    {
    }

    /**
     * Closes the software keyboard associated with the given view.
     */
    public static void hideKeyboard(View view)
    {
        if (view == null)
        {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Programmatically opens the software keyboard focused on the given view.
     */
    public static void showKeyboard(View view)
    {
        if (view == null)
        {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not user-initiated, so a later HIDE_NOT_ALWAYS can
        // close it.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Sets a touch listener on the view that hides the keyboard on every touch down.
     */
    public static void hideKeyboardOnTouch(View rootView)
    {
        if (rootView == null)
        {
            return;
        }
        // This replaces any touch listener already set on rootView.
        rootView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    hideKeyboard(v);
                }
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Registers a global layout observer to detect keyboard show/hide transitions.
     * Compares the current visible height against the previously recorded height;
     * a drop exceeding 100px is treated as keyboard-open, any other change as keyboard-closed.
     */
    public static void addKeyboardListener(final Activity activity, final KeyboardListener listener)
    {
        if (listener == null)
        {
            return;
        }
        // The state is static, so only one listener is registered per process. A second call is
        // ignored while one is active, even for another activity.
        if (layoutListener != null)
        {
            return;
        }
        // activity must not be null; it is dereferenced here.
        final View listenerDecorView = activity.getWindow().getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                Rect visibleFrame = new Rect();
                listenerDecorView.getWindowVisibleDisplayFrame(visibleFrame);
                int currentHeight = visibleFrame.height();

                // The first layout only records a baseline. previousHeight is never reset by
                // removeKeyboardListener, so a later registration compares against the last height
                // seen.
                if (previousHeight == 0)
                {
                    previousHeight = currentHeight;
                    return;
                }
                if (previousHeight == currentHeight)
                {
                    return;
                }

                // Example: 1800 to 1100 is a drop of 700, which counts as shown. 1100 to 1800
                // counts as hidden, and so does a drop of only 50.
                int heightDelta = previousHeight - currentHeight;
                final int KEYBOARD_THRESHOLD = 100;
                if (heightDelta > KEYBOARD_THRESHOLD)
                {
                    listener.onKeyboardShown();
                    previousHeight = currentHeight;
                }
                else
                {
                    listener.onKeyboardHidden();
                    previousHeight = currentHeight;
                }
            }
        };
        listenerDecorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Unregisters the global layout listener previously registered via {@link #addKeyboardListener}.
     */
    public static void removeKeyboardListener(Activity activity)
    {
        if (layoutListener == null)
        {
            return;
        }
        // Pass the same activity used when adding, or the listener is looked up on another decor
        // view's observer.
        View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver observer = decorView.getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;
    }

    /**
     * Callback interface for keyboard show/hide events.
     */
    public interface KeyboardListener
    {
        /** Invoked when the software keyboard becomes visible. */
        void onKeyboardShown();
        /** Invoked when the software keyboard is dismissed. */
        void onKeyboardHidden();
    }

}
