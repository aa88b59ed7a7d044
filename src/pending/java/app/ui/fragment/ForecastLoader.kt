/*
 * Loads the entry for the view model's time and passes its exercise, a config holder and its
 * enabled flag to onResult.
 */
package app.ui.fragment

internal class ForecastLoader(private val viewModel: ForecastViewModel) {

    suspend fun load() {
        val time = viewModel.time
        val entry = viewModel.getEntryUseCase.repository.get(time)
        val exercise = entry.exercise
        val config = entry.config
        // With no config, onResult gets a null holder and false, and nothing is looked up or
        // saved.
        if (config == null) {
            viewModel.onResult?.invoke(exercise, null, time, false)
            return
        }
        // Use the stored config if there is one, otherwise save it first.
        var holder = viewModel.findConfigUseCase.repository.find(config)
        if (holder == null) {
            holder = viewModel.saveConfigUseCase.repository.save(config)
        }
        viewModel.onResult?.invoke(exercise, holder, time, entry.isConfigEnabled())
    }
}
