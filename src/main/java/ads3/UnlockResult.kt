package ads3

/**
 * How a rewarded ad ended: the reward was earned, the user closed it early, or it could not be
 * shown.
 */
enum class UnlockResult { Earned, Canceled, Failed }
