/*
 * Suspending helpers that load the first brivarix and rules lists.
 */
package app.brivarix

suspend fun BrivarixViewModel.fetchFirstBrivarix() = brivarixProvider.loadBrivarix()
suspend fun BrivarixViewModel.fetchFirstRules() = rulesOfSuccessProvider.loadRules()
