package com.didi.sdk.tools.widgets.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps in a grid of spanCount columns: horizontalPx between columns, verticalPx between rows,
 * none at the outer edges.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontalPx: Int,
    private val verticalPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position, so its offsets are left as they are.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // With 3 columns and 30px: left is 0/10/20 and right 20/10/0, so each inner gap sums to 30
        // and the outer edges get 0.
        outRect.left = column * horizontalPx / spanCount
        outRect.right = horizontalPx - (column + 1) * horizontalPx / spanCount
        // The first row gets no top gap. Each later row is spaced from the row above.
        outRect.top = if (position >= spanCount) verticalPx else 0
    }
}
