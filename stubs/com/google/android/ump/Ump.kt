// Stand-in for Google User Messaging Platform (UMP), which no registry serves: only the members the app calls.
package com.google.android.ump

import android.app.Activity
import android.content.Context

/** Consent here always answers as a user who has dismissed the consent form. */
object UserMessagingPlatform {
    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformation

    /**
     * Calls the listener at once with no error, whereas UMP first loads the form and shows it if
     * consent is required.
     */
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)
}

object ConsentInformation {
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: () -> Unit,
        onFailure: (FormError) -> Unit,
    ) = onSuccess()

    /** The form was dismissed, so ads may be requested. */
    fun canRequestAds() = true
}

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String)
