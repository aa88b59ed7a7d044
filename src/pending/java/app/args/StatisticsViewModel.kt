package app.args

import ms.AccessPointsLoader
import ms.PremiumAccessChecker
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.ChartData
import app.callback.Metric
import app.callback.ResultListener
import callback.isWordBased
import callback.primaryMetricOf
import exercise.Exercise
import app.flow2.ReminderFlowProvider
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
    getPremiumStatusFlowUseCase: ReminderFlowProvider,
    isPremium: Boolean,
    private val shouldShowInterstitialAdUseCase: PremiumAccessChecker,
    private val consumeInterstitialAdShowingUseCase: AccessPointsLoader,
) : ViewModel(),
    ResultListener {
    /** Полный список результатов упражнения */
    lateinit var results: List<StreakData>

    /** Отфильтрованный список результатов по текущей конфигурации */
    lateinit var configurableResults: List<StreakData>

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

        // Запуск фоновых задач
        viewModelScope.launch {
            preloadAdUseCase(isPremium = isPremium)
        }
        viewModelScope.launch {
            handleSessionSave()
        }
    }

    /**
     * Word-based exercises publish to the configurable chart using the filtered results, and all
     * other exercises publish to the standard chart using the full list.
     */
    override fun onResult(metric: Metric) {
        if (exercise.isWordBased()) {
            configurableChartMutable.value = ChartData(metric, configurableResults)
        } else {
            chartMutable.value = ChartData(metric, results)
        }
    }
}
