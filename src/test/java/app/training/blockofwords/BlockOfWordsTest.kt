/*
 * Runs the block-of-words drill from a config row written straight into the database, id 7 with a
 * 5_000 ms duration. After the preview fades, one tap on the word-count increase button and one on
 * the speed increase button set two words a block at 125 words a minute. The drill is then idled
 * past its duration. The test checks the saved best time and the speed and word count kept in the
 * block_of_words preferences.
 */
package app.training.blockofwords

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.exercise3.awaitLoaded
import app.navigation.Navigator
import app.training2.TrainingRepository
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
import time.ElapsedTime
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BlockOfWordsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun blockRunsItsDurationWithTheChosenSpeedAndWordCountAndItsResultIsSaved() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO BlockOfWordsConfig (duration, id) VALUES (?, ?)", arrayOf<Any>(5_000L, 7L),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(BlockOfWordsFragment.newInstance(7L, null), "exercise")
                // The config loads off the main thread, and runCatching turns a read made before
                // then into false instead of a crash.
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? BlockOfWordsFragment)?.let { runCatching { it.viewModel.config }.isSuccess } == true }
                // Three seconds of looper time for the preview to fade out.
                idle(Duration.ofSeconds(3))
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as BlockOfWordsFragment
                // The preview has faded out; two words a block at 125 words a minute.
                assertEquals(0f, fragment.binding.wordsText.alpha)
                fragment.binding.wordsIncreaseButton.performClick()
                fragment.binding.speedIncreaseButton.performClick()
                idle(Duration.ofMillis(300))
                // One tap on speed increase shows 125 words a minute.
                assertEquals("125 words/min", fragment.binding.speedTextView.text.toString())
                // Six seconds outruns the 5 s duration, so the drill ends and saves its result.
                idle(Duration.ofSeconds(6))
            }
        }
        // Expected time: 60_000 / 125 = 480 ms a word, times 2 words = 960 ms.
        val saved = runBlocking { repository.getBestResult(Exercise.BLOCK_OF_WORDS, 7L) } as ElapsedTime?
        assertEquals(60_000L / 125 * 2, saved?.timeInMillis)
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("block_of_words", Context.MODE_PRIVATE)
        assertEquals(125, prefs.getInt("speed", 0))
        assertEquals(2, prefs.getInt("word_count", 0))
    }

    /**
     * Splits the duration into 30 steps with a 5 ms sleep after each, so timers and background
     * work interleave as time moves.
     */
    private fun idle(duration: Duration) {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(30))
            Thread.sleep(5)
        }
    }
}
