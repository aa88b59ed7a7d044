/*
 * Opens the test ad screen with a network id, an interstitial format and an ad unit id given as
 * intent extras. After the main looper has run the load, it checks the toolbar title built from
 * network and format, and the status line formatted with the no-fill reason.
 */
package com.yandex.mobile.ads.debugpanel

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralvilin.alexander.ralvilin.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebugPanelTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun testAdScreenOpensAndReportsNoFill() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(context, TestAdActivity::class.java)
            .putExtra("network_id", "yandex")
            .putExtra("format", "interstitial")
            .putExtra("ad_unit_id", "demo-interstitial")
        ActivityScenario.launch<TestAdActivity>(intent).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            // The queued main-thread work has already run, so the load's outcome is on screen
            // before the texts are read.
            scenario.onActivity { activity ->
                assertEquals("yandex: Interstitial", activity.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
                assertEquals(
                    activity.getString(R.string.debug_panel_test_no_fill, "No fill"),
                    activity.findViewById<TextView>(R.id.debug_panel_test_status)!!.text.toString(),
                )
            }
        }
    }
}
