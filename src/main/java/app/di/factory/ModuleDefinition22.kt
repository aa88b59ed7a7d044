package app.di.factory

import app.billing.PurchaseManager
import app.repository.AppRepository
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Body 22 of the app's module definitions (app.di.ModuleDefinition, "registerBilling"): the Play
 * Billing manager and the premium repository over it, both singles.
 */
@Suppress("UNCHECKED_CAST")
class ModuleDefinition22 : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<PurchaseManager>(definition = ContextFactory() as Definition<PurchaseManager>)
        module.single<AppRepository>(definition = WrapperFactory() as Definition<AppRepository>)
    }
}
