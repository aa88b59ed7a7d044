/*
 * Bundles one SDK's name, flags, request settings, extras, tracking and token. The builder holds
 * an application id, an empty extras Bundle and a default-built RequestConfiguration.
 */
package app.config

import ad.common.RequestConfiguration
import android.os.Bundle

class SdkConfig(
    val name: String,
    val isEnabled: Boolean,
    val isLoggingEnabled: Boolean,
    val config: RequestConfiguration,
    val extras: Bundle,
    val tracker: TrackingConfig,
    val token: String,
    val isTracked: Boolean
) {

    class Builder(val applicationId: String) {

        val extras = Bundle()
        val config = RequestConfiguration.Builder().build()

    }

    companion object

}
