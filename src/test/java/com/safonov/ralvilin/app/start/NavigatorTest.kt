/*
 * Resolves the navigator from Koin while SingleActivity is up, opens the premium screen and then
 * the practice centre, and reads the activity's back stack and selected tab after each step. Each
 * call is followed by idling the main looper so its transaction is committed before the checks.
 */
package com.safonov.ralvilin.app.start

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import app.background.ReadingFragment
import app.navigation.FragmentNavigator
import app.navigation.Navigator
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigatorTest {
    @After
    fun tearDown() = stopKoin()

    /** The graph's navigator works on the launched activity: the paywall goes on its back stack, the practice centre clears it. */
    @Test
    fun navigatorFromTheGraphDrivesTheActivity() {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val navigator = GlobalContext.get().get<FragmentNavigator>() as Navigator
                navigator.openPremium()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("premium", activity.supportFragmentManager.getBackStackEntryAt(0).name)
                // currentFragment returns a ReadingFragment while the premium entry is on top.
                assertTrue(navigator.currentFragment() is ReadingFragment)
                navigator.openPracticeCentre()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
                assertEquals(R.id.tab_practice, activity.bottomNavigation.selectedItemId)
            }
        }
    }
}
