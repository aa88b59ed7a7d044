/*
 * One legacy SKU row, keyed by a string id the snapshot checks for uniqueness.
 */
package app.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aldario.ralvilin.reader.data.migration.LegacySkuRow")
data class LegacySkuRow(
    val id: String,
)
