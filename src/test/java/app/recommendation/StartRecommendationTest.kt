/*
 * Launches the real App and SingleActivity on a fixed screen size with native graphics, and checks
 * which recommendation the first session picks. picked waits on the RecommendationQueue's state
 * until one session has run and its phase is Closed, then copies out what the activity's view
 * model holds. The answers are read straight from the recommendation_queue preferences, where the
 * sheet's showing and closing are stored under rewarded_access. A second launch in the same test
 * sees the answer left by the first. screenshot draws every root window into a PNG.
 */
package app.recommendation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.billing.PurchaseManager
import com.android.billingclient.api.Purchase
import com.safonov.ralvilin.app.App
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A fresh install (the real App, no answer stored): the recommendation the start picks on the home tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRecommendationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * The queue's preferences file, read directly to see which answer was stored.
     */
    private val answers = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("recommendation_queue", Context.MODE_PRIVATE)

    /**
     * The sheet counts as shown while any node carries its "Got it" text.
     */
    private fun sheetShown() = compose.onAllNodesWithText("Got it").fetchSemanticsNodes().isNotEmpty()

    /** Waits with the clock running, as on a device: the home tab reports itself after a drawn frame. */
    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); condition() }

    /** Waits until the start's session has picked, and returns what the view model holds. */
    private fun picked(scenario: ActivityScenario<SingleActivity>): RecommendationHolder? {
        // The state is taken once, and sessionCount and phase are read again on every poll.
        val state = GlobalContext.get().get<RecommendationQueue>().state
        waitFor { state.sessionCount == 1L && state.phase == RecommendationPhase.Closed }
        var held: RecommendationHolder? = null
        // onActivity runs on the main thread, so the value is copied out through a local.
        scenario.onActivity { held = it.viewModel.premiumStatus.value }
        return held
    }

    /**
     * No store here and the ads ready: the home tab shows the rewarded-access sheet, its showing is
     * stored, "not now" closes it, and a later start shows none.
     */
    @Test
    fun freshInstallIsShownTheSheetOnce() {
        // use closes the scenario at the end of the block, so the first session is over before the
        // second launch.
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            waitFor { sheetShown() }
            // Already while the sheet is up, the pick is RewardedAccess and its showing is stored
            // as Offered.
            assertEquals(RecommendationType.RewardedAccess, picked(scenario)?.recommendation)
            assertEquals("Offered", answers.getString("rewarded_access", null))
            screenshot(File("target/start-recommendation.png"))
            // Closing with the sheet's close control rather than "Got it" stores Skipped.
            compose.onNodeWithContentDescription("Close sheet").performClick()
            waitFor { !sheetShown() }
            assertEquals("Skipped", answers.getString("rewarded_access", null))
            // back on the home tab leaves the app, and its session ends
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        }
        // Second launch in the same test: with an answer stored, nothing is picked and no sheet
        // appears.
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            assertNull(picked(scenario))
            assertFalse(sheetShown())
        }
    }

    /** A premium user (the store stand-in's test call) is offered nothing. */
    @Test
    fun premiumUserSeesNone() {
        val premium = Purchase("{\"productId\":\"com.ralvilin.jdoe.ralvilin.premium\",\"purchaseState\":0,\"purchaseToken\":\"token\"}", "")
        // The purchase reaches the PurchaseManager before any activity starts, so the first
        // session already sees a premium user.
        runBlocking { GlobalContext.get().get<PurchaseManager>().updatePremiumStatus(listOf(premium), emptyList()) }
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            assertNull(picked(scenario))
            assertFalse(sheetShown())
            // Nothing is stored for rewarded access, and no fragment is added under the premium
            // tag.
            assertNull(answers.getString("rewarded_access", null))
            scenario.onActivity { assertNull(it.supportFragmentManager.findFragmentByTag("premium")) }
        }
    }

    /** Every window (the activity's, then the sheet's) drawn into one picture. */
    private fun screenshot(png: File) {
        // Root views in the order WindowManagerGlobal keeps them; the first one sets the bitmap's
        // size.
        val windows = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }
        val bitmap = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
        // Every window draws onto the same bitmap, so later windows such as the sheet land on top.
        windows.forEach { it.draw(Canvas(bitmap)) }
        // PNG is lossless, so the quality value of 100 is ignored.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
