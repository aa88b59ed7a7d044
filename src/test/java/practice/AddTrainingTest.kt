package practice

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import training.creator.CreatorFragment

@RunWith(RobolectricTestRunner::class)
class AddTrainingTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun addTrainingOpensTheCreator() {
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Add training"))
        compose.onNodeWithText("Add training").performClick()
        compose.waitForIdle()
        // Without premium the tab's premium effect asks again as a rewarded add, so the creator opens restricted.
        val creator = compose.activity.supportFragmentManager.findFragmentByTag("exercise_set_creator") as CreatorFragment
        assertEquals(true, creator.requireArguments().getBoolean("rewarded"))
    }
}
