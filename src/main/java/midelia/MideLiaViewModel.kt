/*
 * Runs one table drill. It loads the board config and lays out the numbers 1 to rows×columns in
 * shuffled order. Each tap is checked against the next number in ascending order while a timer
 * counts up. State reaches the fragment only through the LiveData fields, and taps come back
 * through onTableItemSelect. When the last number is found the time is saved and the finish
 * callback runs; pausing keeps the timer value and resuming reshuffles and continues from it.
 */
package midelia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import training.usecase.FetchResultUseCase
import app.config.entity.MideLiaConfigEntity
import app.data.mode.MideLiaConfig
import app.settings.SettingsMode
import training.result.MideLiaResult
import kotlinx.coroutines.delay
import app.exercise3.BaseExerciseViewModel
import app.exercise3.CellStateEvent
import exercise.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import time.ElapsedTime
import app.timer.AscendingTimer
import app.exercise4.GetLineOfSightConfigUseCase
import app.exercise4.SaveExerciseResultUseCase

class MideLiaViewModel(
    configId: Long,
    private val setId: Long?,
    onFinished: ((Exercise, Long?, Long?) -> Unit)?,
    private val getMideLiaConfigUseCase: GetLineOfSightConfigUseCase,
    private val getMideLiaBestResultByConfigUseCase: FetchResultUseCase,
    private val saveMideLiaResultUseCase: SaveExerciseResultUseCase,
    lastCompletedSetIdSource: (() -> Unit)?,
    fetchSetSource: ((Exercise, Long?, SettingsMode) -> Unit)?,
    observePauseSource: ((Exercise) -> Unit)?,
    localeChangeSource: (() -> Unit)?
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

    /**
     * Ticks are published with postValue, which may be called off the main thread.
     */
    private val timer = AscendingTimer(onTick = { time -> elapsedTime.postValue(time) })
    private lateinit var config: MideLiaConfigEntity
    private lateinit var items: List<String>

    /**
     * Index into items of the number to find next; once it reaches items.size the run is over.
     */
    private var selectedIndex = 0
    /**
     * Elapsed time at the last pause; onResume restarts counting from this value.
     */
    private var startTime = 0L

    private var onFinished: ((Exercise, Long?, Long?) -> Unit)? = onFinished

    /** When the current run began, for the result. */
    private var startedAt = 0L

    init {
        viewModelScope.launch {
            config = withContext(Dispatchers.IO) {
                getMideLiaConfigUseCase.repository
                    .getBySearchType(Exercise.SCHULTE_TABLE, configId)
            } as MideLiaConfigEntity

            // Kept in ascending order as the answer sequence, so a 3x3 board gives "1" to "9".
            items = (1..(config.rowCount * config.columnCount))
                .map(Int::toString)
                .toMutableList()

            selectedItem.value = items[selectedIndex]

            // The board event is sent before the items so that the grid has its size before it is
            // filled.
            boardInit.value = BoardInitEvent(
                rowCount = config.rowCount,
                columnCount = config.columnCount,
                isFullscreenMode = config.isFullscreenMode
            )

            itemsInit.value = ItemsInitEvent(
                items = items.shuffled(),
                isColoredMode = config.isColoredMode
            )

            timer.startEndless()

            setupBoard()

            // If the stored best is missing, or is of any type other than ElapsedTime, bestResult
            // stays null.
            bestResult.value = (withContext(Dispatchers.IO) {
                getMideLiaBestResultByConfigUseCase.repository
                    .getBestResult(Exercise.SCHULTE_TABLE, configId)
            } as? ElapsedTime)?.timeInMillis
        }
    }

    /** A new run begins on the board just shown. */
    private fun setupBoard() {
        selectedIndex = 0
        startedAt = System.currentTimeMillis()
    }

    /**
     * A tap on the cell at [index]: the number to find next marks the cell selected and moves on,
     * any other marks it wrong; either mark clears a moment later. The last number ends the run.
     */
    fun onTableItemSelect(index: Int) {
        if (selectedIndex >= items.size) return
        // Taps are checked against the shuffled layout last published in itemsInit. For example,
        // if "4" sits at index 0 and "4" is next, tapping index 0 is right.
        val isRight = itemsInit.value!!.items[index] == items[selectedIndex]
        itemState.value = CellStateEvent(index, isRight)
        // Every tap, right or wrong, schedules its own reset after RESET_DELAY_MILLIS.
        viewModelScope.launch {
            delay(RESET_DELAY_MILLIS)
            itemReset.value = CellStateEvent(index, false)
        }
        if (!isRight) return
        // On a 3x3 board, finding "9" makes selectedIndex 9, which equals items.size, so the run
        // ends and the first check ignores any later taps.
        selectedIndex++
        if (selectedIndex < items.size) {
            selectedItem.value = items[selectedIndex]
        } else {
            finish()
        }
    }

    /** The run's time is saved as the result for this config, then the drill reports it is done. */
    private fun finish() {
        // cancel returns the elapsed time, which is both shown and saved.
        val time = timer.cancel()
        elapsedTime.value = time
        val result = MideLiaResult(
            startMillis = startedAt,
            endMillis = System.currentTimeMillis(),
            count = items.size,
            timeInMillis = time,
            config = MideLiaConfig(config.id, config.rowCount, config.columnCount)
        )
        viewModelScope.launch {
            // The callback runs only after the save has completed.
            withContext(Dispatchers.IO) { saveMideLiaResultUseCase(result, config.id) }
            onFinished?.invoke(Exercise.SCHULTE_TABLE, config.id, setId)
        }
    }

    override fun onPause() {
        // The elapsed time at pause is kept so onResume can continue counting from it.
        startTime = timer.cancel()
        elapsedTime.value = startTime
    }

    override fun onResume() {
        // Before the table is loaded there is nothing to run: the load starts the timer.
        if (!::items.isInitialized) return
        // The same numbers are reshuffled while selectedIndex stays, so the player keeps the same
        // target on a new layout.
        itemsInit.value = ItemsInitEvent(items.shuffled(), config.isColoredMode)
        timer.startEndless(startTime)
    }

    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        // Drops the callback so the view model no longer holds it once cleared.
        onFinished = null
    }

    private companion object {
        const val RESET_DELAY_MILLIS = 200L
    }

    data class BoardInitEvent(val rowCount: Int, val columnCount: Int, val isFullscreenMode: Boolean)
    data class ItemsInitEvent(val items: List<String>, val isColoredMode: Boolean)
}
