/*
 * Turns each published list of circles into shapes for the concentration view and hands them over
 * whole. Each circle keeps its position and radius, and its state picks the colour: a shown
 * target, a setup circle, a tapped circle or any other hidden circle.
 */
package vm

import androidx.lifecycle.Observer
import com.drabevia.ralvilin.training.presentation.ui.concentration.ConcentrationView
import to.CircleItem
import wm.CircleState

class CirclesObserver(
    private val fragment: ConcentrationFragment,
    private val defaultShapeColor: Int
) : Observer<List<CircleItem>> {

    override fun onChanged(t: List<CircleItem>) {
        val items = t.map {
            ConcentrationView.ShapeItem(
                it.position,
                it.radius,
                when (it.state) {
                    CircleState.READY -> fragment.levelColor()
                    CircleState.SETUP -> defaultShapeColor
                    CircleState.SELECTED -> fragment.selectedColor()
                    else -> fragment.deselectedColor()
                }
            )
        }
        // The binding is assigned when onCreateView returns. Observers registered on
        // viewLifecycleOwner only receive values once that owner is started, which comes later.
        fragment.binding.concentrationView.setItems(items)
    }

}
