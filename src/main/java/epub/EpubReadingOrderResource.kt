/*
 * Pairs a canonical resource with a flag telling whether it is linear.
 */
package epub

data class EpubReadingOrderResource(
    val resource: CanonicalEpubResource,
    val linear: Boolean
)
