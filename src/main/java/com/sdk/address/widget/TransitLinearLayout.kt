/*
 * Lays out one row of transit chips, one inflated item per ContentAndColor, and styles each chip
 * from its optional colour strings. It stops once the next chip would overflow the row's measured
 * width. fillTransitData does its work in a posted runnable, so it compares against the width
 * known after layout. It only appends chips, and clearView is what empties the row. A separate,
 * lazily created map caches findViewById results by id, and clearViewCache empties that map.
 */
package com.sdk.address.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.address.util.LogUtils
import com.sdk.poibase.model.ContentAndColor

class TransitLinearLayout : LinearLayout {
    companion object {
        const val TAG = "TransitLinearLayout"
    }

    /**
     * Created on the first getCachedView call. It maps a view id to its lookup result, which may
     * be null.
     */
    private var viewCache: java.util.HashMap<Int, View?>? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun fillTransitData(transitList: ArrayList<ContentAndColor>) {
        // Posted so that width holds the laid-out size rather than zero before the first layout
        // pass.
        post {
            var totalWidth = 0
            for (i in 0 until transitList.size) {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.poi_one_address_transit, null, false) as RelativeLayout
                val transitName = view.findViewById<TextView>(R.id.transit_name)
                val transitLayout = view.findViewById<RelativeLayout>(R.id.transit_layout)
                val underLineView = view.findViewById<DiDiBusUnderView>(R.id.under_line)

                transitName.text = transitList.get(i).content

                // Each colour is parsed in its own try block. A bad string only logs and leaves
                // that part at the layout's default, while the other colours still apply.
                try {
                    if (!TextUtils.isEmpty(transitList.get(i).contentColor)) {
                        transitName.setTextColor(Color.parseColor(transitList.get(i).contentColor))
                    }
                } catch (e: Exception) {
                    LogUtils.logError(TAG, "contentColor is unValid... " + transitList.get(i).contentColor)
                }

                // Mutated, so that this chip's colours do not reach the other chips that share the background.
                val bgDrawable: Drawable? = transitLayout.background?.mutate()
                val drawable: GradientDrawable = bgDrawable as GradientDrawable

                try {
                    if (!TextUtils.isEmpty(transitList.get(i).backgroundColor)) {
                        drawable.setColor(Color.parseColor(transitList.get(i).backgroundColor))
                    }
                } catch (e: Exception) {
                    LogUtils.logError(TAG, "backgroundColor is unValid... " + transitList.get(i).backgroundColor)
                }

                try {
                    if (!TextUtils.isEmpty(transitList.get(i).borderColor)) {
                        // Draws a border one pixel wide in the given colour.
                        drawable.setStroke(
                            1,
                            Color.parseColor(transitList.get(i).borderColor)
                        )
                    }
                } catch (e: Exception) {
                    LogUtils.logError(TAG, "borderColor is unValid... " + transitList.get(i).borderColor)
                }

                try {
                    if (!TextUtils.isEmpty(transitList.get(i).underLineColor)) {
                        underLineView.setUnderColor(transitList.get(i).underLineColor)
                    }
                } catch (e: Exception) {
                    LogUtils.logError(TAG, "underLineColor is unValid... " + transitList.get(i).underLineColor)
                }

                // Chips with empty content are never added and add nothing to the running width.
                if (!TextUtils.isEmpty(transitList.get(i).content)) {
                    // Each chip's width is its text width plus horizontal padding plus 4dp of
                    // spacing. For example, in a 300px row with chips of 120px each, the total
                    // goes 120, 240, then 360, so only two chips are added.
                    totalWidth += (transitName.paint.measureText(transitList.get(i).content) + transitName.paddingLeft + transitName.paddingRight + LogUtils.dp2px(
                        context,
                        4F
                    )).toInt()
                    if (totalWidth > width) {
                        // Leaves the whole runnable, so no later item is considered even if it
                        // would fit.
                        return@post
                    }
                    addView(view)
                }
            }
        }
    }

    fun clearView() {
        removeAllViews()
    }

    fun getCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = java.util.HashMap()
        }
        // A stored null counts as a miss, so an id that was not found is looked up again on every
        // call.
        var v: View? = viewCache!!.get(resId)
        if (v == null) {
            v = this.findViewById<View>(resId)
            viewCache!![resId] = v
        }

        return v
    }

    /**
     * Without this, entries keep pointing at views that clearView has since removed from the row.
     */
    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }
}
