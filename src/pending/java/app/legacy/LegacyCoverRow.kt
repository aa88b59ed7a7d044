package app.legacy

import kotlinx.serialization.Serializable

/** Legacy `covers` row. */
@Serializable(with = LegacyCoverRowSerializer::class)
data class LegacyCoverRow(
    val id: Long,
    val filePath: String,
    val bookId: Long,
)
