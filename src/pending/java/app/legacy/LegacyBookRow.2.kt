package app.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Legacy `books` row. */
@Serializable
@SerialName("com.aldario.ralvilin.reader.data.migration.LegacyBookRow")
data class LegacyBookRow(
    val id: Long,
    val title: String,
    val description: String?,
    val formatId: Long,
    val languagesCsv: String,
    val offset: Long,
    val progressPercentage: Int,
    val addedAtMs: Long,
    val openedAtMs: Long,
    val favorite: Boolean,
)
