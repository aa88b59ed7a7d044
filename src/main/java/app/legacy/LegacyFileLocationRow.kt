package app.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Legacy `fileLocations` row. */
@Serializable
@SerialName("com.aldario.ralvilin.reader.data.migration.LegacyFileLocationRow")
data class LegacyFileLocationRow(
    val id: Long,
    val filePath: String,
    val bookId: Long,
)
