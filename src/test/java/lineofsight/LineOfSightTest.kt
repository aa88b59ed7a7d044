package lineofsight

import android.os.Looper
import app.data.result.ScoreResultEntity
import app.exercise3.awaitLoaded
import app.navigation.Navigator
import app.training2.TrainingRepository
import androidx.test.core.app.ActivityScenario
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LineOfSightTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun fortyRoundsRunOnTheClockAndTheResultIsSaved() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO LineOfSightConfig (rowCount, columnCount, fieldType, id) VALUES (?, ?, ?, ?)",
            arrayOf<Any>(5, 5, 1, 4),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(LineOfSightFragment.newInstance(4L, null), "exercise")
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? LineOfSightFragment)?.viewModel?.itemsTextLiveData?.value != null }
                idle(Duration.ofMillis(500))
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as LineOfSightFragment
                assertEquals(25, fragment.itemsViews.size)
                assertEquals("\u2022", fragment.itemsViews[12].text.toString())
                fragment.binding.actionButton.performClick()
                assertEquals(1, fragment.viewModel.stepCount)
                idle(Duration.ofSeconds(45))
                assertEquals(40, fragment.viewModel.roundCounterLiveData.value)
            }
        }
        val saved = (runBlocking { repository.observeAllRecords().first() } as List<*>).map { it as ScoreResultEntity }
        assertEquals(listOf(Exercise.LINE_OF_SIGHT), saved.map { it.exercise })
    }

    private fun idle(duration: Duration) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(50))
            Thread.sleep(5)
        }
    }
}
