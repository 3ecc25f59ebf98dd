/*
 * Adds a View extension that delegates to ViewTreeSavedStateRegistryOwner.get, returning its
 * possibly null owner.
 */
package androidx.savedstate

import android.view.View

fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? {
    return ViewTreeSavedStateRegistryOwner.get(this)
}
