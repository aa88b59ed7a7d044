/*
 * Holds a Koin module whose declaration is ModuleDefinition kind 12, plus a helper that wraps a
 * given Context in LocaleResources.
 */
package app.di3

import android.content.Context
import app.di.ModuleDefinition
import app.localization.LocaleResources
import training.Module
import org.koin.dsl.module

object LocalizationModule {
    val localizationModule: Module = module(moduleDeclaration = ModuleDefinition(12))

    fun createLocalizedResources(
        localizedContext: Context
    ): LocaleResources = LocaleResources(localizedContext)
}
