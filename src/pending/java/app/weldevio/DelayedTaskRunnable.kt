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
                    if (!isStopped) {
                        // Takes 2n-1 shuffled words; for wordIndex 3 that is 5 words.
                        val adapt = wordList.shuffled().take(
                            wordIndex*2 - 1
                        ).map { WordItem(it) }
                        isSaving.j(adapt)
                        // The target words are wordIndex items drawn from the shown list, so every
                        // target is on the grid.
                        saveError.j(isSaving.value!!.shuffled().take(wordIndex))
                        val m = isBackEnabled
                        m.j(true)
                        onWordsShown()
                        // Task 2 runs after the configured display time to hide the words.
                        handler.postDelayed(DelayedTaskRunnable(viewModel, 2), config.displayTime)
                    }
                }
            }
            1 -> viewModel.scheduleNext()
            2 -> {
                with(viewModel) {
                    if (!isStopped) {
                        words.j(true)
                        isLoading.j(true)
                        isBackEnabled.j(false)
                    }
                }
            }
            else -> viewModel.scheduleNext()
        }
    }
}
