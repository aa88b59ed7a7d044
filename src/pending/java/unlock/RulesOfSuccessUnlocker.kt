package unlock

/**
 * Takes the unlock service used for rules of success as its only dependency.
 */
class RulesOfSuccessUnlocker(private val rulesOfSuccessUnlockService: UnlockService)
