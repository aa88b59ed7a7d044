package app.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Legacy `covers` row. */
@Serializable
@SerialName("com.aldario.ralvilin.reader.data.migration.LegacyCoverRow")
data class LegacyCoverRow(
    val id: Long,
    val filePath: String,
    val bookId: Long,
)
