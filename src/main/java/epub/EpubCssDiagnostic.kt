/*
 * Pairs a feature code string with a CssSupportLevel disposition.
 */
package epub

public data class EpubCssDiagnostic(
    val featureCode: String,
    val disposition: CssSupportLevel,
)
