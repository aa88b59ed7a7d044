package animation

import configimpl.FlashOfWordsConfig

import exercise.ExerciseType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import livedata.LiveDataUtils

import preferences.PreferencesStorage

class ConfigLoader(
    val viewModel: ExerciseCardModel,
    val duration: Long,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kind 0 loads the config and is run on the IO dispatcher by the other branch; any other kind
     * does the full setup.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val configInteractor = viewModel.configInteractor
                val type = ExerciseType.FLASH_OF_WORDS
                return configInteractor.configRepository.getConfig(type, this.duration)
            }

            else -> {
                val viewModel = this.viewModel
                // The speed falls back to 100 when there are no shared preferences or no stored
                // value.
                var speed = 100
                val speedLiveData = viewModel.speedLiveData
                val sharedPreferences = (viewModel.preferences as PreferencesStorage).sharedPreferences
                if (sharedPreferences != null) {
                    speed = sharedPreferences.getInt("speed", 100)
                }
                LiveDataUtils.setValue(speed, speedLiveData)
                // The config is loaded off the main thread; the level, mode, loaded flag and start
                // call follow only after it returns, so start always sees the loaded config.
                val result = withContext(Dispatchers.IO, ConfigLoader(viewModel, this.duration, 0))
                val config = result as FlashOfWordsConfig
                viewModel.config = config
                LiveDataUtils.setValue(config.level.toInt(), viewModel.levelLiveData)
                viewModel.modeLiveData.j(viewModel.config.mode)
                viewModel.configLoadedLiveData.j(true)
                viewModel.start()
                return Unit
            }
        }
    }
}
