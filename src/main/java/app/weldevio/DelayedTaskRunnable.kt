package app.weldevio

import app.model.WordItem

class DelayedTaskRunnable(
    private val viewModel: WeldeVioViewModel,
    private val taskId: Int
) : Runnable {

    // 0 shows the words to remember, 2 hides them and shows the answer grid
    override fun run() {
        when (taskId) {
            0 -> {
                with(viewModel) {
                    // A stopped exercise skips the step so no UI updates or follow-up task happen.
                    if (!exerciseStopped) {
                        // Takes 2n-1 shuffled words; for a word count of 3 that is 5 words.
                        val adapt = wordSet.shuffled().take(
                            lineRanges*2 - 1
                        ).map { WordItem(it) }
                        isSaving.value = adapt
                        // The target words are word-count items drawn from the shown list, so every
                        // target is on the grid.
                        saveError.value = isSaving.value!!.shuffled().take(lineRanges)
                        val m = isBackEnabled
                        m.value = true
                        onWordsShown()
                        // Task 2 runs after the configured display time to hide the words.
                        handler.postDelayed(DelayedTaskRunnable(viewModel, 2), config.durationMillis)
                    }
                }
            }
            1 -> viewModel.scheduleNext()
            2 -> {
                with(viewModel) {
                    if (!exerciseStopped) {
                        words.value = true
                        isLoading.value = true
                        isBackEnabled.value = false
                    }
                }
            }
            else -> viewModel.scheduleNext()
        }
    }
}
