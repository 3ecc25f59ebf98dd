package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

/**
 * Tags laid out left to right, wrapping to the next line when a line is full. Each tag shows its
 * text in its text colour on its background colour.
 */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val gap = (6 * resources.displayMetrics.density).toInt()

    fun setTags(tags: List<TagInfo2>?) {
        // Each call replaces all tags, and null clears them.
        removeAllViews()
        tags.orEmpty().forEach { tag ->
            addView(TextView(context).apply {
                text = tag.optText()
                // The vertical padding is a third of the horizontal.
                setPadding(gap, gap / 3, gap, gap / 3)
                // A colour that fails to parse is skipped, and the default colour stays.
                tag.optTextColor()?.let { c -> runCatching { setTextColor(Color.parseColor(c)) } }
                background = GradientDrawable().apply {
                    // The radius is in dp, 4 when the tag gives none.
                    cornerRadius = (tag.optTagRadius() ?: 4) * resources.displayMetrics.density
                    tag.optBackgroundColors()?.firstOrNull()?.let { c -> runCatching { setColor(Color.parseColor(c)) } }
                }
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A width of 0, which an unspecified spec usually gives, is read as no limit, so all tags
        // go on one line.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).let { if (it == 0) Int.MAX_VALUE else it }
        var x = 0
        var y = 0
        var lineHeight = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // x > 0 gives a tag wider than the line a line of its own rather than an empty line
            // before it.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight + gap
                lineHeight = 0
            }
            x += child.measuredWidth + gap
            // x - gap drops the gap after the line's last tag.
            width = maxOf(width, x - gap)
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + lineHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // This must wrap exactly as onMeasure does, or the tags will not fit the measured
            // height.
            if (x > 0 && x + child.measuredWidth > r - l) {
                x = 0
                y += lineHeight + gap
                lineHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + gap
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
