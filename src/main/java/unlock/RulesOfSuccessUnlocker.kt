/*
 * Holds one UnlockPreferences, imported under the alias UnlockService, as its private dependency.
 */
package unlock

import app.model.base.UnlockPreferences as UnlockService

class RulesOfSuccessUnlocker(private val rulesOfSuccessUnlockService: UnlockService)
