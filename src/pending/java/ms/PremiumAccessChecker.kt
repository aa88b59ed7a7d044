package ms

import accesspoints.AccessPointsRepository
import exercise.Exercise
import indicators.indicatorFor
import app.repository.AppRepository

/**
 * If user has premium -> access is not allowed unless overwritten by [allowWhenPremium]
 */
class PremiumAccessChecker(
    private val allowWhenPremium: Boolean,
    private val premiumRepository: AppRepository,
    private val accessPointsRepository: AccessPointsRepository
) {

    suspend fun isAccessAllowed(exercise: Exercise): Boolean {
        // The state is read once, so a change during the suspend call below does not affect this
        // result.
        val isPremiumCurrent = premiumRepository.premiumState.value

        // A null premium state counts as not premium, so the access point check still runs.
        if (isPremiumCurrent == true && !allowWhenPremium) {
            return false
        }

        // Unpack exercise to access index
        val accessIndex = exercise.indicatorFor()

        // A result of 0 means the access point does not block
        return accessPointsRepository.checkAccessPoint(accessIndex) == 0
    }
}
