/*
 * Builds an error content view from a context and click callback.
 */
package com.facebook.drn.api

import android.content.Context
import android.view.View

interface ErrorViewDelegate {

    fun createContentView(context: Context, onClick: () -> Any): View
}
