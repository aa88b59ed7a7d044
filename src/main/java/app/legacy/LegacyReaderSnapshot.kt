/*
 * Holds a whole legacy Reader database export as one serializable value: one row list per table,
 * plus a source fingerprint and a schema version. The init checks run on construction, including
 * decoding, and throw IllegalArgumentException on failure.
 */
package app.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aldario.ralvilin.reader.data.migration.LegacyReaderSnapshot")
internal data class LegacyReaderSnapshot(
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
) {
    init {
        require(sourceFingerprint.isNotBlank()) {
            "Legacy source fingerprint must not be blank"
        }
        // Both ends are inclusive: 2 and 3 pass, while 1 or 4 throw.
        require(schemaVersion in 2..3) {
            "Unsupported legacy Reader schema: $schemaVersion"
        }
        // Only tables with an id are checked, so duplicate pairs in authorToBooks or skuToBooks
        // are accepted.
        checkUniquePrimaryKeys("BookInfo", books.map { it.id })
        checkUniquePrimaryKeys("Author", authors.map { it.id })
        checkUniquePrimaryKeys("FileLocation", fileLocations.map { it.id })
        checkUniquePrimaryKeys("AssetLocation", assetLocations.map { it.id })
        checkUniquePrimaryKeys("CoverInfo", covers.map { it.id })
        checkUniquePrimaryKeys("SkuInfo", skus.map { it.id })
        checkUniquePrimaryKeys("ReadingSession", readingSessions.map { it.id })
    }

    companion object {
        fun checkUniquePrimaryKeys(name: String, keys: List<Any?>) {
            // distinct compares with equals, so keys [1, 2, 1] give 2 against 3 and throw; an
            // empty list passes.
            require(keys.distinct().size == keys.size) {
                "$name contains duplicate primary keys"
            }
        }
    }
}
