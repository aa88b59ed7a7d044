/*
 * Links the concentration view to the view model of the fragment that hosts it, which is looked up
 * from the view on each call. Width and height are read when start runs, so the level manager is
 * sized from the view as it is at that moment. Touches are forwarded by circle index.
 */
package vm

import androidx.fragment.app.FragmentManager
import com.drabevia.ralvilin.training.presentation.ui.concentration.ConcentrationView
import to.LevelManager

/**
 * The round the view plays: once the view has its size the circles are laid out over it from the
 * stored level and the loop starts; a tapped circle goes to the view model.
 */
class ConcentrationChallenge {
    private fun viewModel(view: ConcentrationView) = FragmentManager.findFragment<ConcentrationFragment>(view).viewModel

    fun start(view: ConcentrationView) {
        val viewModel = viewModel(view)
        viewModel.manager = LevelManager(view.width.toFloat(), view.height.toFloat(), viewModel.levelParamsProvider.levelParams())
        viewModel.startCircleLoop()
    }

    fun onCircleTouched(view: ConcentrationView, index: Int) = viewModel(view).onCircleTouched(index)
}
