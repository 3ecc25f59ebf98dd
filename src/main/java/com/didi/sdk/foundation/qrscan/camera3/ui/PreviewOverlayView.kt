package com.didi.sdk.foundation.qrscan.camera3.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/**
 * The scan frame drawn over the camera preview: white while idle, orange while the camera focuses.
 */
class PreviewOverlayView(context: Context) : View(context) {
    /**
     * Stroke only, so the preview stays visible inside the frame.
     */
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }

    var focusRunning = false
        private set

    fun refresh() = invalidate()

    /** Back to the idle frame. */
    fun reset() {
        focusRunning = false
        invalidate()
    }

    fun setVisible(visible: Boolean) {
        // GONE also gives the view's layout space back.
        visibility = if (visible) VISIBLE else GONE
    }

    fun setFocusRunning(running: Boolean) {
        focusRunning = running
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawOverlay(canvas)
    }

    fun drawOverlay(canvas: Canvas) {
        paint.color = if (focusRunning) FOCUS_COLOR else Color.WHITE
        // The frame is a centred square 60% of the shorter side. In a 1080x1920 view the side is
        // 648, left 216 and top 636.
        val side = minOf(width, height) * 0.6f
        val left = (width - side) / 2
        val top = (height - side) / 2
        canvas.drawRect(left, top, left + side, top + side, paint)
    }

    private companion object {
        const val FOCUS_COLOR = 0xFFFF7E33.toInt()
    }
}
