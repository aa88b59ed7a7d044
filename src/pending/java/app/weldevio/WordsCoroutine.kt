/*
 * Calls the view model's config and best-result use cases for REMEMBER_WORDS with the held config
 * id; both must run inside coroutines.
 */
package app.weldevio

import exercise.Exercise

class WordsCoroutine(private val viewModel: WeldeVioViewModel, private val configId: Long) {

    suspend fun loadConfig() = viewModel.getExerciseConfigUseCase(Exercise.REMEMBER_WORDS, configId)

    suspend fun loadBestResult() = viewModel.getBestResultUseCase(Exercise.REMEMBER_WORDS, configId)
}
