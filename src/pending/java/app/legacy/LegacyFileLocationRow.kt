package app.legacy

import kotlinx.serialization.Serializable

/** Legacy `fileLocations` row. */
@Serializable(with = LegacyFileLocationRowSerializer::class)
data class LegacyFileLocationRow(
    val id: Long,
    val filePath: String,
    val bookId: Long,
)
