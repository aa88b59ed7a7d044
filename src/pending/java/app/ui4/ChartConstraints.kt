/*
 * Function object that applies one of three ConstraintLayout placements, chosen by variant, to a
 * ConstrainScope. Every variant places the element between the bottom of firstRef and the top of
 * secondRef and links it to both parent edges. The variants differ only in size and margins.
 */
package app.ui4

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ChartConstraints(
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference,
    private val variant: Int
) : (ConstrainScope) -> Unit {

    override fun invoke(builder: ConstrainScope) {
        when (variant) {
            0 -> {
                builder.apply {
                    // Fixed 48.dp square with 12.dp margins on each side.
                    width = Dimension.value(48.dp)
                    height = Dimension.value(48.dp)
                    top.linkTo(firstRef.bottom, 0.dp)
                    bottom.linkTo(secondRef.top, 0.dp)
                    start.linkTo(parent.start, 12.dp)
                    end.linkTo(parent.end, 12.dp)
                }
            }
            1 -> {
                builder.apply {
                    // Wraps its content and keeps an 8.dp gap below firstRef.
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    top.linkTo(firstRef.bottom, 8.dp)
                    bottom.linkTo(secondRef.top, 0.dp)
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                }
            }
            else -> {
                // Any other value, including negatives, wraps content with no margins.
                builder.apply {
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    top.linkTo(firstRef.bottom, 0.dp)
                    bottom.linkTo(secondRef.top, 0.dp)
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                }
            }
        }
    }
}
