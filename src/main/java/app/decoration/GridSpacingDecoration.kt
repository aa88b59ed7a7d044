/*
 * Gives each grid cell offsets so that the gaps between columns come out equal, sharing spacing
 * between the two neighbours of each gap according to the column index. Leading header items are
 * skipped and get zero offsets. With includeEdge, the outer left, right, top and bottom edges also
 * get spacing; without it, only the inner gaps do.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    val spanCount: Int,
    val spacing: Int,
    val includeEdge: Boolean,
    val headerCount: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Subtracting headerCount makes the first grid item position 0. A header, or a view
        // without an adapter position (NO_POSITION, -1), ends up negative.
        val position = parent.getChildAdapterPosition(view) - headerCount // item position
        if (position < 0) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
            return
        }
        // Columns come from position alone, which assumes every item spans one column.
        val column = position % spanCount // item column
        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right 30/10, 20/20 and
            // 10/30, so each inner gap is 10+20 or 20+10 = 30. Integer division can leave gaps a
            // pixel off when spacing is not a multiple of spanCount.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right 0/20, 10/10 and
            // 20/0: the outer edges get nothing and each inner gap is 20+10 = 30.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Only rows after the first get top spacing, so it acts as the gap between rows, and
            // the first row sits flush.
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
