/*
 * Serializable link row tying one author id to one book id, under fixed JSON keys.
 */
package app.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aldario.ralvilin.reader.data.migration.LegacyAuthorToBookRow")
internal data class LegacyAuthorToBookRow(
    @SerialName("authorId")
    val authorId: Long,

    @SerialName("bookId")
    val bookId: Long,
)
