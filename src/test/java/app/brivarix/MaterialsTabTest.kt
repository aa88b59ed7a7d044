/*
 * Walks the materials tab. It checks the list and the information card, closes the card, then
 * opens each of three screens from its button and returns with back. Each step runs in
 * scenario.onActivity followed by a main looper idle, so clicks and fragment transactions settle
 * before the next step reads the container. For the two screens that load in the background, the
 * test polls their view model until the items are set.
 */
package app.brivarix

import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.analytics.BrivarixFragment
import app.engagement.GridItemData
import recommendations2.ListItemData
import app.engagement.RulesOfSuccessFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.ralvilin.alexander.ralvilin.R
import recommendations2.RecommendationsFragment
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaterialsTabTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * The materials tab shows its lists and the information card until the card is dismissed, and
     * opens the motivators, the rules of success and the recommendations.
     */
    @Test
    fun materialsTabShowsItsListsAndOpensEachList() {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { it.bottomNavigation.selectedItemId = R.id.tab_materials }
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is MaterialsFragment)
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.materials_recycler)!!.visibility)
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.materials_information)!!.visibility)
                activity.findViewById<View>(R.id.materials_information_close)!!.performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                assertEquals(View.GONE, activity.findViewById<View>(R.id.materials_information)!!.visibility)
            }
            // Each pair is a button and the fragment class it should put in the container.
            for ((button, screen) in listOf(
                R.id.brivarix_button to BrivarixFragment::class.java,
                R.id.rules_of_success_button to RulesOfSuccessFragment::class.java,
                R.id.recommendations_button to RecommendationsFragment::class.java,
            )) {
                scenario.onActivity { it.findViewById<View>(button)!!.performClick() }
                shadowOf(Looper.getMainLooper()).idle()
                // The rules and recommendations are read off the main thread; leaving before they arrive would clear their loader mid-read.
                var loaded = screen == BrivarixFragment::class.java
                // Each round reads the items and then steps the looper, so a result posted from
                // the background is delivered before the next read.
                while (!loaded) {
                    scenario.onActivity {
                        val list = it.supportFragmentManager.findFragmentById(R.id.container)!!
                        // getViewModel resolves the fragment's view model through Koin:
                        // GridItemData for the rules and ListItemData for the recommendations.
                        loaded = (if (screen == RulesOfSuccessFragment::class.java) list.getViewModel<GridItemData>().items else list.getViewModel<ListItemData>().items).value != null
                    }
                    shadowOf(Looper.getMainLooper()).idle()
                }
                scenario.onActivity { activity ->
                    assertTrue(screen.isInstance(activity.supportFragmentManager.findFragmentById(R.id.container)))
                    // Back pops the screen so the next button is found on the materials tab again.
                    activity.onBackPressedDispatcher.onBackPressed()
                }
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
