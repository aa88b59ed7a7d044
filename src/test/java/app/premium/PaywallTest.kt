/*
 * Adds the reading fragment under the "premium" tag and back-stack name straight into the
 * container. It then waits up to 15 s for its PremiumViewModel to leave the loading state. With no
 * store available, the product list must be empty, the buy button disabled and the premium flag
 * not true.
 */
package app.premium

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.background.PremiumViewModel
import app.background.ReadingFragment
import app.uistate.ViewState
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule
    val rule = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    /** The "premium" route (as Navigator.openPremiumFragment adds it): no store, so nothing to buy and no premium. */
    @Test
    fun paywallOpensWithStoreUnavailableAndUserUnpaid() {
        val fragment = ReadingFragment.create()
        rule.runOnUiThread {
            rule.activity.supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, "premium").addToBackStack("premium").commit()
        }
        rule.waitForIdle()
        val viewModel = fragment.getViewModel<PremiumViewModel>()
        // The cast assumes the state is already Showing; any other ViewState subtype throws out of
        // the wait.
        rule.waitUntil(15_000) { (viewModel.state.value as ViewState.Showing).isLoading.not() }
        assertEquals(emptyList<Any>(), (viewModel.state.value as ViewState.Showing).products)
        rule.onNodeWithText(rule.activity.getString(R.string.get_premium)).assertExists()
        rule.onNodeWithText(rule.activity.getString(R.string.premium_buy)).assertIsNotEnabled()
        // `assertNotEquals(true)` passes for both false and null.
        assertNotEquals(true, viewModel.premium.value)
    }
}
