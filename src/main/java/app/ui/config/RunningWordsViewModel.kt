/*
 * Runs the running-words drill. Each round flashes 11 to 19 random words at grid positions, one
 * after another, then asks which word came last among six options. Steps are posted to a Handler
 * as TaskRunnable tasks: showWord repeats until the options appear, and one second after an answer
 * startRound begins again. Each answer moves the speed up or down within MIN_SPEED and MAX_SPEED
 * and records it. After REPEATS answers, the average speed is saved as the next starting speed and
 * the result is stored through the use case.
 */
package app.ui.config

import android.os.Handler
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.callback.WordList
import app.data.mode.ModeConfig
import app.data.mode.RunningWordsMode
import exercise.Exercise
import app.domain.usecase.GetRunningWordsConfigUseCase
import app.domain.usecase.SaveRunningWordsResultUseCase
import app.exercise3.BaseExerciseViewModel
import app.settings.SettingsMode
import app.ui4.AnswerEvent
import app.utils.delayForSpeed
import kotlin.random.Random
import kotlinx.coroutines.launch
import settings4.PrefsStore
import settings4.SharedPrefsStore

/**
 * Bounds for the speed value; onAnswer clamps to them, and ShowStateHandler allows answering only
 * at the top bound.
 */
internal const val MAX_SPEED = 3000
internal const val MIN_SPEED = 100

class RunningWordsViewModel(
    configId: Long,
    val setId: Long?,
    wordsProvider: WordList,
    val speedManager: PrefsStore,
    sessionOnClear: ((Any?, Any?) -> Unit)?,
    private val getRunningWordsConfigUseCase: GetRunningWordsConfigUseCase,
    private val saveRunningWordsResultUseCase: SaveRunningWordsResultUseCase,
    sessionStart: (() -> Unit)?,
    sessionEnd: ((Exercise, Long?, SettingsMode) -> Unit)?,
    resolver: ((Exercise) -> Unit)?,
    onFinish: (() -> Unit)?
) : BaseExerciseViewModel(setId, sessionStart, sessionEnd, resolver, onFinish) {

    private val words = wordsProvider.words


    val wordList =  MutableLiveData<List<String>>()
    val speedLive = MutableLiveData<Int>()
    val isShowingAnswer = MutableLiveData<Boolean>()
    /**
     * True only while the options are shown and the speed is exactly MAX_SPEED. Each source
     * re-evaluates it through ShowStateHandler: kind 0 for speed, kind 1 for the showing flag.
     */
    val canAnswer = MediatorLiveData<Boolean>().apply {
        addSource(speedLive, Observer<Int>(ShowStateHandler(this@RunningWordsViewModel, 0)))
        addSource(isShowingAnswer, Observer<Boolean>(ShowStateHandler(this@RunningWordsViewModel, 1)))
    }
    val isReady = MediatorLiveData<Boolean>()
    val wordEvents = MutableLiveData<WordEvent>()
    val resultEvents = MutableLiveData<AnswerEvent>()
    val completedCount = MutableLiveData(0)
    val maxCount = MutableLiveData(REPEATS)
    /**
     * Held until the last result is saved, and cleared in onCleared so that a save finishing later
     * invokes nothing.
     */
    private var onClear: ((Any?, Any?) -> Unit)? = sessionOnClear
    /**
     * Every step runs through this main-looper handler; pause only stops showWord, and posted
     * tasks are removed when resume restarts a round.
     */
    private val handler = Handler()
    private lateinit var config: ModeConfig
    override val exerciseType = Exercise.RUNNING_WORDS
    /**
     * Count of words shown in the round; 0 means none yet, so getCurrentWordIndex returns null.
     */
    private var wordIndex = 0
    /**
     * Grid position for each shown word, indexed by wordIndex - 1.
     */
    private lateinit var wordsPositions: List<Int>
    private var paused = false
    private var resultIndex = 0
    /**
     * Speed after each answer of the run, indexed by resultIndex.
     */
    private val results = IntArray(REPEATS)
    private var speed = 0
    private lateinit var showingWords: List<String>
    private var showCount = 0
    /**
     * Option slot from 0 to 5 where the true word was inserted.
     */
    private var answerPosition = 0

    /**
     * The config must load before setSpeed reads speedKey, which depends on config.mode, and
     * before startRound picks positions. On the first run the saved speed defaults to MIN_SPEED.
     */
    init {
        viewModelScope.launch {
            config = getRunningWordsConfigUseCase(configId)
            setSpeed(prefs.getInt(speedKey, MIN_SPEED))
            startRound()
        }
    }

    /**
     * Each step blanks the previous position, then either shows the next word and schedules
     * another step, or, once the last word is out, publishes the options. For showCount 12 it
     * shows showingWords[1] to [11] at wordsPositions[0] to [10]; showingWords[0] is never shown,
     * and the answer is the word at [11].
     */
    fun showWord() {
        // A paused step ends here and posts nothing more; onResume restarts the round instead of
        // continuing it.
        if (paused) return
        Log.d(TAG, "showWord")
        getCurrentWordIndex()?.let {
            wordEvents.value = WordEvent(it, "")
        }
        if (wordIndex < showCount - 1) {
            wordIndex ++
            getCurrentWordIndex()?.let {
                wordEvents.value = WordEvent(it, showingWords[wordIndex])
                onWordShown()
            }
            handler.postDelayed(TaskRunnable(this, 1), delayForSpeed(speed))
        } else {
            // show answer
            Log.d(TAG, "showAnswer")
            isShowingAnswer.value = true
            val answer = showingWords.last()
            // The five distractors come from the shown words excluding the first and the answer, so
            // one could equal the answer if the word list has duplicates; shuffled() already returns
            // a new list.
            val words = showingWords.drop(1).dropLast(1).toMutableList().shuffled().take(5)
            // nextInt(6) gives 0 to 5, so inserting at that index can put the answer in any of the
            // six cells.
            answerPosition = Random.nextInt(6)
            wordList.value = words.toMutableList().apply {
                add(answerPosition, answer)
            }
        }
    }

    /**
     * With paused set, any showWord step still queued on the handler returns at once.
     */
    override fun onCleared() {
        super.onCleared()
        paused = true
        onClear = null
    }

    /**
     * Before the first round, isShowingAnswer is null, so nothing restarts here. During the word
     * run, the round is dropped and a fresh one starts; an open question is left to be answered.
     */
    override fun onResume() {
        paused = false
        if (isShowingAnswer.value == false) {
            handler.removeCallbacksAndMessages(null)
            getCurrentWordIndex()?.let {
                wordEvents.value = WordEvent(it, "")
            }
            startRound()
        }
    }

    override fun onPause() {
        paused = true
    }

    /**
     * Resets the round and posts its first showWord step; config must already be loaded.
     */
    internal fun startRound() {
        isShowingAnswer.value = false
        wordIndex = 0
        // The upper bound is exclusive, so 12 to 20 words are taken; a shorter words list yields
        // fewer.
        showCount = Random.nextInt(12, 21)
        showingWords = words.toMutableList().shuffled().take(showCount)
        Log.d(TAG, "showing word count $showCount")

        // RANDOM shuffles the pool and SEQUENCE keeps its order. With showCount 12, SEQUENCE gives
        // 0 to 8, then 0, 1, 2. The pool holds 20 entries, so every showCount gets a full list.
        val list = with(config.mode) {
            when (this) {
                RunningWordsMode.RANDOM -> wordPool.shuffled().take(showCount)
                RunningWordsMode.SEQUENCE -> wordPool.take(showCount)
            }
        }
        wordsPositions = list
        Log.d(TAG, "words positions $wordsPositions")
        isReady.value = true
        handler.post(TaskRunnable(this, 1))
    }

    /**
     * A correct pick adds 50, -1 subtracts 25 and any other wrong pick subtracts 50. Each bound
     * check runs after setSpeed, so 120 with a wrong pick sets 70, then 100, and speedLive emits
     * both values.
     */
    fun onAnswer(answer: Int) {
        resultEvents.value = AnswerEvent(answer, answerPosition)
        if (answer == answerPosition) {
            setSpeed(speed + 50)
            if (speed > MAX_SPEED) setSpeed(MAX_SPEED)
        } else {
            if (answer == -1) {
                setSpeed(speed - 25)
                if (speed < MIN_SPEED) setSpeed(MIN_SPEED)
            } else {
                setSpeed(speed - 50)
                if (speed < MIN_SPEED) setSpeed(MIN_SPEED)
            }
        }
        // The speed is recorded after clamping, so every stored result lies within MIN_SPEED to
        // MAX_SPEED.
        results[resultIndex] = speed
        resultIndex++
        completedCount.value = resultIndex
        if (resultIndex == REPEATS) {
            // The run's average speed is where the next run of this mode starts.
            prefs.edit().putInt(speedKey, results.average().toInt()).apply()
            viewModelScope.launch {
                saveRunningWordsResultUseCase(results, config)
                // The held finish callback is handed on once the result is saved, as the other drills do.
                onClear?.invoke(Exercise.RUNNING_WORDS, setId)
            }
        } else {
            // Kind 0 makes the task call startRound one second after the answer.
            handler.postDelayed(RunningWordsViewModel.TaskRunnable(this, 0), 1000L)
        }
    }

    /** Declared nowhere in the tree; logs the step, as showWord logs its own. */
    private fun onWordShown() {
        Log.d(TAG, "word $wordIndex of ${showCount - 1} shown")
    }

    /**
     * Requires speedManager to be a SharedPrefsStore; any other PrefsStore fails this cast.
     */
    private val prefs get() = (speedManager as SharedPrefsStore).prefs

    /**
     * RANDOM and SEQUENCE keep separate saved speeds; reading this needs config to be loaded.
     */
    private val speedKey get() = if (config.mode == RunningWordsMode.RANDOM) "random_mode_speed" else "speed"

    fun setSpeed(speed: Int) {
        this.speed = speed
        speedLive.value = speed
    }

    /**
     * Position of the word now on screen: wordIndex 1 maps to wordsPositions[0], and the result is
     * null before the first word.
     */
    fun getCurrentWordIndex() = if(wordIndex != 0) wordsPositions[wordIndex - 1] else null

    data class WordEvent(val position: Int, val text: String)

    /**
     * Holds the view model until the handler runs the task or removes it. Kind 0 starts a round;
     * any other kind shows a word.
     */
    private class TaskRunnable(
        private val viewModel: RunningWordsViewModel,
        private val kind: Int,
    ) : Runnable {

        override fun run() {
            when (kind) {
                0 -> viewModel.startRound()

                else -> viewModel.showWord()
            }
        }
    }

    companion object {
        private const val TAG = "RunningWordsViewModel"
        private const val REPEATS = 15
        /**
         * Twenty entries cycling 0 to 8, then 0 to 8 again, then 0 and 1.
         */
        private val wordPool = ArrayList<Int>(20).apply { (0..19).forEach { add(it % 9) } }
    }
}
