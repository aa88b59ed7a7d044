/*
 * Serializable row with one id, an asset path and its book id; the explicit serial names keep the
 * JSON keys fixed even if properties are renamed.
 */
package app.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aldario.ralvilin.reader.data.migration.LegacyAssetLocationRow")
internal data class LegacyAssetLocationRow(
    @SerialName("id")
    val id: Long,

    @SerialName("assetPath")
    val assetPath: String,

    @SerialName("bookId")
    val bookId: Long,
)
