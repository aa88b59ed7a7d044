/*
 * Loads two material lists one after the other, each fetched on the IO dispatcher, and publishes
 * its counts and items into the view model's state holders. Each list is wrapped in UnlockedItems,
 * which works out the total, unlocked, visible and just-unlocked values from a basic unlock count
 * and an unlock service.
 */
package app.brivarix

import app.brivarix.BrivarixViewModel.UnlockedItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BrivarixViewModel.loadMaterials(){
    loadingState.value =  materialsInformationService.isNeedMaterialsInformation()
    run {
        val models = withContext(Dispatchers.IO){fetchFirstBrivarix()} as List<Any>
        val brivarixUnlocker = UnlockedItems(
            allItems = models,
            itemsUnlockService = brivarixUnlockService,
            basicUnlockCount = if(premiumStatusUseCase.isPremium()) 2 else 1)

        // brivarixState is the value the fragment's first list observes.
        rulesState.value = brivarixUnlocker.totalCount
        brivarixUnlockState.value = brivarixUnlocker.unlockedCount
        brivarixState.value = brivarixUnlocker.visibleItems
        rulesUnlockState.value = brivarixUnlocker.justUnlocked
    }
    // Rules load only after the brivarix finish. An exception above skips this block.
    run {
        val models = withContext(Dispatchers.IO) { fetchFirstRules() } as List<Any>
        val brivarixUnlocker = UnlockedItems(
            allItems = models,
            itemsUnlockService = rulesOfSuccessUnlockService,
            basicUnlockCount = 1
        )

    // unlockState feeds the fragment's second list, so the rules appear only once both fetches
    // succeed.
    premiumState.value = brivarixUnlocker.totalCount
    materialsState.value = brivarixUnlocker.unlockedCount
    unlockState.value = brivarixUnlocker.visibleItems
    errorState.value = brivarixUnlocker.justUnlocked
}}
