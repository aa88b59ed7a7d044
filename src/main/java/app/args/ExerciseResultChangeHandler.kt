package app.args

import time.TimeRange

/**
 * Обработчик изменения начального или конечного диапазона результатов.
 * Обновляет флаг совпадения диапазонов во ViewModel.
 *
 * @property viewModel ViewModel для обновления состояния
 * @property mode Режим обработки (0 — начальный диапазон, иначе — конечный)
 */
class ExerciseResultChangeHandler(
    private val viewModel: StatisticsViewModel,
    private val mode: Int
) : (TimeRange?) -> Unit {
    /**
     * Обрабатывает изменение соответствующего диапазона
     *
     * @param range Новый диапазон
     */
    override fun invoke(range: TimeRange?) {
        // Mode 0 handles a start range change and compares it with the end range; any other mode
        // compares with the start range.
        when (mode) {
            0 -> {
                val endRange = viewModel.endRangeMutable.value
                // The flag is false while the end range is unset; range must be non-null here or
                // the call throws.
                viewModel.rangeMatchMutable.value =
                    endRange != null && range!!.startMillis == endRange.startMillis
            }

            else -> viewModel.rangeMatchMutable.value = range?.startMillis == viewModel.startRangeMutable.value?.startMillis
        }
    }
}
