/*
 * Serializable row pairing an author id with a name, under fixed JSON keys.
 */
package app.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aldario.ralvilin.reader.data.migration.LegacyAuthorRow")
internal data class LegacyAuthorRow(
    @SerialName("id")
    val id: Long,

    @SerialName("name")
    val name: String,
)
