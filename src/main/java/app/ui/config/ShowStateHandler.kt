/*
 * Recomputes canAnswer whenever one of its two sources changes. Kind 0 receives the speed, and any
 * other kind receives the showing-answer flag. Either way the result is true only when the options
 * are showing and the speed equals MAX_SPEED, so a speed of 2950 with the options up gives false.
 */
package app.ui.config

class ShowStateHandler(private val viewModel: RunningWordsViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val speed = param as Int?
                val canAnswer = speed != null && speed == MAX_SPEED
                viewModel.canAnswer.value = (canAnswer && viewModel.isShowingAnswer.value == true)
                return Unit
            }

            else -> {
                val isShowing = param as Boolean
                if (isShowing) {
                    val canAnswer = viewModel.speedLive.value != null && viewModel.speedLive.value == MAX_SPEED
                    viewModel.canAnswer.value = canAnswer
                } else {
                    viewModel.canAnswer.value = false
                }
                return Unit
            }
        }
    }
}
