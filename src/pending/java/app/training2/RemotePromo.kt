/*
 * Promo payload decoded from a Remote Config JSON string; RemotePromoSerializer requires every
 * property when decoding.
 */
package app.training2

import kotlinx.serialization.Serializable

@Serializable(with = RemotePromoSerializer::class)
data class RemotePromo(
    val id: Int,
    val imageUrl: String,
    val headerInfo: String,
    val bodyInfo: String,
    val promoLink: String,
    val openButtonInfo: String,
    val closeButtonInfo: String,
    val showingFrequency: Int,
)
