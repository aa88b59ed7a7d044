package unlock

import app.model.base.UnlockPreferences as UnlockService

/**
 * Takes the unlock service used for brivarix as its only dependency.
 */
class BrivarixUnlocker(private val brivarixUnlockService: UnlockService)
