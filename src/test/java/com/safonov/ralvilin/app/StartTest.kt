/*
 * Checks that the test process runs an App, that Koin's global context exists after start, and
 * that SingleActivity shows a bottom bar of four items with the practice tab second.
 */
package com.safonov.ralvilin.app

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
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

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun appStartsKoinAndActivityShowsTabBar() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // TestApp passes because it is a subclass of App; on failure the message names the actual
        // class.
        assertTrue("application is ${app.javaClass}", app is App)
        assertTrue(GlobalContext.getOrNull() != null)
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
                assertEquals(4, bar.menu.size())
                // Index 1 is the second item, whose title must be the tab_practice string.
                assertEquals(activity.getString(R.string.tab_practice), bar.menu.getItem(1).title.toString())
            }
        }
    }
}
