package app.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snapshot of the legacy reader tables read by the migration.
 */
@Serializable
@SerialName("com.aldario.ralvilin.reader.data.migration.LegacyReaderSnapshot")
data class LegacyReaderSnapshot(
    val sourceFingerprint: String,
    val schemaVersion: Int,
    val books: List<LegacyBookRow>,
    val authors: List<LegacyAuthorRow>,
    val authorToBooks: List<LegacyAuthorToBookRow>,
    val fileLocations: List<LegacyFileLocationRow>,
    val assetLocations: List<LegacyAssetLocationRow>,
    val covers: List<LegacyCoverRow>,
    val skus: List<LegacySkuRow>,
    val skuToBooks: List<LegacySkuToBookRow>,
    val readingSessions: List<LegacyReadingSessionRow>,
)
