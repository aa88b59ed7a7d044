/*
 * When the consent form closes, logs any form error, starts ad initialization from the current
 * consent information and then passes the preset notifyResult flag to the caller.
 */
package app.home

import ads3.AdsInitializer
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import consent.ConditionProvider
import timber.log.Timber

class ConsentFormDismissedListener(
    private val onResult: (Boolean) -> Unit,
    private val notifyResult: Boolean,
    private val context: Context,
    private val consentInformation: ConsentInformation,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            Timber.d("Show consent form error: ${formError.message}, code: ${formError.errorCode}")
        }
        // This also runs after a form error, so ads are initialized on every dismissal.
        AdsInitializer.initialize(context, ConditionProvider(consentInformation))
        onResult.invoke(notifyResult)
    }
}
