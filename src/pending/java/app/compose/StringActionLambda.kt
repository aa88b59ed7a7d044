/*
 * Reuses one function object for many small jobs: caseId picks the job, argument supplies its only
 * string, and value carries whatever that job acts on. Most cases write accessibility properties
 * onto a SemanticsReceiver and return Unit. One runs a statement on an ExecutionContext, two
 * compare text, and three read rows through a SQLiteConnection into entity objects. The caller
 * fixes caseId at construction and must pass a value of the matching type on every call. The only
 * state is the two constructor fields, so repeated calls with the same input do the same work.
 */
package app.compose

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.reader.chapters.BlockTreeUtils
import app.data.ImportCommitManifestEntity
import app.data.ImportJobEntity
import app.data.MigrationJobEntity
import kotlin.jvm.functions.Function1 as ConnectionQuery
import java.util.Locale
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsProperties
import semantics.SemanticsReceiver
import semantics.SemanticsRole
import semantics.SemanticsUtils
import sqlite.ExecutionContext
import app.graphics.Alignment
import reader.domain.model.TocItem

/**
 * A single ConnectionQuery whose behaviour is chosen by caseId. argument is the one string every
 * case uses, as semantics text, a SQL statement, a match key or a bound query parameter.
 */
internal class StringActionLambda(private val argument: String, private val caseId: Int) : ConnectionQuery<Any?, Any?> {

    /**
     * value is cast without a check, so a value of the wrong type for caseId throws
     * ClassCastException. Semantics cases return Unit, 26 returns Boolean, 27 and 28 return an
     * entity or null, and any other caseId returns a list.
     */
    override fun invoke(value: Any?): Any? {
        // The when is an expression, so each branch's last value is what invoke returns. That is
        // why the semantics branches end in an explicit Unit and the database branches end with
        // _result.
        return when (caseId) {
            // Content description plus the Image role. Case 4 does exactly the same two calls in
            // the same order.
            0 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)

                SemanticsUtils.setRole(node, SemanticsRole.Image)
                Unit
            }
            // The only branch that takes an ExecutionContext. Any other value type here throws at
            // the cast before anything runs.
            1 -> {
                val scope = value as ExecutionContext
                // argument runs as one SQL statement with nothing bound to it.
                scope.execute(argument)
                Unit
            }
            // Content description only. Cases 7, 9, 11 to 14, 16 to 18 and 20 to 25 make this same
            // single call. They differ only in the name given to the cast receiver.
            2 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            // Only the state description is set. Content description and role are left untouched.
            3 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setStateDescription(node, argument)
                Unit
            }
            4 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)

                SemanticsUtils.setRole(node, SemanticsRole.Image)
                Unit
            }
            // Sets the state description and then a traversal index of 0f.
            5 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setStateDescription(node, argument)
                SemanticsUtils.setTraversalIndex(node, 0f)
                Unit
            }
            // Marks the node as a heading before giving it the content description. The two calls
            // write separate properties, so their order does not change the result.
            6 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.markAsHeading(node)
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            7 -> {
                val client = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(client, argument)
                Unit
            }
            // The role is set before the description here, the reverse of cases 0 and 4. They
            // write separate properties, so the end state has the same form.
            8 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setRole(node, SemanticsRole.Button)
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            9 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            10 -> {
                val node = value as SemanticsReceiver
                // A polite live region lets an accessibility service announce a new state
                // description without interrupting current speech.
                SemanticsUtils.setLiveRegion(node, LiveRegionMode.Polite)
                SemanticsUtils.setStateDescription(node, argument)
                Unit
            }
            // Same content-description-only behaviour as case 2.
            11 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            12 -> {
                val source = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(source, argument)
                Unit
            }
            13 -> {
                val connection = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(connection, argument)
                Unit
            }
            14 -> {
                val stream = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(stream, argument)
                Unit
            }
            // The result is whatever Alignment.matchesRange returns, not Unit. So this
            // semantics-free branch is a matcher over a span of positions.
            15 -> {
                val range = value as IntRange
                // The call is given an end one past range.last, so 3..7 is passed as (3, 8).
                Alignment.matchesRange(range.first, range.last + 1, argument)
            }
            16 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            17 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            18 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            // Unlike every other semantics branch, this one writes through the receiver's own set
            // with the SemanticsProperties.label key rather than a SemanticsUtils helper.
            19 -> {
                val node = value as SemanticsReceiver
                val property = SemanticsProperties.label
                node.set(property, argument)
                Unit
            }
            20 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            21 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            22 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            23 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            24 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            25 -> {
                val node = value as SemanticsReceiver
                SemanticsUtils.setContentDescription(node, argument)
                Unit
            }
            26 -> {
                (value as TocItem).title.lowercase(Locale.ROOT).replace(BlockTreeUtils.NON_WORD_PATTERN, "") == argument
            }
            27 -> {
                val _connection = value as SQLiteConnection
                // The id column is compared with the text in argument. Only the first row that
                // step yields is turned into an entity; any further rows are never read.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM import_job WHERE id = ?")
                try {
                    var _argIndex: Int = 1
                    // SQLite parameters are numbered from 1; argument fills the single
                    // placeholder.
                    _stmt.bindText(_argIndex, argument)
                    // Column positions are looked up by name before stepping, so a missing column
                    // throws even when no row matches.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfStagingKey: Int = getColumnIndexOrThrow(_stmt, "staging_key")
                    val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfContentSha256: Int = getColumnIndexOrThrow(_stmt, "content_sha256")
                    val _columnIndexOfPreparedFileState: Int = getColumnIndexOrThrow(_stmt, "prepared_file_state")
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt, "publication_id")
                    val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "error_code")
                    val _columnIndexOfCreatedAtMs: Int = getColumnIndexOrThrow(_stmt, "created_at_ms")
                    val _columnIndexOfUpdatedAtMs: Int = getColumnIndexOrThrow(_stmt, "updated_at_ms")
                    // Declared without a value so that each branch of the following if assigns it
                    // exactly once.
                    val _result: ImportJobEntity?
                    if (_stmt.step()) {
                        // id, staging_key, phase and status are read with getText and no null
                        // check, so they are treated as always present.
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpStagingKey: String
                        _tmpStagingKey = _stmt.getText(_columnIndexOfStagingKey)
                        val _tmpPhase: String
                        _tmpPhase = _stmt.getText(_columnIndexOfPhase)
                        val _tmpStatus: String
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        // The four nullable columns are checked with isNull first, so a stored
                        // NULL becomes a Kotlin null rather than being read as text.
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
                        // Both timestamps are read as 64-bit integers and passed through
                        // unchanged.
                        val _tmpCreatedAtMs: Long
                        _tmpCreatedAtMs = _stmt.getLong(_columnIndexOfCreatedAtMs)
                        val _tmpUpdatedAtMs: Long
                        _tmpUpdatedAtMs = _stmt.getLong(_columnIndexOfUpdatedAtMs)
                        // Named arguments tie each column value to its constructor parameter, so
                        // the order of the reads above does not matter.
                        _result = ImportJobEntity(id = _tmpId, stagingKey = _tmpStagingKey, phase = _tmpPhase, status = _tmpStatus, contentSha256 = _tmpContentSha256, preparedFileState = _tmpPreparedFileState, publicationId = _tmpPublicationId, errorCode = _tmpErrorCode, createdAtMs = _tmpCreatedAtMs, updatedAtMs = _tmpUpdatedAtMs)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    // Closing in finally frees the statement even when binding or reading throws.
                    _stmt.close()
                }
            }
            // Same shape as case 27, but keyed on job_id of the commit manifest table and yielding
            // an ImportCommitManifestEntity or null.
            28 -> {
                val _connection = value as SQLiteConnection
                // If several manifest rows share this job_id, only the first one returned is used.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM import_commit_manifest WHERE job_id = ?")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    // All seven column indexes are resolved before stepping, so a renamed column
                    // fails even for a job with no manifest.
                    val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "job_id")
                    val _columnIndexOfManifestKey: Int = getColumnIndexOrThrow(_stmt, "manifest_key")
                    val _columnIndexOfManifestSha256: Int = getColumnIndexOrThrow(_stmt, "manifest_sha256")
                    val _columnIndexOfContentSha256: Int = getColumnIndexOrThrow(_stmt, "content_sha256")
                    val _columnIndexOfStagingKey: Int = getColumnIndexOrThrow(_stmt, "staging_key")
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt, "publication_id")
                    val _columnIndexOfDocumentVersion: Int = getColumnIndexOrThrow(_stmt, "document_version")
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
                        _result = ImportCommitManifestEntity(jobId = _tmpJobId, manifestKey = _tmpManifestKey, manifestSha256 = _tmpManifestSha256, contentSha256 = _tmpContentSha256, stagingKey = _tmpStagingKey, publicationId = _tmpPublicationId, documentVersion = _tmpDocumentVersion)
                    } else {
                        _result = null
                    }
                    // Returned from inside try, so the finally block closes the statement after
                    // the result is computed but before invoke returns.
                    _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Every caseId above 28 or below 0 lands here.
                val _connection = value as SQLiteConnection
                // Rows come back sorted by legacy_book_id, so callers see a stable order. No match
                // yields an empty list, never null.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM migration_job WHERE legacy_source_fingerprint = ? ORDER BY legacy_book_id")
                try {
                    // The fingerprint in argument is bound as text to the single placeholder.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfLegacySourceFingerprint: Int = getColumnIndexOrThrow(_stmt, "legacy_source_fingerprint")
                    val _columnIndexOfLegacyBookId: Int = getColumnIndexOrThrow(_stmt, "legacy_book_id")
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt, "publication_id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfDbReady: Int = getColumnIndexOrThrow(_stmt, "db_ready")
                    val _columnIndexOfFilesReady: Int = getColumnIndexOrThrow(_stmt, "files_ready")
                    val _columnIndexOfLocatorReady: Int = getColumnIndexOrThrow(_stmt, "locator_ready")
                    val _columnIndexOfLegacyOffset: Int = getColumnIndexOrThrow(_stmt, "legacy_offset")
                    val _columnIndexOfLegacyProgressPercentage: Int = getColumnIndexOrThrow(_stmt, "legacy_progress_percentage")
                    val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "error_code")
                    val _columnIndexOfCreatedAtMs: Int = getColumnIndexOrThrow(_stmt, "created_at_ms")
                    val _columnIndexOfUpdatedAtMs: Int = getColumnIndexOrThrow(_stmt, "updated_at_ms")
                    // Created before stepping, so a query with no matching rows returns this empty
                    // list.
                    val _result: MutableList<MigrationJobEntity> = mutableListOf()
                    // Unlike cases 27 and 28, this loop keeps stepping until no rows remain,
                    // adding one entity per row.
                    while (_stmt.step()) {
                        val _item: MigrationJobEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpLegacySourceFingerprint: String
                        _tmpLegacySourceFingerprint = _stmt.getText(_columnIndexOfLegacySourceFingerprint)
                        val _tmpLegacyBookId: Long
                        // legacy_book_id is the sort key of the query. With ascending order, books
                        // 3, 12 and 40 come back as 3, 12 and 40.
                        _tmpLegacyBookId = _stmt.getLong(_columnIndexOfLegacyBookId)
                        val _tmpPublicationId: String
                        _tmpPublicationId = _stmt.getText(_columnIndexOfPublicationId)
                        val _tmpState: String
                        _tmpState = _stmt.getText(_columnIndexOfState)
                        // The three readiness flags are read the same way, each one independently
                        // of the others.
                        val _tmpDbReady: Boolean
                        // Flags are stored as integers, and any nonzero value reads as true.
                        _tmpDbReady = _stmt.getLong(_columnIndexOfDbReady).toInt() != 0
                        val _tmpFilesReady: Boolean
                        _tmpFilesReady = _stmt.getLong(_columnIndexOfFilesReady).toInt() != 0
                        val _tmpLocatorReady: Boolean
                        _tmpLocatorReady = _stmt.getLong(_columnIndexOfLocatorReady).toInt() != 0
                        val _tmpLegacyOffset: Long
                        _tmpLegacyOffset = _stmt.getLong(_columnIndexOfLegacyOffset)
                        // The stored value is read as a Long and narrowed with toInt to fit the
                        // entity's Int field.
                        val _tmpLegacyProgressPercentage: Int
                        _tmpLegacyProgressPercentage = _stmt.getLong(_columnIndexOfLegacyProgressPercentage).toInt()
                        // error_code is the only nullable column in this table, so it alone gets
                        // an isNull check.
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
                        _item = MigrationJobEntity(id = _tmpId, legacySourceFingerprint = _tmpLegacySourceFingerprint, legacyBookId = _tmpLegacyBookId, publicationId = _tmpPublicationId, state = _tmpState, dbReady = _tmpDbReady, filesReady = _tmpFilesReady, locatorReady = _tmpLocatorReady, legacyOffset = _tmpLegacyOffset, legacyProgressPercentage = _tmpLegacyProgressPercentage, errorCode = _tmpErrorCode, createdAtMs = _tmpCreatedAtMs, updatedAtMs = _tmpUpdatedAtMs)
                        _result.add(_item)
                    }
                    // Holds every matching row in query order, or nothing if none matched.
                    _result
                } finally {
                    // Runs whether the loop finished or a read threw, so the prepared statement is
                    // never left open by this call.
                    _stmt.close()
                }
            }
        }
    }
}
