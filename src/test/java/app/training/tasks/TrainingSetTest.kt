/*
 * Plays custom trainings end to end in SingleActivity under Robolectric. Each test writes its
 * config and CustomTraining rows straight into the app's Room database, marks the exercise
 * instruction as shown and opens the training by its title on the practice tab. It then steps
 * through each exercise's prepare screen, the drill and the set result, and checks both the saved
 * TrainingResultEntity and the rows on screen. Every wait goes through idleUntil, which advances
 * the main looper until a condition holds, and text checks go through texts.
 */
package app.training.tasks

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.core.view.children
import app.ui.config.RunningWordsFragment
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.ralvilin.trainingresult.ZenbeTiaResultFragment
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.convert.TrainingConverters
import app.data.training.CustomTrainingEntry
import app.data.training.TrainingResultEntity
import app.training2.TrainingRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import kotlinx.coroutines.runBlocking
import midelia.MideLiaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prepare.PrepareFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrainingSetTest {
    /**
     * Launches SingleActivity before each test, so the application has started Koin by the time
     * the test reads GlobalContext.
     */
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    /**
     * Koin's global context outlives a test in this process; stopping it lets the next test's
     * application start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun customTrainingRunsItsExercisesAndSavesItsResult() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        val database = repository.database.openHelper.writableDatabase
        // A 3 by 3 table config with id 7, the id both entries below point at, so each drill shows
        // nine cells.
        database.execSQL(
            "INSERT INTO MideLiaConfig (rowCount, columnCount, isShuffleMode, isColoredMode, isFullscreenMode, id) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(3, 3, 0, 0, 0, 7),
        )
        // Two entries for the same exercise and config; fromEntries turns them into the value of
        // the entries column.
        val entries = listOf(CustomTrainingEntry(Exercise.SCHULTE_TABLE, 7L), CustomTrainingEntry(Exercise.SCHULTE_TABLE, 7L))
        database.execSQL(
            "INSERT INTO CustomTraining (id, entries, title, icon, iconColor, wasRewarded) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(3, TrainingConverters.fromEntries(entries), "Morning tables", 0, 0, 1),
        )
        // commit writes synchronously, so the flag is in place before the exercise opens.
        compose.activity.getSharedPreferences("exercise_descriptions", Context.MODE_PRIVATE).edit()
            .putBoolean("instruction_shown_${Exercise.SCHULTE_TABLE.id}", true).commit()
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        // The list is scrolled to the title so the click below finds it on screen.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Morning tables"))
        compose.onNodeWithText("Morning tables").performClick()
        val fragments = compose.activity.supportFragmentManager
        // Both exercises of the training: prepare opens, the table is played, then the next one.
        repeat(2) {
            // On the first pass the prepare screen follows the click on the training; on the
            // second it follows the first drill.
            idleUntil { fragments.findFragmentByTag("exercise_prepare") is PrepareFragment }
            compose.onNodeWithText("Start").performClick()
            compose.waitForIdle()
            // The drill replaces the prepare screen under the tag exercise, and its config_id
            // argument must be the entry's 7.
            val drill = fragments.findFragmentByTag("exercise") as MideLiaFragment
            assertEquals(7L, drill.requireArguments().getLong("config_id"))
            // Tapping waits until every number from 1 to 9 is on a cell of the grid.
            idleUntil { (1..9).all { n -> drill.binding.gridLayout.itemViews.any { it.text == "$n" } } }
            compose.runOnUiThread {
                val cells = drill.binding.gridLayout.itemViews
                (1..9).forEach { n -> tap(cells.first { it.text == "$n" }) }
            }
            // After the first drill the next prepare screen replaces it, and after the second the
            // set result appears, so either one ends the wait.
            idleUntil { fragments.findFragmentByTag("exercise") !== drill || fragments.findFragmentByTag("exercise_set_result") != null }
        }
        // The latest result of training 3; the cast fails the test if anything else comes back.
        val saved = runBlocking { repository.getLatestScoreForTraining(3L) } as TrainingResultEntity
        // One exercise result id per entry, and a score of 18, where each row below shows 9.
        assertEquals(2, saved.exerciseResultIds.size)
        assertEquals(18, saved.score)
        // The set's result screen: the training's score and a row per exercise with its time.
        val view = (fragments.findFragmentByTag("exercise_set_result") as ZenbeTiaResultFragment).requireView()
        val rows = view.findViewById<RecyclerView>(R.id.exercises_result)!!
        idleUntil { rows.childCount == 2 }
        assertTrue(texts(view.findViewById<View>(R.id.current_result_panel)!!).contains("18"))
        (0 until 2).forEach { assertTrue(texts(rows.getChildAt(it)).let { t -> "9" in t && t.any { it.contains(Regex("\\d+:\\d{2}\\.\\d")) } }) }

        // Back to the last table's prepare screen: played again, it ends on its result in the set, with its config.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // Found by container id, the prepare screen is whatever fragment the back step left
        // showing.
        idleUntil { fragments.findFragmentById(R.id.container) is PrepareFragment }
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        val drill = fragments.findFragmentByTag("exercise") as MideLiaFragment
        idleUntil { (1..9).all { n -> drill.binding.gridLayout.itemViews.any { it.text == "$n" } } }
        compose.runOnUiThread { (1..9).forEach { n -> tap(drill.binding.gridLayout.itemViews.first { it.text == "$n" }) } }
        // Played from here, the drill ends on ExerciseSetResults in the container rather than on
        // the set result tagged earlier.
        idleUntil { fragments.findFragmentById(R.id.container) is ExerciseSetResults }
        val result = fragments.findFragmentById(R.id.container) as ExerciseSetResults
        // Its arguments carry both the drill's config 7 and the training's id 3.
        assertEquals(listOf(7L, 3L), listOf(result.requireArguments().getLong("config_id"), result.requireArguments().getLong("exercise_set_id")))
        idleUntil { result.binding.configFrame.childCount == 1 }
    }

    @Test
    fun aRunningWordsRowOfTheSetResultShowsItsScore() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        val database = repository.database.openHelper.writableDatabase
        // A RunningWordsConfig with id 7 in mode 0 is the config of the single entry.
        database.execSQL("INSERT INTO RunningWordsConfig (mode, id) VALUES (?, ?)", arrayOf<Any>(0, 7))
        database.execSQL(
            "INSERT INTO CustomTraining (id, entries, title, icon, iconColor, wasRewarded) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(3, TrainingConverters.fromEntries(listOf(CustomTrainingEntry(Exercise.RUNNING_WORDS, 7L))), "Word run", 0, 0, 1),
        )
        compose.activity.getSharedPreferences("exercise_descriptions", Context.MODE_PRIVATE).edit()
            .putBoolean("instruction_shown_${Exercise.RUNNING_WORDS.id}", true).commit()
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Word run"))
        compose.onNodeWithText("Word run").performClick()
        val fragments = compose.activity.supportFragmentManager
        idleUntil { fragments.findFragmentByTag("exercise_prepare") is PrepareFragment }
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        // The fifteen rounds, each answered with the word just shown.
        val drill = fragments.findFragmentByTag("exercise") as RunningWordsFragment
        var lastWord = ""
        // observeForever must run on the main thread; empty texts are skipped, so lastWord keeps
        // the last word shown.
        compose.runOnUiThread { drill.viewModel.wordEvents.observeForever { if (it.text.isNotEmpty()) lastWord = it.text } }
        repeat(15) {
            // A round waits up to 600 tries, 60 seconds of looper time, for the answer phase and
            // its six tiles.
            idleUntil(600) { drill.viewModel.isShowingAnswer.value == true && drill.binding.recyclerView.childCount == 6 }
            compose.runOnUiThread { drill.binding.recyclerView.children.map { it as Button }.first { it.text == lastWord }.performClick() }
            // completedCount counts answered rounds, so round it is done when the count reaches it
            // + 1.
            idleUntil { drill.viewModel.completedCount.value == it + 1 }
            // Before the next round the answer phase must end; after the fifteenth round (it ==
            // 14) the drill moves on instead.
            idleUntil { drill.viewModel.isShowingAnswer.value != true || it == 14 }
        }
        idleUntil { fragments.findFragmentByTag("exercise_set_result") != null }
        val saved = runBlocking { repository.getLatestScoreForTraining(3L) } as TrainingResultEntity
        // The set's result screen: the running-words row shows the drill's score.
        val rows = (fragments.findFragmentByTag("exercise_set_result") as ZenbeTiaResultFragment).requireView()
            .findViewById<RecyclerView>(R.id.exercises_result)!!
        idleUntil { rows.childCount == 1 }
        assertTrue(texts(rows.getChildAt(0)).contains(saved.score.toString()))
    }

    /**
     * Polls condition up to tries times: each miss advances the main looper by 100 ms and sleeps
     * 20 ms of real time so work off the main thread can finish. With the default 100 tries, that
     * is up to 10 seconds of looper time.
     */
    private fun idleUntil(tries: Int = 100, condition: () -> Boolean) {
        repeat(tries) {
            if (condition()) return
            compose.runOnUiThread { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            Thread.sleep(20)
        }
        // A last check turns a wait that never succeeded into a failed assertion.
        assertTrue(condition())
    }

    /**
     * Collects the texts of visible TextViews depth first, Buttons included since they are
     * TextViews; other views add nothing, and only each leaf's own visibility is checked.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString())

    /**
     * Sends a down and an up at (1, 1) at the same instant straight to the view, without going
     * through its parents.
     */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }
}
