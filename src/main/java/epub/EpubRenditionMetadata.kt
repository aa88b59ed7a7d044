/*
 * Holds optional layout, orientation and spread values, each null by default.
 */
package epub

data class EpubRenditionMetadata(
    val layout: String? = null,
    val orientation: String? = null,
    val spread: String? = null
)
