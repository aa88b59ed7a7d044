/*
 * Runs the whole reading assessment from the practice tab. It opens the assessment centre, starts
 * the test, reads for one simulated minute, pages to the questions and answers five. It then
 * checks the row saved in the assessment database and the result screen. Back in the centre, it
 * checks that a cooldown now blocks a second start and that the chart holds the new point. The
 * view-based screens are reached through the Compose rule's activity, and many waits also step the
 * main looper, since work posted there does not run by itself.
 */
package app.assessment3

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.reading.ReadingAssessmentResultFragment
import assessment.AssessmentExerciseFragment
import assessment.AssessmentStage
import com.aldario.ralvilin.assessment.data.ReadingAssessmentRoomDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadingAssessmentTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    /**
     * A getter, so each use reads the fragment manager of the rule's current activity.
     */
    private val fragments get() = compose.activity.supportFragmentManager

    private fun database() = GlobalContext.get().get<ReadingAssessmentRoomDatabase>().openHelper.writableDatabase

    /**
     * Switches to the practice tab, taps the first clickable node reading Reading assessment and
     * returns the centre added under its tag; the cast fails if the centre is not there.
     */
    private fun openCentre(): ReadingAssessmentFragment {
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        compose.onAllNodes(hasText("Reading assessment") and hasClickAction()).onFirst().performClick()
        compose.waitForIdle()
        return fragments.findFragmentByTag("reading_assessment_centre") as ReadingAssessmentFragment
    }

    @Test
    fun practiceTabRunsTheAssessmentAndShowsTheSavedResult() {
        val centre = openCentre()
        val start = centre.requireView().findViewById<Button>(R.id.start_button)!!
        // Start works once the centre has found no cooldown (no result yet), read on the IO thread; a tap before that
        // reads it again.
        val centreModel = ViewModelProvider(centre)[AssessmentViewModel::class.java]
        // Ready is compared by identity, as one shared state value, and the looper is stepped on
        // every poll so the IO result is delivered.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); centreModel.cooldownState.value === Ready }
        start.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val exercise = fragments.findFragmentByTag("reading_assessment_exercise") as AssessmentExerciseFragment
        val viewModel = exercise.viewModel
        // isViewAttached turning true means the exercise screen has bound its view to the view
        // model.
        compose.waitUntil(5_000) { viewModel.isViewAttached }
        // Read for a minute, then page through the text to the questions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        // Up to 50 page turns; once the stage leaves READING, the remaining rounds do nothing.
        // After each turn the test waits until the next page is attached or the stage has changed.
        repeat(50) {
            if (viewModel.stateLiveData.value == AssessmentStage.READING) {
                exercise.binding.nextButton.performClick()
                compose.waitForIdle()
                compose.waitUntil(5_000) { viewModel.isViewAttached || viewModel.stateLiveData.value != AssessmentStage.READING }
            }
        }
        assertEquals(AssessmentStage.QUESTIONS, viewModel.stateLiveData.value)
        // Four right answers, the last one wrong.
        repeat(5) { n ->
            val answers = viewModel.questions[viewModel.pageCount].answers
            // pageCount serves as the current question's index; the first four questions get their
            // first correct answer and the fifth its first wrong one.
            val index = if (n < 4) answers.indexOfFirst { it.isCorrect } else answers.indexOfFirst { !it.isCorrect }
            compose.waitForIdle()
            // The answer's view holder must already be laid out at that adapter position, or the
            // !! fails.
            exercise.binding.answersRecyclerView.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        }
        compose.waitUntil(5_000) { fragments.findFragmentByTag("reading_assessment_result") != null }
        compose.waitForIdle()

        // Kept outside the cursor block so the chart check at the end can compare against the
        // saved speed.
        var speed = 0
        database().query("SELECT speed, answerCount, trueAnswerCount, languageCode FROM ReadingAssessment").use {
            assertTrue(it.moveToFirst())
            // Words are counted by splitting on runs of whitespace; a 300-word text, for example,
            // accepts a speed from 270 to 300.
            val words = viewModel.exercise.text.split(Regex("\\s+")).size
            // Words per minute of the time the text was shown: about one minute.
            speed = it.getInt(0)
            assertTrue("speed $speed", speed in (words * 9 / 10)..words)
            // Five answers in all, four of them right.
            assertEquals(5, it.getInt(1))
            assertEquals(4, it.getInt(2))
            assertEquals("en", it.getString(3))
        }
        val result = fragments.findFragmentByTag("reading_assessment_result") as ReadingAssessmentResultFragment
        val current = result.requireView().findViewById<View>(R.id.current_result_layout)!!
        assertEquals("Your result", current.findViewById<TextView>(R.id.title_text_view)!!.text.toString())
        // Four right out of five is 80%.
        assertEquals("Comprehension 80%", current.findViewById<TextView>(R.id.comprehension_text_view)!!.text.toString())

        // Back in the centre, an unpaid user now waits out the day's cooldown.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        // Almost a full day remains, so the timer text starts with 23:59.
        assertCooldown(centre, "23:59:")
        // The centre's chart shows the saved result as one point: speed, then comprehension in %.
        assertEquals(View.VISIBLE, centre.binding.lineChart.visibility)
        assertEquals(listOf(speed.toFloat(), 80f), centre.binding.lineChart.data!!.dataSets.map { it.entries.single().y })
    }

    /**
     * Waits for the cooldown card to show and checks that the remaining time starts with left. It
     * then taps Start and checks that no exercise fragment was added.
     */
    private fun assertCooldown(centre: ReadingAssessmentFragment, left: String) {
        val card = centre.requireView().findViewById<View>(R.id.cooldown_card)!!
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); card.visibility == View.VISIBLE }
        assertTrue(centre.requireView().findViewById<TextView>(R.id.cooldown_timer_text_view)!!.text.startsWith(left))
        centre.requireView().findViewById<Button>(R.id.start_button)!!.performClick()
        compose.waitForIdle()
        assertNull(fragments.findFragmentByTag("reading_assessment_exercise"))
    }
}
