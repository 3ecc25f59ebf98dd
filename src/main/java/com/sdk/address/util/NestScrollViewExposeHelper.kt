/*
 * Fires a one-time exposure callback for each registered view once the view is fully visible
 * vertically, and re-arms it after the view is partly hidden. Scroll changes and global layouts
 * both run the same check. The exposed flag lives in each view's R.id.expose_tag tag.
 */
package com.sdk.address.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.sdk.address.R
import java.util.concurrent.CopyOnWriteArrayList

class NestScrollViewExposeHelper : ViewTreeObserver.OnGlobalLayoutListener, NestedScrollView.OnScrollChangeListener {
    /**
     * Copy-on-write lets register and unregister calls happen during a notify pass without a
     * ConcurrentModificationException.
     */
    private val listenerList = CopyOnWriteArrayList<OnExposeListener>()
    fun setScrollListener(nestedScrollView: NestedScrollView) {
        // Replaces any scroll listener already set, since NestedScrollView keeps only one.
        nestedScrollView.setOnScrollChangeListener(this)
    }

    fun setGlobalLayoutListener(nestedScrollView: NestedScrollView) {
        nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        notifyListenerIfNeed()
    }

    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        notifyListenerIfNeed()
    }

    private fun notifyListenerIfNeed() {
        for (listener in listenerList) {
            val view = listener.getView()
            // 这边为什么是看这个view是否在window上
            // 但是我们更应该判断这个view在这个父view中的位置
            if (view.isAttachedToWindow) {
                if (isInScreen(view)) {
                    // A null or false tag counts as not yet exposed, so the callback fires once
                    // and then the tag is set to true.
                    if (view.getTag(R.id.expose_tag) != true) {
                        listener.onExposed()
                        view.setTag(R.id.expose_tag, true)
                    }
                } else {
                    // Resetting here lets the view fire again the next time it is fully shown.
                    // Detached views keep their tag.
                    view.setTag(R.id.expose_tag, false)
                }
            }
        }
    }

    /**
     * 判断 view 在竖直方向上是否完整可见
     * @param view
     * @return
     */
    private fun isInScreen(view: View): Boolean {
        val rect = Rect()
        view.getLocalVisibleRect(rect)
        // Example: a 200 px view clipped by 50 px at the top gives top 50, so it fails.
        return rect.top == 0 && rect.bottom == view.height
    }

    fun registListener(listener: OnExposeListener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
            // Starts unexposed. A listener that is already registered is skipped, so its tag is
            // left alone.
            listener.getView().setTag(R.id.expose_tag, false)
        }
    }

    fun unregistListener(listener: OnExposeListener) {
        listenerList.remove(listener)
    }

    interface OnExposeListener {
        fun onExposed()
        fun getView(): View
    }
}
