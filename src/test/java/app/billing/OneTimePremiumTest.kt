/*
 * Checks that only the premium one-time product, not the book, unlocks the premium plan shown
 * after a course is started. Purchases are fed straight to PurchaseManager.updatePremiumStatus,
 * with an empty second list. tearDown clears the started courses before stopping Koin, since
 * CourseStore is fetched from the Koin context.
 */
package app.billing

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.course3.CourseStore
import com.android.billingclient.api.Purchase
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OneTimePremiumTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() {
        runBlocking { GlobalContext.get().get<CourseStore>().clearCourses() }
        stopKoin()
    }

    /**
     * Builds a Purchase from its JSON form with an empty signature; only the product id and the
     * token derived from it differ per product.
     */
    private fun purchase(productId: String) =
        Purchase("{\"productId\":\"$productId\",\"purchaseState\":0,\"purchaseToken\":\"token-$productId\"}", "")

    /** The store answers the one-time purchases read: the book leaves the premium plan locked, premium opens it. */
    @Test
    fun aOneTimePremiumPurchaseUnlocksThePremiumPlan() {
        // Starting a course brings up its plan with the Get premium gate that the purchases are
        // tested against.
        runBlocking { GlobalContext.get().get<CourseStore>().startTraining(7, 9) }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Get premium").fetchSemanticsNodes().isNotEmpty() }
        val manager = GlobalContext.get().get<PurchaseManager>()

        runBlocking { manager.updatePremiumStatus(listOf(purchase("com.ralvilin.jdoe.ralvilin.book")), emptyList()) }
        compose.waitForIdle()
        compose.onNodeWithText("Get premium").assertExists()

        // After the premium product, the gate gives way to Start.
        runBlocking { manager.updatePremiumStatus(listOf(purchase("com.ralvilin.jdoe.ralvilin.premium")), emptyList()) }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Start").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Get premium").assertDoesNotExist()
    }
}
