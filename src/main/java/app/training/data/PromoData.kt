/*
 * Holds the image URL, texts, link and button labels for one promotion.
 */
package app.training.data

data class PromoData(
    val id: Int,
    val imageUrl: String,
    val headerInfo: String,
    val bodyInfo: String,
    val promoLink: String,
    val openButtonInfo: String,
    val closeButtonInfo: String,
)
