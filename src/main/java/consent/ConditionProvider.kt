/*
 * Wraps ConsentInformation as a Boolean function with no cached answer, so a change in consent
 * shows on the next call.
 */
package consent

import com.google.android.ump.ConsentInformation

/**
 * Asks the consent state, each time it is called, whether ads may be requested.
 */
class ConditionProvider(private val consentInformation: ConsentInformation) : () -> Boolean {
    override fun invoke(): Boolean = consentInformation.canRequestAds()
}
