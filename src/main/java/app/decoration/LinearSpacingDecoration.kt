/*
 * Gives each item in a linear list equal side padding and bottom spacing, with topSpacing above
 * the first item and below the last, so the two ends of the list can differ from the gaps in
 * between.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingDecoration(
    val bottomSpacing: Int,
    val sideSpacing: Int = 0,
    val topSpacing: Int = bottomSpacing
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        if (position == 0) {
            outRect.top = topSpacing
        }
        outRect.left = sideSpacing
        outRect.right = sideSpacing
        val adapter = parent.adapter
        // If the adapter is null, itemCount is null and the comparison is false, so bottomSpacing
        // is used; a one-item list gets topSpacing both above and below.
        outRect.bottom =
            if ((position + 1) == adapter?.itemCount) topSpacing else bottomSpacing
    }
}
