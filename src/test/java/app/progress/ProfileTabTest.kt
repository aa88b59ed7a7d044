package app.progress

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.chart3.ScoreChartView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    private fun chart(view: View): ScoreChartView? = when (view) {
        is ScoreChartView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { chart(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun profileTabChartsSavedScoresOverTheWeekAndTheMonth() {
        // A drill's saved result: 350 points now.
        GlobalContext.get().get<RoomTrainingDatabase>().openHelper.writableDatabase.execSQL(
            "INSERT INTO ScoreResult (score, timeInMillis, exercise) VALUES (?, ?, ?)", arrayOf<Any>(350, System.currentTimeMillis(), 1)
        )
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_profile }
        compose.waitForIdle()
        assertTrue(compose.activity.supportFragmentManager.findFragmentByTag("profile") is ProfileFragment)
        compose.waitUntil(20_000) { chart(compose.activity.window.decorView) != null }
        val week = chart(compose.activity.window.decorView)!!.values
        assertEquals(7, week.size)
        assertEquals(350f, week.sum())

        compose.onNodeWithText("Month").performClick()
        val days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
        // The month's scores are read off the main thread.
        compose.waitUntil(20_000) { chart(compose.activity.window.decorView)!!.values.size == days }
        val month = chart(compose.activity.window.decorView)!!.values
        assertEquals(days, month.size)
        assertEquals(350f, month[Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1])
    }
}
