/*
 * Loads a promo from Remote Config for users whose first locale is Russian, decodes it into
 * RemotePromo and converts it to an AddressModel for the caller. The local PromoStore decides,
 * from the promo id and showing frequency, whether it is due to be shown. recordImpression then
 * writes the time it was shown back to that store. Failures are reported to ErrorLogger and turn
 * into a null result, while cancellation is always rethrown.
 */
package app.training2

import android.content.Context
import app.course3.PromoStore
import app.training.data.ListUtils
import config.RemoteConfig
import config.RemoteConfigSettings
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.ErrorLogger
import storage.PromoLoader
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException

class RemotePromoLoader(
    val context: Context,
    val promoLocalDatasource: PromoStore
) : PromoLoader {

    override suspend fun loadPromo(): AddressModel? {
        // Skip the promo for non-Russian users
        val defaultConfiguration = context.resources.configuration.locales.get(0)
        // Only the first configured locale is checked, so a Russian secondary locale does not
        // count.
        val isRussianLocale = defaultConfiguration.language == Locale.forLanguageTag("ru").language
        if (!isRussianLocale) return null

        return try {
            val remotePromo = fetchRemoteConfig()
            remotePromo?.toAddressModel()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorLogger.logger.report(e, "Unable to load the Remote Config promo")
            null
        }
    }

    /**
     * Returns null when the config string is blank, when ListUtils.hasSameTags matches the link
     * against the header and body, or when the store says the promo is not due; malformed JSON
     * throws to loadPromo.
     */
    suspend fun fetchRemoteConfig(): RemotePromo? {
        val remoteConfig = RemoteConfig.getInstance()
        // The fetch interval caps network fetches at one per hour, however often loadPromo is
        // called.
        val configSettings = RemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60L * 60L) // 1 hour
            .build()
        try {
            remoteConfig.setConfigSettingsAsync(configSettings).await()
            remoteConfig.fetchAndActivate().await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorLogger.logger.report(e)
        }

        val promoJson = remoteConfig.getString()
        if (promoJson.isBlank()) return null

        val remotePromo = Json.decodeFromString<RemotePromo>(promoJson)

        val hasSameTags = ListUtils.hasSameTags(
            listOf(remotePromo.promoLink),
            listOf(remotePromo.headerInfo, remotePromo.bodyInfo)
        )
        if (hasSameTags) return null

        val promoId = remotePromo.id
        val showingFrequency = remotePromo.showingFrequency
        return remotePromo.takeIf {
            promoLocalDatasource.shouldShowPromo(promoId, showingFrequency)
        }
    }

    /**
     * Only IOException is caught here; any other failure from the data store propagates to the
     * caller.
     */
    override suspend fun recordImpression(promoId: Int) {
        try {
            // The write runs on the store's own dispatcher rather than the caller's context.
            withContext(promoLocalDatasource.dispatcher) {
                promoLocalDatasource.dataStore.setPromoLastTimeShown(promoId)
            }
        } catch (e: IOException) {
            ErrorLogger.logger.report(e, "Unable to record the Remote Config promo impression")
        }
    }

    companion object {
        const val NO_ID = 0
    }
}
