/*
 * One legacy reading-session row; bookId is nullable, and @SerialName fixes its encoded type name
 * regardless of package.
 */
package app.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aldario.ralvilin.reader.data.migration.LegacyReadingSessionRow")
data class LegacyReadingSessionRow(
    val id: Long,
    val bookId: Long?,
    val readingModeId: Long,
    val duration: Long,
    val averageSpeed: Int,
    val timeInMs: Long,
)
