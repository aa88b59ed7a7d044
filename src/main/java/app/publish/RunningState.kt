/*
 * Describes an import in progress as a Hook; equality, hashing and copy come from the data class,
 * and only toString is custom.
 */
package app.publish

import importing.ImportStage
import reader.domain.model.CoverPlaceholderStyle

data class RunningState(
    val progress: Float,
    val stage: ImportStage = ImportStage.ACQUIRING,
    val sourceName: String? = null,
    val coverPlaceholderStyle: CoverPlaceholderStyle = CoverPlaceholderStyle.CLAY,
    val showPdfTextExtractionNotice: Boolean = false
) : Hook {
    init {
        // Throws IllegalArgumentException for progress outside 0..1, including NaN, so every
        // caller must clamp before constructing one.
        require(progress in 0f..1f)
    }

    override fun toString(): String =
        "Running(progress=$progress, stage=$stage, sourceName=$sourceName, coverPlaceholderStyle=$coverPlaceholderStyle, showPdfTextExtractionNotice=$showPdfTextExtractionNotice)"
}
