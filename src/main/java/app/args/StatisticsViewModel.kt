package app.args

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.ChartData
import app.callback.Metric
import app.callback.ResultListener
import app.callback.isWordBased
import app.callback.primaryMetricOf
import androidx.lifecycle.LiveData
import time.Configured
import time.ElapsedTime
import time.ProgressModel
import time.Timed
import exercise.Exercise
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import time.TimeRange
import training.usecase.ConfigUseCase
import training.usecase.FetchResultUseCase
import training.usecase.HistoryUseCase

/**
 * ViewModel for statistics holding the result lists, the start and end ranges, the flag for
 * whether they match, and chart data per metric.
 */
class StatisticsViewModel(
    val exercise: Exercise,
    val exerciseSetId: Long?,
    val getExerciseResultsUseCase: ConfigUseCase,
    val getExerciseResultsByConfigUseCase: HistoryUseCase,
    val getBestExerciseResultUseCase: FetchResultUseCase,
    isPremium: Boolean,
) : ViewModel(),
    ResultListener {
    /** Полный список результатов упражнения */
    val results = MutableLiveData<List<TimeRange>>()

    /** Отфильтрованный список результатов по текущей конфигурации */
    lateinit var configurableResults: List<TimeRange>

    /** The result just made: the newest stored one. */
    val currentResult = MutableLiveData<TimeRange>()

    /** The best stored result (see [isBetter]). */
    val bestResult = MutableLiveData<TimeRange>()

    /** True when the current result beats every earlier one (or is the first). */
    val newBestResult = MutableLiveData<Boolean>()

    /** The config the current result was made with (drills without a config post nothing). */
    val resultDetail = MutableLiveData<Any>()

    /** On a set's exercise result: true once the set has no exercise left, so its action finishes. */
    val trainingStatus = MutableLiveData<Boolean>()

    /** The set exercise result's action, handed in by its screen. */
    var onAction: (() -> Unit)? = null

    /**
     * ### Управление диапазоном результатов

     * Изменяемые данные для начального диапазона времени
     */
    val startRangeMutable = MutableLiveData<TimeRange?>()

    /** Публичное наблюдаемое состояние начального диапазона */
    val startRange: MutableLiveData<TimeRange?> = startRangeMutable

    /**
     * Изменяемые данные для конечного диапазона времени
     */
    val endRangeMutable = MutableLiveData<TimeRange?>()

    /** Публичное наблюдаемое состояние конечного диапазона */
    val endRange: MutableLiveData<TimeRange?> = endRangeMutable

    /**
     * ### Состояние отображения данных

     * Флаг совпадения начального и конечного диапазонов
     */
    val rangeMatchMutable = MediatorLiveData<Boolean>()

    /** Публичное наблюдаемое состояние флага совпадения диапазонов */
    val rangeMatch: MediatorLiveData<Boolean> = rangeMatchMutable

    /** Изменяемые данные для графика с пользовательской конфигурацией */
    private val configurableChartMutable = MutableLiveData<ChartData>()

    /** Публичное наблюдаемое состояние графика с пользовательской конфигурацией */
    val configurableChart: MutableLiveData<ChartData> = configurableChartMutable

    /** Изменяемые данные для стандартного графика */
    private val chartMutable = MutableLiveData<ChartData>()

    /** Публичное наблюдаемое состояние стандартного графика */
    val chart: MutableLiveData<ChartData> = chartMutable

    /**
     * ### Выбор элементов

     * Изменяемые данные для выбранного результата
     */
    private val selectedResultMutable = MutableLiveData<Any?>()

    /** Публичное наблюдаемое состояние выбранного результата */
    val selectedResult: MutableLiveData<Any?> = selectedResultMutable

    /** Конфигурация текущего упражнения */
    val exerciseConfig = primaryMetricOf(exercise)

    /**
     * ### Вспомогательные свойства

     * Максимальное количество результатов для отображения
     */
    val maxResults = 100

    /**
     * ### Состояние, собираемое фрагментом статистики
     */
    val premiumState by lazy {
        // Starts as false until a premium value is set, so the UI first treats the user as not
        // premium.
        MutableStateFlow(false)
    }

    /**
     * Both ranges feed rangeMatch, so a change to either one recomputes whether their start times
     * match.
     */
    init {
        // Настройка обработчиков изменения диапазонов
        rangeMatch.addSource(
            startRange, Observer(ExerciseResultChangeHandler(this, 0))
        )
        // The handler for the end range is given mode 1, which compares the end range with the
        // start range.
        rangeMatch.addSource(
            endRange, Observer(ExerciseResultChangeHandler(this, 1))
        )

    }

    /**
     * Loads the results of [exercise] (and those made with [configId]), then publishes the current
     * one, the best one, whether the current one is a new best, the results and the chart.
     */
    suspend fun collectResults(exercise: Exercise, configId: Long?) {
        val all = getExerciseResultsUseCase(exercise)
        configurableResults = if (configId == null) all else getExerciseResultsByConfigUseCase(exercise, configId)
        val current = configurableResults.lastOrNull() ?: return
        val earlier = configurableResults.dropLast(1)
        val best = earlier.fold(current) { best, result -> if (isBetter(result, best)) result else best }
        results.value = all
        currentResult.value = current
        bestResult.value = best
        newBestResult.value = best === current
        (current as? Configured)?.let { resultDetail.value = it.config }
        onResult(exerciseConfig)
    }

    /**
     * Timed drills (an ElapsedTime, like the Schulte table) are better when shorter; counted ones
     * when they score more; the rest when they last longer.
     */
    fun isBetter(result: TimeRange, than: TimeRange): Boolean = when {
        result is ElapsedTime && than is ElapsedTime -> result.timeInMillis < than.timeInMillis
        result is ProgressModel && than is ProgressModel -> result.count > than.count
        result is Timed && than is Timed -> result.timeInMillis > than.timeInMillis
        else -> false
    }

    /**
     * Word-based exercises publish to the configurable chart using the filtered results, and all
     * other exercises publish to the standard chart using the full list.
     */
    override fun onResult(metric: Metric) {
        if (isWordBased(exercise)) {
            configurableChartMutable.value = ChartData(metric, configurableResults)
        } else {
            chartMutable.value = ChartData(metric, results.value.orEmpty())
        }
    }
}
