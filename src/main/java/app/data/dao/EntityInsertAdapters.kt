/*
 * Inserts rows into the app's Room tables through a single adapter class whose integer variant,
 * fixed at construction, selects both the target table and how an entity is bound. Room prepares a
 * statement from createQuery and then calls bind for each entity, so the two when-expressions must
 * agree. The variant that picks a statement must pick the binding branch for the same table, and
 * that branch must bind parameters in the order its column list gives. Both methods read only the
 * immutable variant, so one instance always writes to the same table with the same conflict
 * clause. Entities arrive as Any and are cast inside bind, so passing an entity of the wrong type
 * for the variant throws ClassCastException before any parameter is bound.
 */
package app.data.dao

import app.data.convert.TrainingConverters
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.config.entity.*
import app.data.*
import app.data.mode.RunningWordsMode
import app.data.result.CompositeResultEntity
import app.data.result.MistakeResultEntity

/** One insert adapter per table; [variant] selects the table and its column bindings. */
class EntityInsertAdapters(
    @JvmField val variant: Int,
) : EntityInsertAdapter<Any>() {
    /**
     * The conflict clause is part of each variant. OR ABORT fails the statement on a constraint
     * violation. OR IGNORE skips the offending row without error. OR REPLACE deletes the
     * conflicting row and then inserts the new one. A bare INSERT falls back to SQLite's default,
     * which is ABORT. Any variant outside 0..28 reaches the else branch and gets the bare
     * reading_progress insert, the same text as variant 19.
     */
    override fun createQuery(): String =
        when (variant) {
            // nullif(?, 0) means a bound 0 is stored as NULL and any other value is stored
            // unchanged. Variants 0 and 2 to 12 wrap their id this way.
            0 -> "INSERT OR ABORT INTO `MistakeResult` (`id`,`mistakeCount`,`foundMistakeCount`) VALUES (nullif(?, 0),?,?)"
            // No nullif here, so all five ids are stored exactly as bound; a 0 stays 0 instead of
            // turning into NULL.
            1 -> "INSERT OR ABORT INTO `CompositeResult` (`scoreResultId`,`configId`,`speedResultId`,`timeResultId`,`mistakeResultId`) VALUES (?,?,?,?,?)"
            // In variants 2 to 8, 11 and 12 the id is the last column, so its binding index equals
            // the column count (2 here). In variants 0, 9 and 10 it is first, at index 1.
            2 -> "INSERT OR ABORT INTO `BlockOfWordsConfig` (`duration`,`id`) VALUES (?,nullif(?, 0))"
            3 -> "INSERT OR ABORT INTO `ColumnsOfWordsConfig` (`rowCount`,`columnCount`,`wordsPerItem`,`duration`,`id`) VALUES (?,?,?,?,nullif(?, 0))"
            4 -> "INSERT OR ABORT INTO `FlashOfWordsConfig` (`duration`,`fieldType`,`id`) VALUES (?,?,nullif(?, 0))"
            5 -> "INSERT OR ABORT INTO `FocusingOfAttentionConfig` (`fieldType`,`id`) VALUES (?,nullif(?, 0))"
            6 -> "INSERT OR ABORT INTO `GreenDotConfig` (`duration`,`id`) VALUES (?,nullif(?, 0))"
            7 -> "INSERT OR ABORT INTO `LineOfSightConfig` (`rowCount`,`columnCount`,`fieldType`,`id`) VALUES (?,?,?,nullif(?, 0))"
            8 -> "INSERT OR ABORT INTO `MathematicsConfig` (`complexity`,`id`) VALUES (?,nullif(?, 0))"
            // Variants 9 and 10 share one layout: id first, then delay. Their bind branches
            // therefore put the id at index 1.
            9 -> "INSERT OR ABORT INTO `SolveRexConfig` (`id`,`delay`) VALUES (nullif(?, 0),?)"
            10 -> "INSERT OR ABORT INTO `WeldeVioConfig` (`id`,`delay`) VALUES (nullif(?, 0),?)"
            11 -> "INSERT OR ABORT INTO `RunningWordsConfig` (`mode`,`id`) VALUES (?,nullif(?, 0))"
            12 -> "INSERT OR ABORT INTO `MideLiaConfig` (`rowCount`,`columnCount`,`isShuffleMode`,`isColoredMode`,`isFullscreenMode`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"
            // Every column, including the text id, is bound as given. No nullif applies, so the
            // caller must supply the id.
            13 -> "INSERT OR ABORT INTO `import_job` (`id`,`staging_key`,`phase`,`status`,`content_sha256`,`prepared_file_state`,`publication_id`,`error_code`,`created_at_ms`,`updated_at_ms`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            // With OR IGNORE, a session row that violates a constraint is skipped silently.
            // Variant 18 binds the same columns under OR ABORT, so the choice of variant decides
            // whether a repeat is skipped or fails.
            14 -> "INSERT OR IGNORE INTO `legacy_reading_session` (`legacy_source_fingerprint`,`legacy_session_id`,`legacy_book_id`,`publication_id`,`reading_mode_id`,`duration`,`average_speed`,`time_in_ms`) VALUES (?,?,?,?,?,?,?,?)"
            // OR REPLACE lets a later document whose key conflicts with a stored one replace it.
            // Variant 25 produces the identical statement and binding.
            15 -> "INSERT OR REPLACE INTO `publication_document` (`publication_id`,`schema_version`,`payload_json`,`plain_text`,`header_json`) VALUES (?,?,?,?,?)"
            // Chunks are replaced under the same rule as documents. Variant 26 is identical.
            16 -> "INSERT OR REPLACE INTO `publication_content_chunk` (`publication_id`,`window_index`,`chunk_index`,`payload`) VALUES (?,?,?,?)"
            // This statement maps a legacy table and id to a new table and id. Binding is purely
            // positional, so entity fields with other names fill the vnext_* columns.
            17 -> "INSERT OR ABORT INTO `legacy_id_mapping` (`migration_job_id`,`legacy_table`,`legacy_id`,`vnext_table`,`vnext_id`) VALUES (?,?,?,?,?)"
            18 -> "INSERT OR ABORT INTO `legacy_reading_session` (`legacy_source_fingerprint`,`legacy_session_id`,`legacy_book_id`,`publication_id`,`reading_mode_id`,`duration`,`average_speed`,`time_in_ms`) VALUES (?,?,?,?,?,?,?,?)"
            // A bare INSERT behaves as ABORT on conflict. The else branch repeats this exact
            // statement.
            19 -> "INSERT INTO `reading_progress` (`publication_id`,`session_scope`,`resource_id`,`block_id`,`text_offset`,`progression_in_resource`,`total_progression`,`text_before`,`text_after`,`updated_at_ms`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            // This statement has thirteen parameters, and the bind branch for variant 20 must fill
            // all of them in this order.
            20 -> "INSERT OR ABORT INTO `publication` (`id`,`title`,`subtitle`,`description`,`format`,`publisher`,`source_identifier`,`cover_resource_id`,`document_version`,`added_at_ms`,`last_opened_at_ms`,`favorite`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
            21 -> "INSERT OR ABORT INTO `publication_language` (`publication_id`,`ordinal`,`language_tag`) VALUES (?,?,?)"
            22 -> "INSERT OR ABORT INTO `contributor` (`id`,`publication_id`,`ordinal`,`name`,`role`,`sort_name`,`identifier`) VALUES (?,?,?,?,?,?,?)"
            23 -> "INSERT OR ABORT INTO `publication_source` (`id`,`publication_id`,`kind`,`ownership`,`managed_key`,`legacy_reference`,`content_sha256`,`size_bytes`,`source_fingerprint`) VALUES (?,?,?,?,?,?,?,?,?)"
            24 -> "INSERT OR ABORT INTO `publication_link` (`id`,`publication_id`,`ordinal`,`relation`,`resource_id`,`source_id`,`href`,`media_type`,`title`,`properties`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            25 -> "INSERT OR REPLACE INTO `publication_document` (`publication_id`,`schema_version`,`payload_json`,`plain_text`,`header_json`) VALUES (?,?,?,?,?)"
            26 -> "INSERT OR REPLACE INTO `publication_content_chunk` (`publication_id`,`window_index`,`chunk_index`,`payload`) VALUES (?,?,?,?)"
            27 -> "INSERT OR ABORT INTO `import_commit_manifest` (`job_id`,`manifest_key`,`manifest_sha256`,`content_sha256`,`staging_key`,`publication_id`,`document_version`) VALUES (?,?,?,?,?,?,?)"
            // This statement has thirteen parameters. Three readiness flags sit at positions 6 to
            // 8 and are stored as 1 or 0.
            28 -> "INSERT OR ABORT INTO `migration_job` (`id`,`legacy_source_fingerprint`,`legacy_book_id`,`publication_id`,`state`,`db_ready`,`files_ready`,`locator_ready`,`legacy_offset`,`legacy_progress_percentage`,`error_code`,`created_at_ms`,`updated_at_ms`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT INTO `reading_progress` (`publication_id`,`session_scope`,`resource_id`,`block_id`,`text_offset`,`progression_in_resource`,`total_progression`,`text_before`,`text_after`,`updated_at_ms`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        }

    /**
     * Fills the 1-based parameters of the statement from createQuery, in the same order as its
     * column list. If a field is bound at the wrong index it lands silently in another column
     * whenever the types are compatible. Each nullable field is first copied into a local val, so
     * the null check smart-casts it. It is then bound either with bindNull or with the typed bind.
     */
    override fun bind(
        statement: SQLiteStatement,
        entity: Any,
    ) {
        // The branch numbers mirror those in createQuery one for one. A new variant needs an entry
        // in both, or its statement and binding will disagree.
        when (variant) {
            0 -> {
                // The unchecked cast is the only type check. If a caller pairs this variant with
                // another entity class, ClassCastException is thrown here.
                val _entity = entity as MistakeResultEntity
                // An id of 0 becomes NULL through nullif and
                // gets a generated id.
                statement.bindLong(1, _entity.id)
                // Int counts are widened with toLong so they can go through bindLong. The stored
                // value is numerically the same.
                statement.bindLong(2, _entity.mistakeCount.toLong())
                statement.bindLong(3, _entity.foundMistakeCount.toLong())
            }
            1 -> {
                val _entity = entity as CompositeResultEntity
                // The five ids are bound in the order scoreResultId, configId, speedResultId,
                // timeResultId, mistakeResultId, matching the column list. No conversion is
                // applied.
                statement.bindLong(1, _entity.scoreResultId)
                statement.bindLong(2, _entity.configId)
                statement.bindLong(3, _entity.speedResultId)
                statement.bindLong(4, _entity.timeResultId)
                statement.bindLong(5, _entity.mistakeResultId)
            }
            2 -> {
                val _entity = entity as BlockOfWordsConfigEntity
                // duration is bound first because the column list puts it before id. The id at
                // index 2 goes through nullif.
                statement.bindLong(1, _entity.duration)
                statement.bindLong(2, _entity.id)
            }
            3 -> {
                val _entity = entity as ColumnsOfWordsConfigEntity
                statement.bindLong(1, _entity.rowCount.toLong())
                statement.bindLong(2, _entity.columnCount.toLong())
                statement.bindLong(3, _entity.wordsPerItem.toLong())
                statement.bindLong(4, _entity.duration)
                statement.bindLong(5, _entity.id)
            }
            4 -> {
                val _entity = entity as FlashOfWordsConfigEntity
                statement.bindLong(1, _entity.duration)
                // The stored integer is whatever TrainingConverters.fromFlashOfWordsFieldType
                // returns. It is not the field type itself, so readers must decode it consistently
                // with that converter.
                val _tmpFieldType: Long = TrainingConverters.fromFlashOfWordsFieldType(_entity.fieldType)
                statement.bindLong(2, _tmpFieldType)
                statement.bindLong(3, _entity.id)
            }
            5 -> {
                val _entity = entity as FocusingOfAttentionConfigEntity
                // Unlike variants 4 and 7, this fieldType is already numeric. It is widened with
                // toLong and no converter is used.
                val _tmpFieldType_1: Long = _entity.fieldType.toLong()
                statement.bindLong(1, _tmpFieldType_1)
                statement.bindLong(2, _entity.id)
            }
            6 -> {
                val _entity = entity as GreenDotConfigEntity
                statement.bindLong(1, _entity.duration)
                statement.bindLong(2, _entity.id)
            }
            7 -> {
                val _entity = entity as LineOfSightConfigEntity
                statement.bindLong(1, _entity.rowCount.toLong())
                statement.bindLong(2, _entity.columnCount.toLong())
                // The converter result is widened with toLong before binding. This suggests the
                // converter returns a narrower integer than the one used for variant 4.
                val _tmpFieldType_2: Long = TrainingConverters.fromLineOfSightFieldType(_entity.fieldType).toLong()
                statement.bindLong(3, _tmpFieldType_2)
                statement.bindLong(4, _entity.id)
            }
            8 -> {
                val _entity = entity as MathematicsConfigEntity
                // Complexity is stored as the Long returned by TrainingConverters.fromComplexity.
                val _tmpComplexity: Long = TrainingConverters.fromComplexity(_entity.complexity)
                statement.bindLong(1, _tmpComplexity)
                statement.bindLong(2, _entity.id)
            }
            9 -> {
                val _entity = entity as SolveRexConfigEntity
                // The id is at index 1 here because the column list starts with it. A 0 id becomes
                // NULL through nullif.
                statement.bindLong(1, _entity.id)
                statement.bindLong(2, _entity.delay)
            }
            10 -> {
                val _entity = entity as WeldeVioConfigEntity
                // Same layout as variant 9: id at 1, delay at 2.
                statement.bindLong(1, _entity.id)
                statement.bindLong(2, _entity.delay)
            }
            11 -> {
                val _entity = entity as RunningWordsConfigEntity
                // The mode is stored as its value property, so the column holds that number, not
                // the mode's name or ordinal.
                val _tmpMode: RunningWordsMode = _entity.mode
                statement.bindLong(1, _tmpMode.value)
                statement.bindLong(2, _entity.id)
            }
            12 -> {
                val _entity = entity as MideLiaConfigEntity
                statement.bindLong(1, _entity.rowCount.toLong())
                statement.bindLong(2, _entity.columnCount.toLong())
                // Booleans are stored as integers: true binds 1 and false binds 0. For example,
                // shuffle on, colored off and fullscreen on bind 1, 0, 1 at indexes 3 to 5.
                val _tmp: Int = if (_entity.isShuffleMode) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                val _tmp_1: Int = if (_entity.isColoredMode) 1 else 0
                statement.bindLong(4, _tmp_1.toLong())
                val _tmp_2: Int = if (_entity.isFullscreenMode) 1 else 0
                statement.bindLong(5, _tmp_2.toLong())
                statement.bindLong(6, _entity.id)
            }
            13 -> {
                val _entity = entity as ImportJobEntity
                // id, stagingKey, phase and status are non-null and bound directly. Positions 5 to
                // 8 are nullable and may be NULL.
                statement.bindText(1, _entity.id)
                statement.bindText(2, _entity.stagingKey)
                statement.bindText(3, _entity.phase)
                statement.bindText(4, _entity.status)
                val _tmpContentSha256: String? = _entity.contentSha256
                // A null hash is stored as SQL NULL, not as an empty string. Queries must
                // therefore test it with IS NULL.
                if (_tmpContentSha256 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpContentSha256)
                }
                val _tmpPreparedFileState: String? = _entity.preparedFileState
                if (_tmpPreparedFileState == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpPreparedFileState)
                }
                val _tmpPublicationId: String? = _entity.publicationId
                if (_tmpPublicationId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpPublicationId)
                }
                val _tmpErrorCode: String? = _entity.errorCode
                if (_tmpErrorCode == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpErrorCode)
                }
                // Both timestamps are non-null Longs bound at the last two positions, 9 and 10.
                statement.bindLong(9, _entity.createdAtMs)
                statement.bindLong(10, _entity.updatedAtMs)
            }
            14 -> {
                val _entity = entity as LegacyReadingSessionEntity
                statement.bindText(1, _entity.legacySourceFingerprint)
                // legacySessionId is non-null and always bound as an integer. The nullable book id
                // follows at index 3.
                statement.bindLong(2, _entity.legacySessionId)
                // The legacy book id is nullable here. In MigrationJobEntity (variant 28) it is
                // bound without a null check.
                val _tmpLegacyBookId: Long? = _entity.legacyBookId
                if (_tmpLegacyBookId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpLegacyBookId)
                }
                val _tmpPublicationId: String? = _entity.publicationId
                if (_tmpPublicationId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpPublicationId)
                }
                statement.bindLong(5, _entity.readingModeId)
                statement.bindLong(6, _entity.duration)
                // averageSpeed passes through toLong before binding, so the column receives an
                // integer.
                statement.bindLong(7, _entity.averageSpeed.toLong())
                statement.bindLong(8, _entity.timeInMs)
            }
            15 -> {
                val _entity = entity as PublicationDocumentEntity
                statement.bindText(1, _entity.publicationId)
                // schemaVersion is widened from its numeric type. Only headerJson, at index 5, may
                // be NULL.
                statement.bindLong(2, _entity.schemaVersion.toLong())
                statement.bindText(3, _entity.payloadJson)
                statement.bindText(4, _entity.plainText)
                val _tmpHeaderJson: String? = _entity.headerJson
                if (_tmpHeaderJson == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpHeaderJson)
                }
            }
            16 -> {
                val _entity = entity as PublicationContentChunkEntity
                statement.bindText(1, _entity.publicationId)
                // windowIndex and chunkIndex are widened to Long. Both are non-null, along with
                // publicationId and payload.
                statement.bindLong(2, _entity.windowIndex.toLong())
                statement.bindLong(3, _entity.chunkIndex.toLong())
                statement.bindText(4, _entity.payload)
            }
            17 -> {
                val _entity = entity as LegacyIdMappingEntity
                statement.bindText(1, _entity.migrationJobId)
                statement.bindText(2, _entity.legacyTable)
                statement.bindText(3, _entity.legacyId)
                // targetTable and targetId fill vnext_table and vnext_id purely by position.
                statement.bindText(4, _entity.targetTable)
                statement.bindText(5, _entity.targetId)
            }
            18 -> {
                // This branch binds exactly as variant 14. Only the conflict clause in createQuery
                // differs.
                val _entity = entity as LegacyReadingSessionEntity
                statement.bindText(1, _entity.legacySourceFingerprint)
                statement.bindLong(2, _entity.legacySessionId)
                val _tmpLegacyBookId: Long? = _entity.legacyBookId
                if (_tmpLegacyBookId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpLegacyBookId)
                }
                val _tmpPublicationId: String? = _entity.publicationId
                if (_tmpPublicationId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpPublicationId)
                }
                statement.bindLong(5, _entity.readingModeId)
                statement.bindLong(6, _entity.duration)
                statement.bindLong(7, _entity.averageSpeed.toLong())
                statement.bindLong(8, _entity.timeInMs)
            }
            19 -> {
                val _entity = entity as ReadingProgressEntity
                statement.bindText(1, _entity.publicationId)
                statement.bindText(2, _entity.sessionScope)
                statement.bindText(3, _entity.resourceId)
                val _tmpBlockId: String? = _entity.blockId
                if (_tmpBlockId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpBlockId)
                }
                // textOffset is nullable, so an offset of 0 is stored as 0 and an absent offset as
                // NULL; the two stay distinct.
                val _tmpTextOffset: Int? = _entity.textOffset
                if (_tmpTextOffset == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpTextOffset.toLong())
                }
                // Progress fractions use bindDouble when present. A progression of 0.0 is stored
                // as 0.0, while a missing one is NULL.
                val _tmpProgressionInResource: Double? = _entity.progressionInResource
                if (_tmpProgressionInResource == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindDouble(6, _tmpProgressionInResource)
                }
                val _tmpTotalProgression: Double? = _entity.totalProgression
                if (_tmpTotalProgression == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, _tmpTotalProgression)
                }
                // The text around the position, at indexes 8 and 9, is nullable and bound the same
                // way.
                val _tmpTextBefore: String? = _entity.textBefore
                if (_tmpTextBefore == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpTextBefore)
                }
                val _tmpTextAfter: String? = _entity.textAfter
                if (_tmpTextAfter == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpTextAfter)
                }
                // updatedAtMs is the only non-null value after the first three and is always bound
                // last, at index 10.
                statement.bindLong(10, _entity.updatedAtMs)
            }
            20 -> {
                val _entity = entity as PublicationEntity
                // id, title, format, documentVersion, addedAtMs, favorite and visibility are
                // always bound. The other six are NULL when absent.
                statement.bindText(1, _entity.id)
                statement.bindText(2, _entity.title)
                val _tmpSubtitle: String? = _entity.subtitle
                if (_tmpSubtitle == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpSubtitle)
                }
                val _tmpDescription: String? = _entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpDescription)
                }
                statement.bindText(5, _entity.format)
                val _tmpPublisher: String? = _entity.publisher
                if (_tmpPublisher == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpPublisher)
                }
                val _tmpSourceIdentifier: String? = _entity.sourceIdentifier
                if (_tmpSourceIdentifier == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpSourceIdentifier)
                }
                val _tmpCoverResourceId: String? = _entity.coverResourceId
                if (_tmpCoverResourceId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpCoverResourceId)
                }
                statement.bindText(9, _entity.documentVersion)
                statement.bindLong(10, _entity.addedAtMs)
                // lastOpenedAtMs is nullable, so a publication never opened keeps NULL rather than
                // 0.
                val _tmpLastOpenedAtMs: Long? = _entity.lastOpenedAtMs
                if (_tmpLastOpenedAtMs == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpLastOpenedAtMs)
                }
                // favorite is stored as 1 or 0, just before visibility at index 13.
                val _tmp: Int = if (_entity.favorite) 1 else 0
                statement.bindLong(12, _tmp.toLong())
                statement.bindText(13, _entity.visibility)
            }
            21 -> {
                val _entity = entity as PublicationLanguageEntity
                statement.bindText(1, _entity.publicationId)
                // ordinal is widened to Long. Together with publicationId, it orders a
                // publication's languages.
                statement.bindLong(2, _entity.ordinal.toLong())
                statement.bindText(3, _entity.languageTag)
            }
            22 -> {
                val _entity = entity as ContributorEntity
                statement.bindText(1, _entity.id)
                statement.bindText(2, _entity.publicationId)
                // ordinal is widened here too. sortName and identifier, at indexes 6 and 7, may be
                // NULL.
                statement.bindLong(3, _entity.ordinal.toLong())
                statement.bindText(4, _entity.name)
                statement.bindText(5, _entity.role)
                val _tmpSortName: String? = _entity.sortName
                if (_tmpSortName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpSortName)
                }
                val _tmpIdentifier: String? = _entity.identifier
                if (_tmpIdentifier == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpIdentifier)
                }
            }
            23 -> {
                val _entity = entity as PublicationSourceEntity
                // id, publicationId, kind and ownership are required text. Indexes 5 to 9 are each
                // NULL when absent.
                statement.bindText(1, _entity.id)
                statement.bindText(2, _entity.publicationId)
                statement.bindText(3, _entity.kind)
                statement.bindText(4, _entity.ownership)
                val _tmpManagedKey: String? = _entity.managedKey
                if (_tmpManagedKey == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpManagedKey)
                }
                val _tmpLegacyReference: String? = _entity.legacyReference
                if (_tmpLegacyReference == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpLegacyReference)
                }
                val _tmpContentSha256: String? = _entity.contentSha256
                if (_tmpContentSha256 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpContentSha256)
                }
                // sizeBytes is a nullable Long, so an unknown size is NULL while an empty source
                // is stored as 0.
                val _tmpSizeBytes: Long? = _entity.sizeBytes
                if (_tmpSizeBytes == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpSizeBytes)
                }
                val _tmpSourceFingerprint: String? = _entity.sourceFingerprint
                if (_tmpSourceFingerprint == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpSourceFingerprint)
                }
            }
            24 -> {
                val _entity = entity as PublicationLinkEntity
                // The first four values are required; ordinal is widened at index 3. The six
                // values from resourceId to properties may each be NULL.
                statement.bindText(1, _entity.id)
                statement.bindText(2, _entity.publicationId)
                statement.bindLong(3, _entity.ordinal.toLong())
                statement.bindText(4, _entity.relation)
                val _tmpResourceId: String? = _entity.resourceId
                if (_tmpResourceId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpResourceId)
                }
                val _tmpSourceId: String? = _entity.sourceId
                if (_tmpSourceId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpSourceId)
                }
                val _tmpHref: String? = _entity.href
                if (_tmpHref == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpHref)
                }
                val _tmpMediaType: String? = _entity.mediaType
                if (_tmpMediaType == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpMediaType)
                }
                val _tmpTitle: String? = _entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpTitle)
                }
                val _tmpProperties: String? = _entity.properties
                if (_tmpProperties == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpProperties)
                }
            }
            25 -> {
                // This binding is identical to variant 15, for the identical statement.
                val _entity = entity as PublicationDocumentEntity
                statement.bindText(1, _entity.publicationId)
                statement.bindLong(2, _entity.schemaVersion.toLong())
                statement.bindText(3, _entity.payloadJson)
                statement.bindText(4, _entity.plainText)
                val _tmpHeaderJson: String? = _entity.headerJson
                if (_tmpHeaderJson == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpHeaderJson)
                }
            }
            26 -> {
                // This binding is identical to variant 16, for the identical statement.
                val _entity = entity as PublicationContentChunkEntity
                statement.bindText(1, _entity.publicationId)
                statement.bindLong(2, _entity.windowIndex.toLong())
                statement.bindLong(3, _entity.chunkIndex.toLong())
                statement.bindText(4, _entity.payload)
            }
            27 -> {
                val _entity = entity as ImportCommitManifestEntity
                // All seven manifest values are non-null text, so this branch never binds NULL.
                statement.bindText(1, _entity.jobId)
                statement.bindText(2, _entity.manifestKey)
                statement.bindText(3, _entity.manifestSha256)
                statement.bindText(4, _entity.contentSha256)
                statement.bindText(5, _entity.stagingKey)
                statement.bindText(6, _entity.publicationId)
                statement.bindText(7, _entity.documentVersion)
            }
            28 -> {
                val _entity = entity as MigrationJobEntity
                // Every value except errorCode, at index 11, is non-null. legacyBookId is bound
                // directly as a Long.
                statement.bindText(1, _entity.id)
                statement.bindText(2, _entity.legacySourceFingerprint)
                statement.bindLong(3, _entity.legacyBookId)
                statement.bindText(4, _entity.publicationId)
                statement.bindText(5, _entity.state)
                // The readiness flags dbReady, filesReady and locatorReady are stored as 1 or 0 at
                // indexes 6, 7 and 8.
                val _tmp: Int = if (_entity.dbReady) 1 else 0
                statement.bindLong(6, _tmp.toLong())
                val _tmp_1: Int = if (_entity.filesReady) 1 else 0
                statement.bindLong(7, _tmp_1.toLong())
                val _tmp_2: Int = if (_entity.locatorReady) 1 else 0
                statement.bindLong(8, _tmp_2.toLong())
                statement.bindLong(9, _entity.legacyOffset)
                // legacyProgressPercentage is converted with toLong, so the column holds an
                // integer.
                statement.bindLong(10, _entity.legacyProgressPercentage.toLong())
                val _tmpErrorCode: String? = _entity.errorCode
                if (_tmpErrorCode == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpErrorCode)
                }
                statement.bindLong(12, _entity.createdAtMs)
                statement.bindLong(13, _entity.updatedAtMs)
            }
            else -> {
                // Every variant outside 0..28 binds here and so must be given a
                // ReadingProgressEntity. The binding repeats variant 19 to match the shared
                // statement.
                val _entity = entity as ReadingProgressEntity
                statement.bindText(1, _entity.publicationId)
                statement.bindText(2, _entity.sessionScope)
                statement.bindText(3, _entity.resourceId)
                val _tmpBlockId: String? = _entity.blockId
                if (_tmpBlockId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpBlockId)
                }
                val _tmpTextOffset: Int? = _entity.textOffset
                if (_tmpTextOffset == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpTextOffset.toLong())
                }
                val _tmpProgressionInResource: Double? = _entity.progressionInResource
                if (_tmpProgressionInResource == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindDouble(6, _tmpProgressionInResource)
                }
                val _tmpTotalProgression: Double? = _entity.totalProgression
                if (_tmpTotalProgression == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, _tmpTotalProgression)
                }
                val _tmpTextBefore: String? = _entity.textBefore
                if (_tmpTextBefore == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpTextBefore)
                }
                val _tmpTextAfter: String? = _entity.textAfter
                if (_tmpTextAfter == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpTextAfter)
                }
                statement.bindLong(10, _entity.updatedAtMs)
            }
        }
    }
}
