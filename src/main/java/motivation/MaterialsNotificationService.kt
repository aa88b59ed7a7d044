/*
 * Exposes only dispose, which callers use to end the service's work.
 */
package motivation

/** Tells the activity when a new motivator or rule of success can be unlocked. */
interface MaterialsNotificationService {
    fun dispose()
}
