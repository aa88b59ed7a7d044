/*
 * Loads exercise configuration for an ExerciseCardModel as a suspend function of a CoroutineScope,
 * with kind choosing the step. Kind 0 only fetches the flash-of-words config for duration. Any
 * other kind restores the saved speed (default 100), fetches through a kind-0 loader on
 * Dispatchers.IO, stores the FieldConfig and then calls start().
 */
package animation

import app.data.mode.FieldConfig

import exercise.Exercise

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.prefs.PreferencesStore

class ConfigLoader(
    val viewModel: ExerciseCardModel,
    val duration: Long,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val configInteractor = viewModel.flashConfigUseCase
                val type = Exercise.FLASH_OF_WORDS
                return configInteractor(type, this.duration)
            }

            else -> {
                val viewModel = this.viewModel
                var speed = 100
                val speedLiveData = viewModel.speedLevel
                val sharedPreferences = (viewModel.savePrefService as PreferencesStore).preferences
                if (sharedPreferences != null) {
                    speed = sharedPreferences.getInt("speed", 100)
                }
                speedLiveData.value = speed
                // A nested kind-0 loader runs the fetch on Dispatchers.IO. A result that is not a
                // FieldConfig fails at the cast.
                val result = withContext(Dispatchers.IO) { ConfigLoader(viewModel, this@ConfigLoader.duration, 0).invoke(this) }
                val config = result as FieldConfig
                viewModel.config = config
                viewModel.maxLive.value = config.exposureMillis.toInt()
                // This reads back the config assigned above, so that assignment must come first.
                viewModel.contentType.value = viewModel.config.fieldType
                viewModel.start()
                return Unit
            }
        }
    }
}
