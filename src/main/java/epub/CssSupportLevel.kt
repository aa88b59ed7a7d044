package epub

/** How the CSS reader handles a selector, property or at-rule: kept, skipped, or failing the sheet. */
enum class CssSupportLevel { SUPPORTED, IGNORED, REJECTED }
