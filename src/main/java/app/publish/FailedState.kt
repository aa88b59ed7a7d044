/*
 * Holds the failed-import state published as a Hook, pairing the ImportError with the source name
 * and cover placeholder style so the failure view keeps its context.
 */
package app.publish

import importing.ImportError
import reader.domain.model.CoverPlaceholderStyle

class FailedState(
    val error: ImportError,
    val sourceName: String? = null,
    val coverPlaceholderStyle: CoverPlaceholderStyle = CoverPlaceholderStyle.CLAY
) : Hook {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedState) return false
        return error == other.error &&
               sourceName == other.sourceName &&
               coverPlaceholderStyle == other.coverPlaceholderStyle
    }
    override fun hashCode(): Int {
        var result = error.hashCode()
        // Folds in the nullable source name as 0 when it is absent, then the style, each time
        // multiplying by 31.
        result = 31 * result + (sourceName?.hashCode() ?: 0)
        result = 31 * result + coverPlaceholderStyle.hashCode()
        return result
    }
    override fun toString(): String = "Failed(error=$error, sourceName=${sourceName}, coverPlaceholderStyle=$coverPlaceholderStyle)"
}
