/*
 * Drives the flash-of-words drill end to end. A config row with id 7 is written straight into the
 * training database, and the drill fragment is shown through the Navigator. The test then steps
 * the paused main looper in small slices to watch the cards change and the drill run out. After
 * the activity closes, it reads the best result back to check that the configured duration was
 * stored as the elapsed time. Time moves only through idle and idleUntil.
 */
package animation

import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.exercise3.awaitLoaded
import app.navigation.Navigator
import app.training2.TrainingRepository
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import time.ElapsedTime
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlashOfWordsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun wordsFlashOnThreeCardsForTheDurationAndItsTimeIsSaved() {
        // Koin is already running here, before any activity is launched; stopKoin in tearDown lets
        // the next test start a fresh context.
        val repository = GlobalContext.get().get<TrainingRepository>()
        // Field type 2 is TRIPLE: three cards of four words.
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO FlashOfWordsConfig (duration, fieldType, id) VALUES (?, ?, ?)", arrayOf<Any>(10_000L, 2, 7L),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(FlashOfWordsFragment.newInstance(7L, null), "exercise")
                // Reading config fails until the view model has set it, so a successful read is
                // taken as the sign that loading is done.
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? FlashOfWordsFragment)?.let { runCatching { it.viewModel.config }.isSuccess } == true }
                idle(Duration.ofMillis(300))
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as FlashOfWordsFragment
                // Once the preview has faded out the board shows its first card of the three.
                idleUntil(Duration.ofSeconds(5)) { fragment.binding.frameContainer.visibility == View.VISIBLE }
                idle(Duration.ofMillis(200))
                // All twelve word views exist up front, three cards of four, though only the first
                // card is filled at this point.
                assertEquals(12, fragment.itemTextViewList.size)
                assertTrue(fragment.itemTextViewList.map { it.text }.toString(), fragment.itemTextViewList.take(4).all { it.text.isNotEmpty() })
                // At the default speed of 100 words/min a card stays 2.4 s, then a blank of 0.2 s
                // and the next card.
                idleUntil(Duration.ofSeconds(3)) { fragment.itemTextViewList.subList(4, 8).all { it.text.isNotEmpty() } }
                // Showing the second card empties the words of the first.
                assertTrue(fragment.itemTextViewList.take(4).all { it.text.isEmpty() })
                // Ten more simulated seconds carry the drill past its 10 000 ms duration, so it
                // ends and saves its time before the scenario closes.
                idle(Duration.ofSeconds(10))
            }
        }
        val saved = runBlocking { repository.getBestResult(Exercise.FLASH_OF_WORDS, 7L) } as ElapsedTime?
        assertEquals(10_000L, saved?.timeInMillis)
    }

    /**
     * Advances the main looper's clock by duration in 30 equal steps, for example 300 ms as 30
     * steps of 10 ms. The short real sleep between steps gives background work a chance to post
     * back.
     */
    private fun idle(duration: Duration) {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(30))
            Thread.sleep(5)
        }
    }

    /**
     * Steps the clock 50 ms at a time while condition is false and limit is not reached, then
     * returns either way, for example at most 60 steps for 3 s. A timeout surfaces only through
     * the assertion that follows.
     */
    private fun idleUntil(limit: Duration, condition: () -> Boolean) {
        var waited = Duration.ZERO
        while (!condition() && waited < limit) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            waited += Duration.ofMillis(50)
        }
    }
}
