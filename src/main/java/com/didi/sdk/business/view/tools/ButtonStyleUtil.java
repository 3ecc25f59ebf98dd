package com.didi.sdk.business.view.tools;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * Gives a dialog button its background, weight and line limit.
 */
public final class ButtonStyleUtil {

    private ButtonStyleUtil() {
    }

    public static void setButtonStyle(TextView button, @DrawableRes int background, boolean bold, int maxLines) {
        // A null button is skipped, so layouts without it need no check.
        if (button == null) {
            return;
        }
        button.setBackgroundResource(background);
        // A null typeface keeps the default family and sets only the weight.
        button.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        button.setMaxLines(maxLines);
    }
}
