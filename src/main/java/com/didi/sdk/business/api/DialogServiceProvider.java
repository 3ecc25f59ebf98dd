package com.didi.sdk.business.api;

import android.view.Gravity;

import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Types of the dialog service: what a dialog shows (DialogInfo), its buttons, the factories that
 * turn a DialogInfo into a dialog, and the listener told which button was pressed.
 */
public interface DialogServiceProvider {

    /**
     * Each factory builds the dialog fragment for one DialogInfo. The info's buttons and fields
     * drive its content.
     */
    interface DialogFactory {
        AbsDialogFragment create(DialogInfo dialogInfo);
    }

    /**
     * Told of a pressed button: its position (1 for the first button, 2 for the second), the
     * button's params and the custom data of the dialog.
     */
    interface DialogListener {
        void onAction(int pos, Map<String, Object> params, Object customData);
    }

    class DialogInfo implements Serializable {
        public String title;
        public String subTitle;
        public String message;
        /** Colour (#RRGGBB) of the {highlighted} parts of the message. */
        public String highlightColor;
        /**
         * Starts empty and never null. Builder.setPositiveButton appends to it, so the button
         * order is the order of the calls.
         */
        public List<DialogButtonInfo> button = new ArrayList<>();
        /** Milliseconds until the dialog closes by itself; 0 or less keeps it open. */
        public int showTime;
        /** 1 shows the header area, 0 hides it. */
        public int showHeader = 1;
        /**
         * Title and content both default to start alignment.
         */
        public int titleGravity = Gravity.START;
        public int contentGravity = Gravity.START;
        /**
         * The default of Integer.MAX_VALUE sets no practical cap on the number of content lines.
         */
        public int contentMaxLineCount = Integer.MAX_VALUE;
        public boolean cancelable = true;
        /** 1 shows the dialog in the centre, anything else at the bottom. */
        public int windowStyle;
        /**
         * Transient, so it is not serialized. A DialogInfo that is serialized and restored comes
         * back with customData null.
         */
        public transient Object customData;

        /**
         * Fills one DialogInfo and returns that same object from build(), not a copy. Builder
         * calls made after build() still change it.
         */
        public static class Builder {
            private final DialogInfo info = new DialogInfo();

            public Builder setTitle(String title) {
                info.title = title;
                return this;
            }

            public Builder setMessage(String message) {
                info.message = message;
                return this;
            }

            public Builder setCancelable(boolean cancelable) {
                info.cancelable = cancelable;
                return this;
            }

            /** Adds the button after any given before. */
            public Builder setPositiveButton(DialogButtonInfo button) {
                info.button.add(button);
                return this;
            }

            public DialogInfo build() {
                return info;
            }
        }

        public static class DialogButtonInfo implements Serializable {
            public String text;
            /** 1 confirm, 2 cancel (dismiss). */
            public int type = 1;
            public boolean is_highlight;
            /** Seconds the button counts down before the dialog closes; 0 for none. */
            public int btnCountDown;
            /**
             * A button closes the dialog when pressed unless this is set to false.
             */
            public boolean dismissOnClick = true;
            public int style;
            /** Link opened when the button is pressed, if any. */
            public String scheme;
            public Map<String, Object> params;

            /**
             * Like the dialog builder, build() hands out the same object this builder keeps
             * changing.
             */
            public static class Builder {
                private final DialogButtonInfo button = new DialogButtonInfo();

                public Builder setText(String text) {
                    button.text = text;
                    return this;
                }

                public Builder setDismissOnClick(boolean dismiss) {
                    button.dismissOnClick = dismiss;
                    return this;
                }

                /** 1 is the highlighted (main) button style. */
                public Builder setStyle(int style) {
                    button.style = style;
                    // Keeps is_highlight in step with style: 1 sets it true, anything else false.
                    // Writing the fields directly can leave them disagreeing.
                    button.is_highlight = style == 1;
                    return this;
                }

                public DialogButtonInfo build() {
                    return button;
                }
            }
        }
    }
}
