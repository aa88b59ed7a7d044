package midelia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import training.usecase.FetchResultUseCase
import app.data.mode.MideLiaConfig
import app.exercise3.BaseExerciseViewModel
import app.exercise3.CellStateEvent
import exercise.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import time.ElapsedTime
import app.timer.AscendingTimer
import usecase.GetLineOfSightConfigUseCase
import usecase.SaveExerciseResultUseCase

/**
 * Loads the table config, then publishes the board, its shuffled numbers and the best time for
 * that config.
 */
class MideLiaViewModel(
    configId: Long,
    private val setId: Long?,
    onFinished: i10.f_2?,
    private val getMideLiaConfigUseCase: GetLineOfSightConfigUseCase,
    private val getMideLiaBestResultByConfigUseCase: FetchResultUseCase,
    private val saveMideLiaResultUseCase: SaveExerciseResultUseCase,
    lastCompletedSetIdSource: Function0<*>?,
    fetchSetSource: i10.f_2?,
    observePauseSource: i10.c_2?,
    localeChangeSource: Function0<*>?
) : BaseExerciseViewModel(
    setId,
    lastCompletedSetIdSource,
    fetchSetSource,
    observePauseSource,
    localeChangeSource
) {

    override val exerciseType = Exercise.SCHULTE_TABLE

    val boardInit: MutableLiveData<BoardInitEvent> = MutableLiveData()
    val itemsInit: MutableLiveData<ItemsInitEvent> = MutableLiveData()
    val itemReset: MutableLiveData<CellStateEvent> = MutableLiveData()
    val itemState: MutableLiveData<CellStateEvent> = MutableLiveData()
    val selectedItem: MutableLiveData<String> = MutableLiveData()
    val elapsedTime: MutableLiveData<Long?> = MutableLiveData()
    val bestResult: MutableLiveData<Long?> = MutableLiveData()

    private val timer = AscendingTimer(onTick = { time -> elapsedTime.postValue(time) })
    private lateinit var config: MideLiaConfig
    private lateinit var items: List<String>

    /**
     * Index into the ordered items list of the number the user has to find next.
     */
    private var selectedIndex = 0
    private var startTime = 0L

    private var onFinished: i10.f_2? = onFinished

    init {
        viewModelScope.launch {
            // The repository is reached through the line-of-sight use case and its result is cast;
            // a config of another type throws ClassCastException.
            config = withContext(Dispatchers.IO) {
                getMideLiaConfigUseCase.repository
                    .getBySearchType(Exercise.SCHULTE_TABLE, configId)
            } as MideLiaConfig

            // Items are "1" up to rows times columns in order; a 5 by 5 table gives "1" to "25".
            items = (1..(config.rowCount * config.columnCount))
                .map(Int::toString)
                .toMutableList()

            selectedItem.value = items[selectedIndex]

            // The board event must come before the items event so the grid has cells when the
            // items are set.
            boardInit.value = BoardInitEvent(
                rowCount = config.rowCount,
                columnCount = config.columnCount,
                isFullscreenMode = config.isFullscreenMode
            )

            itemsInit.value = ItemsInitEvent(
                items = items.shuffled(),
                isColoredMode = config.isColoredMode
            )

            timer.start()

            setupBoard()

            // The best time is fetched after the timer starts, so it never delays the game; with
            // no stored ElapsedTime it is null.
            bestResult.value = (withContext(Dispatchers.IO) {
                getMideLiaBestResultByConfigUseCase.repository
                    .getBestResult(Exercise.SCHULTE_TABLE, configId)
            } as? ElapsedTime)?.time
        }
    }

    override fun onPause() {
        // The elapsed time at pause is kept so onResume can continue counting from it.
        startTime = timer.cancel()
        elapsedTime.value = startTime
    }

    override fun onResume() {
        // The numbers are shuffled again on resume, so positions seen before the pause are of no
        // use.
        itemsInit.value = ItemsInitEvent(items.shuffled(), config.isColoredMode)
        timer.start(startTime)
    }

    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        onFinished = null
    }

    data class BoardInitEvent(val rowCount: Int, val columnCount: Int, val isFullscreenMode: Boolean)
    data class ItemsInitEvent(val items: List<String>, val isColoredMode: Boolean)
}
