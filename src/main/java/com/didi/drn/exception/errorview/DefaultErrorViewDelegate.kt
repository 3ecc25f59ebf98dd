package com.didi.drn.exception.errorview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drn.api.ErrorViewDelegate

/** The error page of a DRN page that brings none of its own: a message and a retry button. */
class DefaultErrorViewDelegate : ErrorViewDelegate {
    /**
     * Whatever onClick returns is ignored.
     */
    override fun createContentView(context: Context, onClick: () -> Any): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Centres the message and the button in the page.
        gravity = Gravity.CENTER
        addView(TextView(context).apply { setText(com.didi.drn.R.string.drn_error_message) })
        addView(Button(context).apply {
            setText(com.didi.drn.R.string.drn_error_retry)
            // Each press calls onClick again; the button is never disabled here.
            setOnClickListener { onClick() }
        })
    }
}
