/*
 * Wraps PremiumAvailability.availability as a suspend function value, with one shared instance in
 * AVAILABILITY_REFERENCE.
 */
package app.recommendation

import premium.PremiumAvailability

class AwaitAvailabilityFunction : suspend (Boolean?, List<*>) -> Boolean? {
    override suspend fun invoke(p1: Boolean?, p2: List<*>): Boolean? {
        val bool = p1
        val list = p2
        // The arguments are passed in the opposite order, with the list first.
        val result = PremiumAvailability.availability(list, bool)
        return result
    }

    companion object {
        val AVAILABILITY_REFERENCE = AwaitAvailabilityFunction()
    }
}
