/*
 * Adds the billing, premium, ad and analytics definitions to a Koin module when invoked with it.
 * The billing manager and repository come from factory objects cast to Koin definitions, while the
 * ad managers resolve their dependencies from the graph on first use.
 */
package app.di.factory

import ads3.AdsController
import ads3.InterstitialManager
import ads3.RewardedUnlockManager
import analytics.ScreenTracker
import app.background.PremiumViewModel
import app.billing.PurchaseManager
import app.repository.AppRepository
import app.services.AnalyticsTracker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Body 22 of the app's module definitions (app.di.ModuleDefinition, "registerBilling"): the Play
 * Billing manager and the premium repository over it, both singles. With them, part A's ad
 * singles (app.di3.ModuleDefinitionFactory bodies 7 and 8; the interstitial manager is the app's
 * AdsController), the analytics tracker they report to, and the paywall's view model.
 */
@Suppress("UNCHECKED_CAST")
class ModuleDefinition22 : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The cast is unchecked, so a factory returning the wrong type fails only when
        // PurchaseManager or AppRepository is first requested.
        module.single<PurchaseManager>(definition = ContextFactory() as Definition<PurchaseManager>)
        module.single<AppRepository>(definition = WrapperFactory() as Definition<AppRepository>)
        module.single<ScreenTracker> { AnalyticsTracker(androidContext()) }
        // One InterstitialManager instance serves both its own type and AdsController.
        module.single { InterstitialManager(androidContext(), get()) } bind AdsController::class
        module.single { RewardedUnlockManager(androidContext(), get(), get()) }
        // The paywall's view model (app.di.KoinDefinitionDispatcher body 1).
        module.viewModel { PremiumViewModel(get(), get()) }
    }
}
