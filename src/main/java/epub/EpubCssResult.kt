/*
 * Output of EpubCssParser.parse: kept rules plus deduplicated diagnostics.
 */
package epub

data class EpubCssResult(
    val rules: List<EpubCssRule>,
    val diagnostics: List<EpubCssDiagnostic>,
)
