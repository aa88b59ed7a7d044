/*
 * Runs one single-argument SQLite operation chosen by a numeric kind, or a string merge for any
 * kind it does not list. For kinds 0 to 20, invoke takes the SQLiteConnection passed as input and
 * prepares one SQL statement. It binds the constructor argument to the statement's only
 * placeholder, steps through the rows and builds an entity, a list, a changed-row count, a
 * nullable scalar or Unit from the columns. Every database arm closes its statement in a finally
 * block before the value leaves invoke. The two constructor fields are the only state and never
 * change, so repeated calls on one instance run the same arm with the same bound value.
 */
package app.data

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Runs one of several single-argument queries; queryKind selects which one.
internal class ReaderQuery(private val argument: String, private val queryKind: Int) : ConnectionQuery {
    /**
     * Each branch is the last expression of its when arm, so run returns that branch's value.
     * Kinds 0 to 20 return an entity, a list, a count, a nullable scalar or Unit. Any other kind
     * returns a String. Callers must cast the Any? result to the type their chosen kind produces.
     */
    override fun invoke(input: Any?): Any? = run {
        // queryKind is a private val fixed at construction, so an instance takes the same arm on
        // every invoke. Running a different query needs a new ReaderQuery with another kind.
        when (queryKind) {
            // Kind 0 fetches the migration_job row whose id equals the argument. It yields
            // MigrationJobEntity?, which is null when nothing matches.
            0 -> {
                // The cast throws ClassCastException if input is not an SQLiteConnection. Every
                // database branch from 0 to 20 has this same precondition.
                val connection = input as SQLiteConnection
                // This arm prepares a fresh statement from this SQL on every invoke, so nothing
                // from an earlier call is reused. Every database arm below follows the same
                // pattern.
                val _sql: String = "SELECT * FROM migration_job WHERE id = ?"
                // prepare sits before the try, so if it throws there is no statement to close and
                // the finally is never entered. Declaring _stmt inside the try would hide it from
                // the finally block, which must reach it to call close.
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    // Only one value is bound, so the index never moves past 1. A second
                    // placeholder in the SQL would need a second bind at index 2 before the first
                    // step.
                    var _argIndex: Int = 1
                    // Bind positions are 1-based, so index 1 fills the single ? placeholder in the
                    // SQL.
                    _stmt.bindText(_argIndex, argument)
                    // Columns are looked up by name because the query uses SELECT *, whose column
                    // order follows the table definition. Indices are resolved once, before
                    // stepping, and reused for the row.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfLegacySourceFingerprint: Int = getColumnIndexOrThrow(_stmt,
                        "legacy_source_fingerprint")
                    // legacy_book_id is read later with getLong and kept as a Long without
                    // narrowing. legacy_progress_percentage is different, because it passes
                    // through toInt.
                    val _columnIndexOfLegacyBookId: Int = getColumnIndexOrThrow(_stmt, "legacy_book_id")
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt, "publication_id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    // db_ready, files_ready and locator_ready are stored as integers and become
                    // Booleans in the mapping below.
                    val _columnIndexOfDbReady: Int = getColumnIndexOrThrow(_stmt, "db_ready")
                    val _columnIndexOfFilesReady: Int = getColumnIndexOrThrow(_stmt, "files_ready")
                    val _columnIndexOfLocatorReady: Int = getColumnIndexOrThrow(_stmt, "locator_ready")
                    val _columnIndexOfLegacyOffset: Int = getColumnIndexOrThrow(_stmt, "legacy_offset")
                    val _columnIndexOfLegacyProgressPercentage: Int = getColumnIndexOrThrow(_stmt,
                        "legacy_progress_percentage")
                    val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "error_code")
                    val _columnIndexOfCreatedAtMs: Int = getColumnIndexOrThrow(_stmt, "created_at_ms")
                    val _columnIndexOfUpdatedAtMs: Int = getColumnIndexOrThrow(_stmt, "updated_at_ms")
                    // _result is a val declared without a value. Each side of the if below assigns
                    // it exactly once, which Kotlin's definite-assignment check needs before
                    // _result can be read as the try's value.
                    val _result: MigrationJobEntity?
                    if (_stmt.step()) {
                        // Only the first step is taken. If more than one row had this id, the
                        // later rows would not be read before the statement is closed.
                        val _tmpId: String
                        // id, legacy_source_fingerprint, publication_id and state are read with
                        // getText and no isNull check, so this mapping gives them non-null String
                        // types.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpLegacySourceFingerprint: String
                        _tmpLegacySourceFingerprint = _stmt.getText(_columnIndexOfLegacySourceFingerprint)
                        val _tmpLegacyBookId: Long
                        _tmpLegacyBookId = _stmt.getLong(_columnIndexOfLegacyBookId)
                        val _tmpPublicationId: String
                        _tmpPublicationId = _stmt.getText(_columnIndexOfPublicationId)
                        val _tmpState: String
                        _tmpState = _stmt.getText(_columnIndexOfState)
                        val _tmpDbReady: Boolean
                        // A stored flag is true for any value that is nonzero after truncation to
                        // Int. For example, 1 gives true and 0 gives false. A value such as
                        // 4294967296 truncates to 0 and reads as false.
                        _tmpDbReady = _stmt.getLong(_columnIndexOfDbReady).toInt() != 0
                        val _tmpFilesReady: Boolean
                        _tmpFilesReady = _stmt.getLong(_columnIndexOfFilesReady).toInt() != 0
                        val _tmpLocatorReady: Boolean
                        _tmpLocatorReady = _stmt.getLong(_columnIndexOfLocatorReady).toInt() != 0
                        val _tmpLegacyOffset: Long
                        // legacy_offset stays a full 64-bit Long. For example, a stored 5000000000
                        // comes through unchanged, whereas toInt would wrap it.
                        _tmpLegacyOffset = _stmt.getLong(_columnIndexOfLegacyOffset)
                        val _tmpLegacyProgressPercentage: Int
                        // getLong is narrowed with toInt, which keeps the low 32 bits. For
                        // example, 75 stays 75, but 4294967371 becomes 75.
                        _tmpLegacyProgressPercentage = _stmt.getLong(_columnIndexOfLegacyProgressPercentage).toInt()
                        // error_code is the only column in this mapping guarded by isNull, so it
                        // is the one entity field that can come back null.
                        val _tmpErrorCode: String?
                        if (_stmt.isNull(_columnIndexOfErrorCode)) {
                            _tmpErrorCode = null
                        } else {
                            _tmpErrorCode = _stmt.getText(_columnIndexOfErrorCode)
                        }
                        val _tmpCreatedAtMs: Long
                        // Both timestamps are read as raw Long values with no unit conversion, so
                        // the entity holds exactly the stored numbers.
                        _tmpCreatedAtMs = _stmt.getLong(_columnIndexOfCreatedAtMs)
                        val _tmpUpdatedAtMs: Long
                        _tmpUpdatedAtMs = _stmt.getLong(_columnIndexOfUpdatedAtMs)
                        // The arguments are passed by position, so their order must match the
                        // MigrationJobEntity constructor. Swapping two String values such as state
                        // and publication_id would still compile but would put them in the wrong
                        // fields.
                        _result =
                            MigrationJobEntity(_tmpId,_tmpLegacySourceFingerprint,_tmpLegacyBookId,_tmpPublicationId,_tmpState,_tmpDbReady,_tmpFilesReady,_tmpLocatorReady,_tmpLegacyOffset,_tmpLegacyProgressPercentage,_tmpErrorCode,_tmpCreatedAtMs,_tmpUpdatedAtMs)
                    } else {
                        // A missing id gives null rather than an exception. Callers detect absence
                        // by checking the cast result for null.
                        _result = null
                    }
                    _result
                } finally {
                    // The statement is closed in finally, so it is released even if binding, a
                    // column lookup or a read throws. The try is an expression, so _result is
                    // still the value returned after close.
                    _stmt.close()
                }
            }
            // Kind 1 returns every publication_link row for the publication id given as the
            // argument, as a MutableList<PublicationLinkEntity>.
            1 -> {
                val connection = input as SQLiteConnection
                // Rows come back sorted by ordinal, so list position follows the stored order. An
                // unknown publication_id yields an empty list, not null.
                val _sql: String = "SELECT * FROM publication_link WHERE publication_id = ? ORDER BY ordinal"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    // Ten columns are resolved by name here, one for each PublicationLinkEntity
                    // constructor argument below. Each index is reused for every row the loop
                    // steps through.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt, "publication_id")
                    val _columnIndexOfOrdinal: Int = getColumnIndexOrThrow(_stmt, "ordinal")
                    val _columnIndexOfRelation: Int = getColumnIndexOrThrow(_stmt, "relation")
                    val _columnIndexOfResourceId: Int = getColumnIndexOrThrow(_stmt, "resource_id")
                    val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_stmt, "source_id")
                    val _columnIndexOfHref: Int = getColumnIndexOrThrow(_stmt, "href")
                    val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "media_type")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfProperties: Int = getColumnIndexOrThrow(_stmt, "properties")
                    // A new list is created on each invoke. If the first step returns false, the
                    // loop body never runs and this empty list is returned.
                    val _result: MutableList<PublicationLinkEntity> = mutableListOf()
                    // Each step moves to the next row, and the column reads below apply to that
                    // row only. The loop ends when step returns false after the last row.
                    while (_stmt.step()) {
                        val _item: PublicationLinkEntity
                        val _tmpId: String
                        // id, publication_id and relation are read as required text. The other six
                        // text columns are checked with isNull first and may be null.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpPublicationId: String
                        _tmpPublicationId = _stmt.getText(_columnIndexOfPublicationId)
                        val _tmpOrdinal: Int
                        // Ordinal is narrowed from Long to Int, so values outside the Int range
                        // wrap rather than fail.
                        _tmpOrdinal = _stmt.getLong(_columnIndexOfOrdinal).toInt()
                        val _tmpRelation: String
                        _tmpRelation = _stmt.getText(_columnIndexOfRelation)
                        val _tmpResourceId: String?
                        if (_stmt.isNull(_columnIndexOfResourceId)) {
                            _tmpResourceId = null
                        } else {
                            _tmpResourceId = _stmt.getText(_columnIndexOfResourceId)
                        }
                        val _tmpSourceId: String?
                        if (_stmt.isNull(_columnIndexOfSourceId)) {
                            _tmpSourceId = null
                        } else {
                            _tmpSourceId = _stmt.getText(_columnIndexOfSourceId)
                        }
                        val _tmpHref: String?
                        if (_stmt.isNull(_columnIndexOfHref)) {
                            _tmpHref = null
                        } else {
                            _tmpHref = _stmt.getText(_columnIndexOfHref)
                        }
                        val _tmpMediaType: String?
                        if (_stmt.isNull(_columnIndexOfMediaType)) {
                            _tmpMediaType = null
                        } else {
                            _tmpMediaType = _stmt.getText(_columnIndexOfMediaType)
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpProperties: String?
                        if (_stmt.isNull(_columnIndexOfProperties)) {
                            _tmpProperties = null
                        } else {
                            _tmpProperties = _stmt.getText(_columnIndexOfProperties)
                        }
                        // The positional arguments must follow the PublicationLinkEntity parameter
                        // order. resource_id and source_id are adjacent nullable Strings, so
                        // swapping them would compile without any warning.
                        _item =
                            PublicationLinkEntity(_tmpId,_tmpPublicationId,_tmpOrdinal,_tmpRelation,_tmpResourceId,_tmpSourceId,_tmpHref,_tmpMediaType,_tmpTitle,_tmpProperties)
                        // Rows are appended in step order, so index 0 of the list holds the lowest
                        // ordinal. Two rows with the same ordinal keep whatever relative order
                        // SQLite returns.
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 2 returns every publication_source row of the publication as a
            // MutableList<PublicationSourceEntity>. The list is empty when the publication has no
            // sources.
            2 -> {
                val connection = input as SQLiteConnection
                // Sources are sorted by the kind text, which gives lexical order rather than
                // insertion order.
                val _sql: String = "SELECT * FROM publication_source WHERE publication_id = ? ORDER BY kind"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt, "publication_id")
                    val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
                    val _columnIndexOfOwnership: Int = getColumnIndexOrThrow(_stmt, "ownership")
                    val _columnIndexOfManagedKey: Int = getColumnIndexOrThrow(_stmt, "managed_key")
                    val _columnIndexOfLegacyReference: Int = getColumnIndexOrThrow(_stmt,
                        "legacy_reference")
                    val _columnIndexOfContentSha256: Int = getColumnIndexOrThrow(_stmt, "content_sha256")
                    val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "size_bytes")
                    val _columnIndexOfSourceFingerprint: Int = getColumnIndexOrThrow(_stmt,
                        "source_fingerprint")
                    // The list starts empty on each call and gains one PublicationSourceEntity for
                    // each row stepped.
                    val _result: MutableList<PublicationSourceEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: PublicationSourceEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpPublicationId: String
                        _tmpPublicationId = _stmt.getText(_columnIndexOfPublicationId)
                        val _tmpKind: String
                        _tmpKind = _stmt.getText(_columnIndexOfKind)
                        // id, publication_id, kind and ownership are read without isNull.
                        // managed_key, legacy_reference, content_sha256, size_bytes and
                        // source_fingerprint may each map to null.
                        val _tmpOwnership: String
                        _tmpOwnership = _stmt.getText(_columnIndexOfOwnership)
                        val _tmpManagedKey: String?
                        if (_stmt.isNull(_columnIndexOfManagedKey)) {
                            _tmpManagedKey = null
                        } else {
                            _tmpManagedKey = _stmt.getText(_columnIndexOfManagedKey)
                        }
                        val _tmpLegacyReference: String?
                        if (_stmt.isNull(_columnIndexOfLegacyReference)) {
                            _tmpLegacyReference = null
                        } else {
                            _tmpLegacyReference = _stmt.getText(_columnIndexOfLegacyReference)
                        }
                        val _tmpContentSha256: String?
                        if (_stmt.isNull(_columnIndexOfContentSha256)) {
                            _tmpContentSha256 = null
                        } else {
                            _tmpContentSha256 = _stmt.getText(_columnIndexOfContentSha256)
                        }
                        // size_bytes stays a Long, with no narrowing, and NULL becomes null.
                        val _tmpSizeBytes: Long?
                        if (_stmt.isNull(_columnIndexOfSizeBytes)) {
                            _tmpSizeBytes = null
                        } else {
                            _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
                        }
                        val _tmpSourceFingerprint: String?
                        if (_stmt.isNull(_columnIndexOfSourceFingerprint)) {
                            _tmpSourceFingerprint = null
                        } else {
                            _tmpSourceFingerprint = _stmt.getText(_columnIndexOfSourceFingerprint)
                        }
                        // There are nine positional arguments, and their order must match
                        // PublicationSourceEntity. size_bytes is the only Long among them.
                        _item =
                            PublicationSourceEntity(_tmpId,_tmpPublicationId,_tmpKind,_tmpOwnership,_tmpManagedKey,_tmpLegacyReference,_tmpContentSha256,_tmpSizeBytes,_tmpSourceFingerprint)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 3 lists the contributors of a publication as a MutableList<ContributorEntity>.
            // It is empty when the publication has no contributor rows.
            3 -> {
                val connection = input as SQLiteConnection
                // Contributors come back in ordinal order. sort_name and identifier may be absent,
                // while name and role are read as required text.
                val _sql: String = "SELECT * FROM contributor WHERE publication_id = ? ORDER BY ordinal"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt, "publication_id")
                    val _columnIndexOfOrdinal: Int = getColumnIndexOrThrow(_stmt, "ordinal")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                    val _columnIndexOfSortName: Int = getColumnIndexOrThrow(_stmt, "sort_name")
                    val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
                    val _result: MutableList<ContributorEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: ContributorEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpPublicationId: String
                        _tmpPublicationId = _stmt.getText(_columnIndexOfPublicationId)
                        val _tmpOrdinal: Int
                        // ordinal is narrowed with toInt, as in the link query. For example, a
                        // stored 3 stays 3.
                        _tmpOrdinal = _stmt.getLong(_columnIndexOfOrdinal).toInt()
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpRole: String
                        _tmpRole = _stmt.getText(_columnIndexOfRole)
                        val _tmpSortName: String?
                        if (_stmt.isNull(_columnIndexOfSortName)) {
                            _tmpSortName = null
                        } else {
                            _tmpSortName = _stmt.getText(_columnIndexOfSortName)
                        }
                        val _tmpIdentifier: String?
                        if (_stmt.isNull(_columnIndexOfIdentifier)) {
                            _tmpIdentifier = null
                        } else {
                            _tmpIdentifier = _stmt.getText(_columnIndexOfIdentifier)
                        }
                        // The seven positional arguments follow the ContributorEntity parameter
                        // order. sort_name and identifier are adjacent nullable Strings, so their
                        // order must be kept by hand.
                        _item =
                            ContributorEntity(_tmpId,_tmpPublicationId,_tmpOrdinal,_tmpName,_tmpRole,_tmpSortName,_tmpIdentifier)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 4 returns the publication's language tags, each wrapped as a
            // PublicationLanguageEntity.
            4 -> {
                val connection = input as SQLiteConnection
                // Language rows have no id column. Each row is identified by publication_id with
                // ordinal, and the list is ordered by ordinal.
                val _sql: String = "SELECT * FROM publication_language WHERE publication_id = ? ORDER BY ordinal"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    // Only three columns are resolved, and none of them is checked with isNull.
                    // publication_id and language_tag are read as text and ordinal as an integer.
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt,
                        "publication_id")
                    val _columnIndexOfOrdinal: Int = getColumnIndexOrThrow(_stmt, "ordinal")
                    val _columnIndexOfLanguageTag: Int = getColumnIndexOrThrow(_stmt, "language_tag")
                    val _result: MutableList<PublicationLanguageEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: PublicationLanguageEntity
                        val _tmpPublicationId: String
                        _tmpPublicationId = _stmt.getText(_columnIndexOfPublicationId)
                        val _tmpOrdinal: Int
                        _tmpOrdinal = _stmt.getLong(_columnIndexOfOrdinal).toInt()
                        val _tmpLanguageTag: String
                        // language_tag is passed through as stored text, and no parsing or
                        // validation happens in this arm.
                        _tmpLanguageTag = _stmt.getText(_columnIndexOfLanguageTag)
                        _item =
                            PublicationLanguageEntity(_tmpPublicationId,_tmpOrdinal,_tmpLanguageTag)
                        // For a publication with tags at ordinals 1 and 0, the list holds the
                        // ordinal 0 entry first because of the ORDER BY.
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 5 deletes the publication row whose id is the argument. Callers cast the result
            // to the type that getTotalChangedRows returns.
            5 -> {
                val connection = input as SQLiteConnection
                // Kind 5 returns the value of getTotalChangedRows, read right after this step and
                // before the statement closes. Nothing else runs on the connection between the
                // delete and that read.
                val _sql: String = "DELETE FROM publication WHERE id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    // A DELETE produces no rows, so step is called once only to execute it, and
                    // its Boolean result is ignored.
                    _stmt.step()
                    getTotalChangedRows(connection)
                } finally {
                    _stmt.close()
                }
            }
            // Kind 6 fetches one publication by id as PublicationEntity?, filtered to rows marked
            // visible.
            6 -> {
                val connection = input as SQLiteConnection
                // Only rows with visibility 'visible' match. A publication that exists but is
                // hidden returns null, the same as a missing id.
                val _sql: String = "SELECT * FROM publication WHERE id = ? AND visibility = 'visible'"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    // Thirteen columns are resolved by name, one for each PublicationEntity
                    // constructor argument.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
                    val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
                    val _columnIndexOfSourceIdentifier: Int = getColumnIndexOrThrow(_stmt,
                        "source_identifier")
                    val _columnIndexOfCoverResourceId: Int = getColumnIndexOrThrow(_stmt,
                        "cover_resource_id")
                    val _columnIndexOfDocumentVersion: Int = getColumnIndexOrThrow(_stmt,
                        "document_version")
                    val _columnIndexOfAddedAtMs: Int = getColumnIndexOrThrow(_stmt, "added_at_ms")
                    val _columnIndexOfLastOpenedAtMs: Int = getColumnIndexOrThrow(_stmt,
                        "last_opened_at_ms")
                    val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
                    val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
                    // The result is null when no visible row matches. Otherwise the mapping uses
                    // the first row only.
                    val _result: PublicationEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        // id and title are read as required text. subtitle, description,
                        // publisher, source_identifier and cover_resource_id are the nullable text
                        // columns that follow.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpSubtitle: String?
                        if (_stmt.isNull(_columnIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpFormat: String
                        // format is required text and is read without an isNull check, and
                        // document_version below is read the same way.
                        _tmpFormat = _stmt.getText(_columnIndexOfFormat)
                        val _tmpPublisher: String?
                        if (_stmt.isNull(_columnIndexOfPublisher)) {
                            _tmpPublisher = null
                        } else {
                            _tmpPublisher = _stmt.getText(_columnIndexOfPublisher)
                        }
                        val _tmpSourceIdentifier: String?
                        if (_stmt.isNull(_columnIndexOfSourceIdentifier)) {
                            _tmpSourceIdentifier = null
                        } else {
                            _tmpSourceIdentifier = _stmt.getText(_columnIndexOfSourceIdentifier)
                        }
                        val _tmpCoverResourceId: String?
                        if (_stmt.isNull(_columnIndexOfCoverResourceId)) {
                            _tmpCoverResourceId = null
                        } else {
                            _tmpCoverResourceId = _stmt.getText(_columnIndexOfCoverResourceId)
                        }
                        val _tmpDocumentVersion: String
                        _tmpDocumentVersion = _stmt.getText(_columnIndexOfDocumentVersion)
                        val _tmpAddedAtMs: Long
                        _tmpAddedAtMs = _stmt.getLong(_columnIndexOfAddedAtMs)
                        // last_opened_at_ms is nullable, while added_at_ms above is always read as
                        // a Long.
                        val _tmpLastOpenedAtMs: Long?
                        if (_stmt.isNull(_columnIndexOfLastOpenedAtMs)) {
                            _tmpLastOpenedAtMs = null
                        } else {
                            _tmpLastOpenedAtMs = _stmt.getLong(_columnIndexOfLastOpenedAtMs)
                        }
                        val _tmpFavorite: Boolean
                        // The favorite flag uses the same nonzero-after-toInt rule as the
                        // migration flags.
                        _tmpFavorite = _stmt.getLong(_columnIndexOfFavorite).toInt() != 0
                        val _tmpVisibility: String
                        // visibility is still read back even though the WHERE clause admits only
                        // 'visible', so every entity this kind returns carries that exact string.
                        _tmpVisibility = _stmt.getText(_columnIndexOfVisibility)
                        // There are thirteen positional arguments, and several neighbours share a
                        // type, such as subtitle and description. Their order must therefore match
                        // the PublicationEntity constructor exactly.
                        _result =
                            PublicationEntity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpFormat,_tmpPublisher,_tmpSourceIdentifier,_tmpCoverResourceId,_tmpDocumentVersion,_tmpAddedAtMs,_tmpLastOpenedAtMs,_tmpFavorite,_tmpVisibility)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 7 returns a MutableList<Int> of the distinct window indexes that hold content
            // chunks for the publication.
            7 -> {
                val connection = input as SQLiteConnection
                // DISTINCT collapses repeated window_index values across chunks, and ORDER BY
                // returns them ascending. For example, chunks in windows 2, 0, 2 and 1 give [0, 1,
                // 2].
                val _sql: String = "SELECT DISTINCT window_index FROM publication_content_chunk WHERE publication_id = ? ORDER BY window_index"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    // An unknown publication, or one with no chunks, yields an empty list, never
                    // null.
                    val _result: MutableList<Int> = mutableListOf()
                    while (_stmt.step()) {
                        // window_index is narrowed with toInt, so a stored 2 becomes the Int 2.
                        // This arm reads no other column.
                        val _item: Int
                        // There is a single selected column, so position 0 is read directly
                        // without a name lookup.
                        _item = _stmt.getLong(0).toInt()
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 8 reports the character length of the document's payload_json as Int?. Only the
            // number crosses into Kotlin, not the text itself.
            8 -> {
                val connection = input as SQLiteConnection
                // SQLite length() on text counts characters, not bytes. For example, a
                // payload_json of "{}" gives 2.
                val _sql: String = "SELECT length(payload_json) FROM publication_document WHERE publication_id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    // null comes back both when no document row exists and when payload_json is
                    // NULL, so callers cannot tell these two cases apart from this result.
                    val _result: Int?
                    if (_stmt.step()) {
                        // A row can exist while length() is NULL, so both step and isNull are
                        // checked before a number is read.
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            // The length is read as an integer and narrowed with toInt. For
                            // example, a payload of 1000 characters gives 1000.
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp
                    } else {
                        // With no document row, step returns false and null is returned without
                        // any column being read.
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 9 returns the character length of plain_text as Int?, measured in SQLite so the
            // text itself is never loaded.
            9 -> {
                val connection = input as SQLiteConnection
                // The same rule applies to plain_text. The character count is narrowed to Int, and
                // both a missing row and a NULL column give null.
                val _sql: String = "SELECT length(plain_text) FROM publication_document WHERE publication_id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            // Only the first row is stepped. If several document rows shared this
                            // publication_id, the length used is that of the first row SQLite
                            // returns.
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 10 takes the publication id as its argument. A publication with no chunks
            // deletes nothing and still yields Unit.
            10 -> {
                val connection = input as SQLiteConnection
                // This deletes every chunk for the publication. The branch returns Unit, so no
                // count of removed rows is reported.
                val _sql: String = "DELETE FROM publication_content_chunk WHERE publication_id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    // If step throws, the finally still closes the statement, and the exception
                    // leaves invoke before Unit is reached.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Unit is placed after the try/finally, so the branch value does not depend on
                // what step returned.
                Unit
            }
            // Kind 11 returns the stored header_json text as String?, read from the single
            // selected column at position 0.
            11 -> {
                val connection = input as SQLiteConnection
                // This returns the header_json text of the publication's document. The result is
                // null if no document row exists or if the column is NULL.
                val _sql: String = "SELECT header_json FROM publication_document WHERE publication_id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    val _result: String?
                    if (_stmt.step()) {
                        val _tmp_1: String?
                        if (_stmt.isNull(0)) {
                            _tmp_1 = null
                        } else {
                            // getText returns the JSON exactly as stored, and no parsing happens
                            // in this arm.
                            _tmp_1 = _stmt.getText(0)
                        }
                        _result = _tmp_1
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 12 returns a PublicationDocumentHeader holding only the id and schema_version
            // of the document, or null when no document row exists.
            12 -> {
                val connection = input as SQLiteConnection
                // The columns are named explicitly, so positions 0 and 1 follow this select list,
                // not the table layout.
                val _sql: String = "SELECT publication_id, schema_version FROM publication_document WHERE publication_id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    val _result: PublicationDocumentHeader?
                    if (_stmt.step()) {
                        val _tmpPublicationId: String
                        // publication_id is read from position 0 as required text. Because of the
                        // WHERE clause, any returned row has it equal to the argument.
                        _tmpPublicationId = _stmt.getText(0)
                        val _tmpSchemaVersion: Int
                        // schema_version is narrowed to Int, like the other integer columns.
                        _tmpSchemaVersion = _stmt.getLong(1).toInt()
                        // There are two positional arguments, id first and version second, which
                        // matches the order of the select list.
                        _result = PublicationDocumentHeader(_tmpPublicationId,_tmpSchemaVersion)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 13 unhides one publication. The count from getTotalChangedRows is the try's
            // value and becomes the result.
            13 -> {
                val connection = input as SQLiteConnection
                // Only a publication currently marked 'hidden' is changed. An id that is already
                // visible or missing changes no rows.
                val _sql: String = "UPDATE publication SET visibility = 'visible' WHERE id = ? AND visibility = 'hidden'"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    // step executes the update once. Its Boolean is ignored because an UPDATE
                    // produces no result rows.
                    _stmt.step()
                    // The returned count tells callers whether the row actually switched from
                    // hidden to visible.
                    getTotalChangedRows(connection)
                } finally {
                    _stmt.close()
                }
            }
            // Kind 14 takes the same publication id argument as kind 10. Once step completes,
            // either kind has removed the chunk rows for that publication.
            14 -> {
                val connection = input as SQLiteConnection
                // This runs the same chunk delete as kind 10 and also returns Unit.
                val _sql: String = "DELETE FROM publication_content_chunk WHERE publication_id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            // Kind 15 returns ImportCommitManifestEntity? for the job id given as the argument.
            15 -> {
                val connection = input as SQLiteConnection
                // The manifest is looked up by job_id. At most one row is read, and null means
                // there is no manifest for that job.
                val _sql: String = "SELECT * FROM import_commit_manifest WHERE job_id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    // All seven columns are read as required text with no isNull checks, so every
                    // field of the entity is a non-null String.
                    val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "job_id")
                    val _columnIndexOfManifestKey: Int = getColumnIndexOrThrow(_stmt, "manifest_key")
                    val _columnIndexOfManifestSha256: Int = getColumnIndexOrThrow(_stmt,
                        "manifest_sha256")
                    val _columnIndexOfContentSha256: Int = getColumnIndexOrThrow(_stmt, "content_sha256")
                    val _columnIndexOfStagingKey: Int = getColumnIndexOrThrow(_stmt, "staging_key")
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt, "publication_id")
                    val _columnIndexOfDocumentVersion: Int = getColumnIndexOrThrow(_stmt,
                        "document_version")
                    val _result: ImportCommitManifestEntity?
                    if (_stmt.step()) {
                        val _tmpJobId: String
                        _tmpJobId = _stmt.getText(_columnIndexOfJobId)
                        val _tmpManifestKey: String
                        _tmpManifestKey = _stmt.getText(_columnIndexOfManifestKey)
                        val _tmpManifestSha256: String
                        _tmpManifestSha256 = _stmt.getText(_columnIndexOfManifestSha256)
                        val _tmpContentSha256: String
                        _tmpContentSha256 = _stmt.getText(_columnIndexOfContentSha256)
                        val _tmpStagingKey: String
                        _tmpStagingKey = _stmt.getText(_columnIndexOfStagingKey)
                        val _tmpPublicationId: String
                        _tmpPublicationId = _stmt.getText(_columnIndexOfPublicationId)
                        val _tmpDocumentVersion: String
                        _tmpDocumentVersion = _stmt.getText(_columnIndexOfDocumentVersion)
                        // There are seven positional String arguments, so the compiler cannot
                        // catch a swap here. Their order must match the ImportCommitManifestEntity
                        // parameters by hand.
                        _result =
                            ImportCommitManifestEntity(_tmpJobId,_tmpManifestKey,_tmpManifestSha256,_tmpContentSha256,_tmpStagingKey,_tmpPublicationId,_tmpDocumentVersion)
                    } else {
                        // A job with no manifest row yields null, and absence raises no exception
                        // in this arm.
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 16 takes a migration job id, like kind 0, and callers cast its result to
            // MigrationJobEntity?.
            16 -> {
                val connection = input as SQLiteConnection
                // This runs the same query and mapping as kind 0, returning a single
                // MigrationJobEntity or null.
                val _sql: String = "SELECT * FROM migration_job WHERE id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfLegacySourceFingerprint: Int = getColumnIndexOrThrow(_stmt,
                        "legacy_source_fingerprint")
                    val _columnIndexOfLegacyBookId: Int = getColumnIndexOrThrow(_stmt, "legacy_book_id")
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt, "publication_id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfDbReady: Int = getColumnIndexOrThrow(_stmt, "db_ready")
                    val _columnIndexOfFilesReady: Int = getColumnIndexOrThrow(_stmt, "files_ready")
                    val _columnIndexOfLocatorReady: Int = getColumnIndexOrThrow(_stmt, "locator_ready")
                    val _columnIndexOfLegacyOffset: Int = getColumnIndexOrThrow(_stmt, "legacy_offset")
                    val _columnIndexOfLegacyProgressPercentage: Int = getColumnIndexOrThrow(_stmt,
                        "legacy_progress_percentage")
                    val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "error_code")
                    val _columnIndexOfCreatedAtMs: Int = getColumnIndexOrThrow(_stmt, "created_at_ms")
                    val _columnIndexOfUpdatedAtMs: Int = getColumnIndexOrThrow(_stmt, "updated_at_ms")
                    val _result: MigrationJobEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpLegacySourceFingerprint: String
                        _tmpLegacySourceFingerprint = _stmt.getText(_columnIndexOfLegacySourceFingerprint)
                        val _tmpLegacyBookId: Long
                        _tmpLegacyBookId = _stmt.getLong(_columnIndexOfLegacyBookId)
                        val _tmpPublicationId: String
                        _tmpPublicationId = _stmt.getText(_columnIndexOfPublicationId)
                        val _tmpState: String
                        _tmpState = _stmt.getText(_columnIndexOfState)
                        val _tmpDbReady: Boolean
                        // The readiness flags follow the same nonzero-after-toInt rule as in kind
                        // 0, so a stored 1 gives true.
                        _tmpDbReady = _stmt.getLong(_columnIndexOfDbReady).toInt() != 0
                        val _tmpFilesReady: Boolean
                        _tmpFilesReady = _stmt.getLong(_columnIndexOfFilesReady).toInt() != 0
                        val _tmpLocatorReady: Boolean
                        _tmpLocatorReady = _stmt.getLong(_columnIndexOfLocatorReady).toInt() != 0
                        val _tmpLegacyOffset: Long
                        _tmpLegacyOffset = _stmt.getLong(_columnIndexOfLegacyOffset)
                        val _tmpLegacyProgressPercentage: Int
                        // The percentage is narrowed to Int. For example, a stored 75 gives 75.
                        _tmpLegacyProgressPercentage = _stmt.getLong(_columnIndexOfLegacyProgressPercentage).toInt()
                        val _tmpErrorCode: String?
                        if (_stmt.isNull(_columnIndexOfErrorCode)) {
                            _tmpErrorCode = null
                        } else {
                            _tmpErrorCode = _stmt.getText(_columnIndexOfErrorCode)
                        }
                        val _tmpCreatedAtMs: Long
                        _tmpCreatedAtMs = _stmt.getLong(_columnIndexOfCreatedAtMs)
                        val _tmpUpdatedAtMs: Long
                        _tmpUpdatedAtMs = _stmt.getLong(_columnIndexOfUpdatedAtMs)
                        _result =
                            MigrationJobEntity(_tmpId,_tmpLegacySourceFingerprint,_tmpLegacyBookId,_tmpPublicationId,_tmpState,_tmpDbReady,_tmpFilesReady,_tmpLocatorReady,_tmpLegacyOffset,_tmpLegacyProgressPercentage,_tmpErrorCode,_tmpCreatedAtMs,_tmpUpdatedAtMs)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 17 returns the publication's document_version as String?. It has no visibility
            // filter, so hidden publications also match, unlike kind 6.
            17 -> {
                val connection = input as SQLiteConnection
                // Only document_version is selected. null is returned when no publication has this
                // id, and also when the column is NULL.
                val _sql: String = "SELECT document_version FROM publication WHERE id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    val _result: String?
                    if (_stmt.step()) {
                        val _tmp_1: String?
                        if (_stmt.isNull(0)) {
                            _tmp_1 = null
                        } else {
                            // getText reads position 0, which is the only selected column.
                            _tmp_1 = _stmt.getText(0)
                        }
                        _result = _tmp_1
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 18 fetches one import_job row by id as ImportJobEntity?, which is null when the
            // id is unknown.
            18 -> {
                val connection = input as SQLiteConnection
                // The import job is looked up by id. content_sha256, prepared_file_state,
                // publication_id and error_code may all be NULL and map to null.
                val _sql: String = "SELECT * FROM import_job WHERE id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfStagingKey: Int = getColumnIndexOrThrow(_stmt, "staging_key")
                    val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfContentSha256: Int = getColumnIndexOrThrow(_stmt, "content_sha256")
                    val _columnIndexOfPreparedFileState: Int = getColumnIndexOrThrow(_stmt,
                        "prepared_file_state")
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt, "publication_id")
                    val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "error_code")
                    val _columnIndexOfCreatedAtMs: Int = getColumnIndexOrThrow(_stmt, "created_at_ms")
                    val _columnIndexOfUpdatedAtMs: Int = getColumnIndexOrThrow(_stmt, "updated_at_ms")
                    val _result: ImportJobEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        // id, staging_key, phase and status are required text. The four nullable
                        // text columns are read after them.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpStagingKey: String
                        _tmpStagingKey = _stmt.getText(_columnIndexOfStagingKey)
                        val _tmpPhase: String
                        _tmpPhase = _stmt.getText(_columnIndexOfPhase)
                        val _tmpStatus: String
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        val _tmpContentSha256: String?
                        if (_stmt.isNull(_columnIndexOfContentSha256)) {
                            _tmpContentSha256 = null
                        } else {
                            _tmpContentSha256 = _stmt.getText(_columnIndexOfContentSha256)
                        }
                        val _tmpPreparedFileState: String?
                        if (_stmt.isNull(_columnIndexOfPreparedFileState)) {
                            _tmpPreparedFileState = null
                        } else {
                            _tmpPreparedFileState = _stmt.getText(_columnIndexOfPreparedFileState)
                        }
                        val _tmpPublicationId: String?
                        if (_stmt.isNull(_columnIndexOfPublicationId)) {
                            _tmpPublicationId = null
                        } else {
                            _tmpPublicationId = _stmt.getText(_columnIndexOfPublicationId)
                        }
                        val _tmpErrorCode: String?
                        if (_stmt.isNull(_columnIndexOfErrorCode)) {
                            _tmpErrorCode = null
                        } else {
                            _tmpErrorCode = _stmt.getText(_columnIndexOfErrorCode)
                        }
                        val _tmpCreatedAtMs: Long
                        // created_at_ms and updated_at_ms are read as Long values with no null
                        // check.
                        _tmpCreatedAtMs = _stmt.getLong(_columnIndexOfCreatedAtMs)
                        val _tmpUpdatedAtMs: Long
                        _tmpUpdatedAtMs = _stmt.getLong(_columnIndexOfUpdatedAtMs)
                        // There are ten positional arguments in ImportJobEntity order. Four
                        // neighbouring nullable Strings make a swap easy to miss.
                        _result =
                            ImportJobEntity(_tmpId,_tmpStagingKey,_tmpPhase,_tmpStatus,_tmpContentSha256,_tmpPreparedFileState,_tmpPublicationId,_tmpErrorCode,_tmpCreatedAtMs,_tmpUpdatedAtMs)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 19 lists the reading_progress rows of the publication as a
            // MutableList<ReadingProgressEntity>.
            19 -> {
                val connection = input as SQLiteConnection
                // No ORDER BY is given, so the order of progress rows across session_scope values
                // is whatever SQLite returns.
                val _sql: String = "SELECT * FROM reading_progress WHERE publication_id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt,
                        "publication_id")
                    val _columnIndexOfSessionScope: Int = getColumnIndexOrThrow(_stmt, "session_scope")
                    val _columnIndexOfResourceId: Int = getColumnIndexOrThrow(_stmt, "resource_id")
                    val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "block_id")
                    val _columnIndexOfTextOffset: Int = getColumnIndexOrThrow(_stmt, "text_offset")
                    val _columnIndexOfProgressionInResource: Int = getColumnIndexOrThrow(_stmt,
                        "progression_in_resource")
                    val _columnIndexOfTotalProgression: Int = getColumnIndexOrThrow(_stmt,
                        "total_progression")
                    val _columnIndexOfTextBefore: Int = getColumnIndexOrThrow(_stmt, "text_before")
                    val _columnIndexOfTextAfter: Int = getColumnIndexOrThrow(_stmt, "text_after")
                    val _columnIndexOfUpdatedAtMs: Int = getColumnIndexOrThrow(_stmt, "updated_at_ms")
                    val _result: MutableList<ReadingProgressEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: ReadingProgressEntity
                        val _tmpPublicationId: String
                        // publication_id, session_scope and resource_id are required text.
                        // block_id, text_before and text_after are nullable text.
                        _tmpPublicationId = _stmt.getText(_columnIndexOfPublicationId)
                        val _tmpSessionScope: String
                        _tmpSessionScope = _stmt.getText(_columnIndexOfSessionScope)
                        val _tmpResourceId: String
                        _tmpResourceId = _stmt.getText(_columnIndexOfResourceId)
                        val _tmpBlockId: String?
                        if (_stmt.isNull(_columnIndexOfBlockId)) {
                            _tmpBlockId = null
                        } else {
                            _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
                        }
                        // text_offset uses Int?, so a NULL offset stays distinct from a stored 0.
                        val _tmpTextOffset: Int?
                        if (_stmt.isNull(_columnIndexOfTextOffset)) {
                            _tmpTextOffset = null
                        } else {
                            // text_offset is narrowed to Int only when it is not NULL.
                            _tmpTextOffset = _stmt.getLong(_columnIndexOfTextOffset).toInt()
                        }
                        val _tmpProgressionInResource: Double?
                        if (_stmt.isNull(_columnIndexOfProgressionInResource)) {
                            _tmpProgressionInResource = null
                        } else {
                            // The progression values are read as Double, and NULL stays null
                            // rather than becoming 0.0.
                            _tmpProgressionInResource =
                                _stmt.getDouble(_columnIndexOfProgressionInResource)
                        }
                        val _tmpTotalProgression: Double?
                        if (_stmt.isNull(_columnIndexOfTotalProgression)) {
                            _tmpTotalProgression = null
                        } else {
                            // total_progression is read as a nullable Double in the same way as
                            // progression_in_resource. For example, a stored 0.5 comes through as
                            // 0.5.
                            _tmpTotalProgression = _stmt.getDouble(_columnIndexOfTotalProgression)
                        }
                        val _tmpTextBefore: String?
                        if (_stmt.isNull(_columnIndexOfTextBefore)) {
                            _tmpTextBefore = null
                        } else {
                            _tmpTextBefore = _stmt.getText(_columnIndexOfTextBefore)
                        }
                        val _tmpTextAfter: String?
                        if (_stmt.isNull(_columnIndexOfTextAfter)) {
                            _tmpTextAfter = null
                        } else {
                            _tmpTextAfter = _stmt.getText(_columnIndexOfTextAfter)
                        }
                        val _tmpUpdatedAtMs: Long
                        // updated_at_ms is the only column read as a non-null Long in this
                        // mapping.
                        _tmpUpdatedAtMs = _stmt.getLong(_columnIndexOfUpdatedAtMs)
                        // There are ten positional arguments, and the two Double? values sit next
                        // to each other. Their order must therefore follow the
                        // ReadingProgressEntity constructor.
                        _item =
                            ReadingProgressEntity(_tmpPublicationId,_tmpSessionScope,_tmpResourceId,_tmpBlockId,_tmpTextOffset,_tmpProgressionInResource,_tmpTotalProgression,_tmpTextBefore,_tmpTextAfter,_tmpUpdatedAtMs)
                        _result.add(_item)
                    }
                    // The list returned is the one built during this call, so each invoke hands
                    // the caller a separate MutableList.
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 20 accepts the same publication id argument as kind 19, and callers cast its
            // result to the same list type.
            20 -> {
                val connection = input as SQLiteConnection
                // This runs the same query and mapping as kind 19, returning a possibly empty list
                // of progress rows.
                val _sql: String = "SELECT * FROM reading_progress WHERE publication_id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt,
                        "publication_id")
                    val _columnIndexOfSessionScope: Int = getColumnIndexOrThrow(_stmt, "session_scope")
                    val _columnIndexOfResourceId: Int = getColumnIndexOrThrow(_stmt, "resource_id")
                    val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "block_id")
                    val _columnIndexOfTextOffset: Int = getColumnIndexOrThrow(_stmt, "text_offset")
                    val _columnIndexOfProgressionInResource: Int = getColumnIndexOrThrow(_stmt,
                        "progression_in_resource")
                    val _columnIndexOfTotalProgression: Int = getColumnIndexOrThrow(_stmt,
                        "total_progression")
                    val _columnIndexOfTextBefore: Int = getColumnIndexOrThrow(_stmt, "text_before")
                    val _columnIndexOfTextAfter: Int = getColumnIndexOrThrow(_stmt, "text_after")
                    val _columnIndexOfUpdatedAtMs: Int = getColumnIndexOrThrow(_stmt, "updated_at_ms")
                    val _result: MutableList<ReadingProgressEntity> = mutableListOf()
                    // Each stepped row adds one entity, and a publication with no progress rows
                    // gives an empty list.
                    while (_stmt.step()) {
                        val _item: ReadingProgressEntity
                        val _tmpPublicationId: String
                        _tmpPublicationId = _stmt.getText(_columnIndexOfPublicationId)
                        val _tmpSessionScope: String
                        _tmpSessionScope = _stmt.getText(_columnIndexOfSessionScope)
                        val _tmpResourceId: String
                        _tmpResourceId = _stmt.getText(_columnIndexOfResourceId)
                        val _tmpBlockId: String?
                        if (_stmt.isNull(_columnIndexOfBlockId)) {
                            _tmpBlockId = null
                        } else {
                            _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
                        }
                        val _tmpTextOffset: Int?
                        if (_stmt.isNull(_columnIndexOfTextOffset)) {
                            _tmpTextOffset = null
                        } else {
                            // For example, a stored offset of 120 gives the Int 120. Only non-NULL
                            // values reach toInt.
                            _tmpTextOffset = _stmt.getLong(_columnIndexOfTextOffset).toInt()
                        }
                        val _tmpProgressionInResource: Double?
                        if (_stmt.isNull(_columnIndexOfProgressionInResource)) {
                            _tmpProgressionInResource = null
                        } else {
                            _tmpProgressionInResource =
                                _stmt.getDouble(_columnIndexOfProgressionInResource)
                        }
                        val _tmpTotalProgression: Double?
                        if (_stmt.isNull(_columnIndexOfTotalProgression)) {
                            _tmpTotalProgression = null
                        } else {
                            _tmpTotalProgression = _stmt.getDouble(_columnIndexOfTotalProgression)
                        }
                        val _tmpTextBefore: String?
                        if (_stmt.isNull(_columnIndexOfTextBefore)) {
                            _tmpTextBefore = null
                        } else {
                            _tmpTextBefore = _stmt.getText(_columnIndexOfTextBefore)
                        }
                        val _tmpTextAfter: String?
                        if (_stmt.isNull(_columnIndexOfTextAfter)) {
                            _tmpTextAfter = null
                        } else {
                            _tmpTextAfter = _stmt.getText(_columnIndexOfTextAfter)
                        }
                        val _tmpUpdatedAtMs: Long
                        _tmpUpdatedAtMs = _stmt.getLong(_columnIndexOfUpdatedAtMs)
                        _item =
                            ReadingProgressEntity(_tmpPublicationId,_tmpSessionScope,_tmpResourceId,_tmpBlockId,_tmpTextOffset,_tmpProgressionInResource,_tmpTotalProgression,_tmpTextBefore,_tmpTextAfter,_tmpUpdatedAtMs)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Every queryKind not listed above lands here, so an unknown number is not
                // rejected. It is treated as this string merge, and input must then be a String or
                // the cast fails.
                var mb = argument
                // In this branch input is the incoming string value, not a connection, and the
                // constructor argument is the current value it is merged with.
                val value = input as String
                // A blank value only replaces the current one when it is at least as long.
                if (StringUtils.isBlank(value)) {
                    // For example, with the argument "abcd", a blank value of length 4 or more
                    // replaces it, while one of length 3 leaves "abcd" as the result.
                    if (value.length >= argument.length) {
                        // The blank value replaces the current one whole, and HashUtils.combine is
                        // not called on this path.
                        mb = value
                    }
                } else {
                    // A value with any non-blank character is always passed to HashUtils.combine
                    // together with the current value. The combined result is returned, never the
                    // value on its own.
                    mb = HashUtils.combine(mb, value)
                }
                // When the value is blank and shorter than the argument, the argument is returned
                // unchanged.
                mb
            }
        }
    }
}
