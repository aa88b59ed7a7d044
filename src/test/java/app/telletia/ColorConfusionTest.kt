/*
 * Plays forty words of the colour exercise through its real views. For each word it finds the
 * WordColor whose name matches the word's text, compares that colour with the text's actual
 * colour, and taps the first answer item for a match or the second for a mismatch. The first 35
 * words are answered right, the next four wrong, and the last is left to time out. The view model
 * must count 35 right and 5 mistakes, and the stored best result for COLOR_CONFUSION must be 35.
 */
package app.telletia

import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.exercise3.awaitLoaded
import app.navigation.Navigator
import app.wordcolor.WordColor
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import training.result.SingleCountResult
import training.usecase.FetchResultUseCase
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ColorConfusionTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun fortyWordsAnsweredByTapsAreScoredAndSaved() {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(TelleTiaFragment.newInstance(null), "exercise")
                // The best result is read off the main thread before the first word comes.
                awaitLoaded { activity.findViewById<TextView>(R.id.showing_color_text_view)?.text?.isNotEmpty() == true }
                idle()
                // Found by the exercise tag it was shown under through the Navigator.
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as TelleTiaFragment
                val word = activity.findViewById<TextView>(R.id.showing_color_text_view)!!
                val answers = activity.findViewById<RecyclerView>(R.id.answer_recycler_view)!!
                repeat(40) { index ->
                    // The word's text names one colour and its colour is another or the same;
                    // a wrong answer is given for the last five words, one left to time out.
                    val named = WordColor.values().first { activity.getString(it.nameRes) == word.text }
                    val matches = ContextCompat.getColor(activity, named.colorRes) == word.currentTextColor
                    // Item 0 answers "matches" and item 1 answers "does not match"; 1 - right
                    // picks the wrong one.
                    val right = if (matches) 0 else 1
                    when {
                        index < 35 -> answers.getChildAt(right).performClick()
                        index < 39 -> answers.getChildAt(1 - right).performClick()
                        else -> idle(Duration.ofMillis(5200))
                    }
                    // 700 ms of looper time for the next word to appear before it is read. For the
                    // last word, this follows the 5.2 s given for the timeout.
                    idle(Duration.ofMillis(700))
                }
                assertEquals(35, fragment.viewModel.correctAnswerCount)
                assertEquals(5, fragment.viewModel.mistakeCount)
            }
        }
        // Read after the scenario has closed. The result is cast as nullable, so a missing result
        // fails at best!!.
        val best = runBlocking { GlobalContext.get().get<FetchResultUseCase>().fetchByExercise(Exercise.COLOR_CONFUSION) } as SingleCountResult?
        assertEquals(35, best!!.count)
    }

    /**
     * Moves the main looper's clock on by duration, then sleeps 5 ms so background threads can
     * post back.
     */
    private fun idle(duration: Duration = Duration.ofMillis(200)) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        Thread.sleep(5)
    }
}
