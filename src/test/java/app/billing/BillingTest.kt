/*
 * Checks that refreshing purchases without a reachable store returns false and leaves the premium
 * state off.
 */
package app.billing

import app.repository.AppRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    @After
    fun tearDown() = stopKoin()

    /** No Play Store here: the refresh fails and the user stays unpaid. */
    @Test
    fun storeUnavailableLeavesUserUnpaid() {
        val koin = GlobalContext.get()
        val repository = koin.get<AppRepository>()
        val manager = koin.get<PurchaseManager>()
        assertFalse(runBlocking { manager.refreshPurchases() })
        // assertNotEquals(true) accepts false or null, so a state that was never set also passes.
        assertNotEquals(true, repository.premiumState.value)
        assertFalse(repository.isPremium())
    }
}
