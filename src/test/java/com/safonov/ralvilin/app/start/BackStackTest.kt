/*
 * Drives SingleActivity's fragment manager directly: one back-stack entry is pushed, the bar is
 * hidden by hand, the entry is popped, and the bar's visibility is read before and after.
 */
package com.safonov.ralvilin.app.start

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackStackTest {
    @After
    fun tearDown() = stopKoin()

    /** A child screen hides the tab bar; back at the tab level the activity's BackStackListener shows it again. */
    @Test
    fun tabBarReturnsWhenBackStackEmpties() {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.container, Fragment(), "child").addToBackStack("child").commit()
                // The commit is posted to the main looper, and idling runs it so the entry is on
                // the stack before the bar is hidden.
                shadowOf(Looper.getMainLooper()).idle()
                activity.hideBottomNavigationBar()
                assertEquals(View.GONE, activity.bottomNavigation.visibility)
                // popBackStack is asynchronous too, so the listener runs only once the looper is
                // idled below.
                activity.supportFragmentManager.popBackStack()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(View.VISIBLE, activity.bottomNavigation.visibility)
            }
        }
    }
}
