/*
 * Links a SKU id to a book id; the snapshot does not check these pairs for duplicates.
 */
package app.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aldario.ralvilin.reader.data.migration.LegacySkuToBookRow")
data class LegacySkuToBookRow(
    val skuId: String,
    val bookId: Long,
)
