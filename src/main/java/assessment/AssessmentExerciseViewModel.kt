/*
 * Keeps the state of one reading-assessment run. Live data hold the text, the stage and the
 * current question, and plain fields hold the counters and flags the screen sets.
 * updateReadingTimer measures reading time: it opens a span while the stage is READING, the screen
 * is resumed and the view is attached, and adds the span to accumulatedTime once any of the three
 * stops holding. The caller must call it after each change to those three. The word count that
 * speed is measured against is fixed at construction.
 */
package assessment

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.services.AnalyticsTracker
import app.suspend.ReadingAssessmentRepository
import quiz.Question
import textloading.ReadingText

/**
 * The assessment run: the text is read page by page on the clock, then five questions are
 * answered; the result is saved and [onFinished] gets its id.
 */
class AssessmentExerciseViewModel(
    val exercise: ReadingText,
    val repository: ReadingAssessmentRepository,
    val analytics: AnalyticsTracker,
    var onFinished: ((Long) -> Unit)?,
) : ViewModel() {
    /** The text still to read; the shown part is cut off when the reader goes on. */
    val exerciseLiveData = MutableLiveData<CharSequence>(exercise.text)
    val stateLiveData = MutableLiveData(AssessmentStage.READING)
    /** The current question's text and its answers. */
    val resultLiveData = MutableLiveData<CharSequence>()
    val wordCountLiveData = MutableLiveData<List<String>>()
    var questions: List<Question> = emptyList()
    var pageCount = 0
    /** Correct answers so far. */
    var currentLine = 0
    var wasStarted = false
    var isResumed = false
    var isViewAttached = false
    /** What was read: words, or characters for Japanese. */
    val currentPageIndex: Int =
        if (exercise.language == "ja") exercise.text.length else exercise.text.split(Regex("\\s+")).count { it.isNotEmpty() }
    /** Reading time in milliseconds, counted only while the text is shown and the screen resumed. */
    var accumulatedTime = 0L
    /**
     * 0 means the timer is stopped. Otherwise it is the elapsedRealtime at which the running span
     * began.
     */
    private var timerStart = 0L
    val analyticsParams: Map<String, Any?> get() = mapOf("exercise_type" to "reading_assessment")

    fun updateReadingTimer() {
        val running = stateLiveData.value == AssessmentStage.READING && isResumed && isViewAttached
        if (running && timerStart == 0L) {
            timerStart = SystemClock.elapsedRealtime()
        } else if (!running && timerStart != 0L) {
            // A span started at 10 000 and stopped at 13 500 adds 3 500 ms. Repeated calls with
            // the state unchanged do nothing.
            accumulatedTime += SystemClock.elapsedRealtime() - timerStart
            timerStart = 0L
        }
    }
}
