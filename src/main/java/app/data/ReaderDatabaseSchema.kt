/*
 * Defines the reader database's tables through Room's open delegate, under schema version 3. Room
 * calls createAllTables on a fresh database. It calls dropAllTables when it rebuilds a database,
 * onOpen each time a connection opens, and onPreMigrate and onPostMigrate around migrations. After
 * migrations it calls onValidateSchema, which compares each table it expects with the table read
 * back from the database. The CREATE statements and the validation descriptions must agree on
 * every column, key and index: changing one side alone makes validation fail. Foreign keys tie
 * most tables to `publication`, and the ON DELETE actions only take effect because onOpen enables
 * foreign key enforcement.
 */
package app.data

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import com.aldario.ralvilin.reader.data.database.ReaderDatabase_Impl
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Open delegate of the reader database: creates, drops and validates its tables.
 */
internal class ReaderDatabaseSchema(val database: ReaderDatabase_Impl) : RoomOpenDelegate(3, "81478483d899a441ad36ab4381efa755", "6dda3a0a66b70944f3ac47c7341cc579") {
    /**
     * Builds every table and index on a new database, then records the identity hash. Each
     * statement uses IF NOT EXISTS, so running it against tables that already exist leaves them as
     * they are.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // Root table: most other tables point their `publication_id` here. The `id` is a TEXT
        // primary key, so identifiers come from the application rather than from SQLite's rowid
        // sequence.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `publication` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `format` TEXT NOT NULL, `publisher` TEXT, `source_identifier` TEXT, `cover_resource_id` TEXT, `document_version` TEXT NOT NULL, `added_at_ms` INTEGER NOT NULL, `last_opened_at_ms` INTEGER, `favorite` INTEGER NOT NULL, `visibility` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Composite index on (visibility, added_at_ms), so a query that filters on one visibility
        // value can read rows already in added-time order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_publication_visibility_added_at` ON `publication` (`visibility`, `added_at_ms`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_publication_source_identifier` ON `publication` (`source_identifier`)")
        // One row per language of a publication. The key (publication_id, ordinal) keeps languages
        // in order and allows one tag per position: for publication P, ordinals 0 and 1 can hold
        // two tags, but a second row at (P, 0) conflicts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `publication_language` (`publication_id` TEXT NOT NULL, `ordinal` INTEGER NOT NULL, `language_tag` TEXT NOT NULL, PRIMARY KEY(`publication_id`, `ordinal`), FOREIGN KEY(`publication_id`) REFERENCES `publication`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Contributors have their own TEXT id as primary key, and the unique index below keeps
        // their order within a publication.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `contributor` (`id` TEXT NOT NULL, `publication_id` TEXT NOT NULL, `ordinal` INTEGER NOT NULL, `name` TEXT NOT NULL, `role` TEXT NOT NULL, `sort_name` TEXT, `identifier` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`publication_id`) REFERENCES `publication`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Unique on (publication_id, ordinal): two contributors of the same publication cannot
        // share an ordinal, while different publications can reuse ordinal 0.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contributor_publication_ordinal` ON `contributor` (`publication_id`, `ordinal`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_contributor_identifier` ON `contributor` (`identifier`)")
        // Stored sources of a publication. A row is removed with its publication through ON DELETE
        // CASCADE.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `publication_source` (`id` TEXT NOT NULL, `publication_id` TEXT NOT NULL, `kind` TEXT NOT NULL, `ownership` TEXT NOT NULL, `managed_key` TEXT, `legacy_reference` TEXT, `content_sha256` TEXT, `size_bytes` INTEGER, `source_fingerprint` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`publication_id`) REFERENCES `publication`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Unique on (publication_id, kind): a publication holds at most one source of each kind,
        // so inserting a second source with the same kind for that publication conflicts.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_publication_source_publication_kind` ON `publication_source` (`publication_id`, `kind`)")
        // Non-unique lookup by content hash. Several sources may carry the same `content_sha256`.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_publication_source_content_hash` ON `publication_source` (`content_sha256`)")
        // Links carry two foreign keys with different delete actions. Deleting the publication
        // removes its links. Deleting a referenced source only sets `source_id` to NULL, so the
        // link row stays in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `publication_link` (`id` TEXT NOT NULL, `publication_id` TEXT NOT NULL, `ordinal` INTEGER NOT NULL, `relation` TEXT NOT NULL, `resource_id` TEXT, `source_id` TEXT, `href` TEXT, `media_type` TEXT, `title` TEXT, `properties` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`publication_id`) REFERENCES `publication`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`source_id`) REFERENCES `publication_source`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        // Unique on (publication_id, ordinal), which keeps a single order of links within each
        // publication.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_publication_link_publication_ordinal` ON `publication_link` (`publication_id`, `ordinal`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_publication_link_source` ON `publication_link` (`source_id`)")
        // Progress is keyed by (publication_id, session_scope), so each publication keeps one
        // position per scope. Writing progress for the same pair again hits the primary key rather
        // than adding a row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reading_progress` (`publication_id` TEXT NOT NULL, `session_scope` TEXT NOT NULL, `resource_id` TEXT NOT NULL, `block_id` TEXT, `text_offset` INTEGER, `progression_in_resource` REAL, `total_progression` REAL, `text_before` TEXT, `text_after` TEXT, `updated_at_ms` INTEGER NOT NULL, PRIMARY KEY(`publication_id`, `session_scope`), FOREIGN KEY(`publication_id`) REFERENCES `publication`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_progress_updated_at` ON `reading_progress` (`updated_at_ms`)")
        // Import jobs point at a publication only through a nullable column with ON DELETE SET
        // NULL. Deleting the publication keeps the job row and clears its link.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `import_job` (`id` TEXT NOT NULL, `staging_key` TEXT NOT NULL, `phase` TEXT NOT NULL, `status` TEXT NOT NULL, `content_sha256` TEXT, `prepared_file_state` TEXT, `publication_id` TEXT, `error_code` TEXT, `created_at_ms` INTEGER NOT NULL, `updated_at_ms` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`publication_id`) REFERENCES `publication`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        // Unique `staging_key`: two jobs cannot share a staging key.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_import_job_staging_key` ON `import_job` (`staging_key`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_import_job_status_updated_at` ON `import_job` (`status`, `updated_at_ms`)")
        // Unique on a nullable column. SQLite treats NULLs as distinct in unique indexes, so any
        // number of jobs may have no publication, but at most one job can point at a given
        // publication.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_import_job_publication` ON `import_job` (`publication_id`)")
        // One manifest per job, since `job_id` is the primary key. The manifest is deleted when
        // either its job or its publication is deleted, through its two CASCADE keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `import_commit_manifest` (`job_id` TEXT NOT NULL, `manifest_key` TEXT NOT NULL, `manifest_sha256` TEXT NOT NULL, `content_sha256` TEXT NOT NULL, `staging_key` TEXT NOT NULL, `publication_id` TEXT NOT NULL, `document_version` TEXT NOT NULL, PRIMARY KEY(`job_id`), FOREIGN KEY(`job_id`) REFERENCES `import_job`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`publication_id`) REFERENCES `publication`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Both indexes are unique: a manifest key appears once, and a publication is named by at
        // most one manifest.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_import_manifest_key` ON `import_commit_manifest` (`manifest_key`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_import_manifest_publication` ON `import_commit_manifest` (`publication_id`)")
        // One document row per publication. `header_json` has an explicit DEFAULT NULL, which
        // validation checks as the default value "NULL" on that column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `publication_document` (`publication_id` TEXT NOT NULL, `schema_version` INTEGER NOT NULL, `payload_json` TEXT NOT NULL, `plain_text` TEXT NOT NULL, `header_json` TEXT DEFAULT NULL, PRIMARY KEY(`publication_id`), FOREIGN KEY(`publication_id`) REFERENCES `publication`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Chunks are keyed by (publication_id, window_index, chunk_index). For publication P, rows
        // (P,0,0), (P,0,1) and (P,1,0) are all distinct, but a repeated triple conflicts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `publication_content_chunk` (`publication_id` TEXT NOT NULL, `window_index` INTEGER NOT NULL, `chunk_index` INTEGER NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`publication_id`, `window_index`, `chunk_index`), FOREIGN KEY(`publication_id`) REFERENCES `publication`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Migration jobs require a publication (`publication_id` NOT NULL) and are deleted with it
        // by CASCADE.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `migration_job` (`id` TEXT NOT NULL, `legacy_source_fingerprint` TEXT NOT NULL, `legacy_book_id` INTEGER NOT NULL, `publication_id` TEXT NOT NULL, `state` TEXT NOT NULL, `db_ready` INTEGER NOT NULL, `files_ready` INTEGER NOT NULL, `locator_ready` INTEGER NOT NULL, `legacy_offset` INTEGER NOT NULL, `legacy_progress_percentage` INTEGER NOT NULL, `error_code` TEXT, `created_at_ms` INTEGER NOT NULL, `updated_at_ms` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`publication_id`) REFERENCES `publication`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Unique on (legacy_source_fingerprint, legacy_book_id): one job per legacy book per
        // source fingerprint. The same legacy book id under another fingerprint is allowed.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_migration_job_legacy_book` ON `migration_job` (`legacy_source_fingerprint`, `legacy_book_id`)")
        // Unique on `publication_id`, so a publication is the target of at most one migration job.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_migration_job_publication` ON `migration_job` (`publication_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_migration_job_state_updated_at` ON `migration_job` (`state`, `updated_at_ms`)")
        // The primary key spans all five columns, so only an exact repeat of a mapping is
        // rejected. One legacy id may map to several new ids, and rows for a job go away when the
        // job is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `legacy_id_mapping` (`migration_job_id` TEXT NOT NULL, `legacy_table` TEXT NOT NULL, `legacy_id` TEXT NOT NULL, `vnext_table` TEXT NOT NULL, `vnext_id` TEXT NOT NULL, PRIMARY KEY(`migration_job_id`, `legacy_table`, `legacy_id`, `vnext_table`, `vnext_id`), FOREIGN KEY(`migration_job_id`) REFERENCES `migration_job`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_legacy_mapping_legacy` ON `legacy_id_mapping` (`legacy_table`, `legacy_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_legacy_mapping_vnext` ON `legacy_id_mapping` (`vnext_table`, `vnext_id`)")
        // Keyed by (legacy_source_fingerprint, legacy_session_id). `publication_id` is nullable
        // with ON DELETE SET NULL, so session rows remain after their publication is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `legacy_reading_session` (`legacy_source_fingerprint` TEXT NOT NULL, `legacy_session_id` INTEGER NOT NULL, `legacy_book_id` INTEGER, `publication_id` TEXT, `reading_mode_id` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `average_speed` INTEGER NOT NULL, `time_in_ms` INTEGER NOT NULL, PRIMARY KEY(`legacy_source_fingerprint`, `legacy_session_id`), FOREIGN KEY(`publication_id`) REFERENCES `publication`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_legacy_session_legacy_book` ON `legacy_reading_session` (`legacy_source_fingerprint`, `legacy_book_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_legacy_session_publication` ON `legacy_reading_session` (`publication_id`)")
        // Room's own bookkeeping table, holding the identity hash it compares on later opens.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The string written here is the same one passed as the first hash to the constructor.
        // INSERT OR REPLACE keeps a single row at id 42 however often this runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81478483d899a441ad36ab4381efa755')")
    }

    /**
     * Drops the thirteen entity tables. `room_master_table` is not dropped here.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        // `publication` is dropped before the tables that reference it. When foreign keys are
        // enforced, SQLite first deletes the table's rows, which runs the CASCADE and SET NULL
        // actions on child rows before those child tables are dropped in turn.
        connection.execSQL("DROP TABLE IF EXISTS `publication`")
        connection.execSQL("DROP TABLE IF EXISTS `publication_language`")
        connection.execSQL("DROP TABLE IF EXISTS `contributor`")
        connection.execSQL("DROP TABLE IF EXISTS `publication_source`")
        connection.execSQL("DROP TABLE IF EXISTS `publication_link`")
        connection.execSQL("DROP TABLE IF EXISTS `reading_progress`")
        connection.execSQL("DROP TABLE IF EXISTS `import_job`")
        connection.execSQL("DROP TABLE IF EXISTS `import_commit_manifest`")
        connection.execSQL("DROP TABLE IF EXISTS `publication_document`")
        connection.execSQL("DROP TABLE IF EXISTS `publication_content_chunk`")
        connection.execSQL("DROP TABLE IF EXISTS `migration_job`")
        connection.execSQL("DROP TABLE IF EXISTS `legacy_id_mapping`")
        connection.execSQL("DROP TABLE IF EXISTS `legacy_reading_session`")
    }

    /**
     * Nothing extra runs once the tables are created.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Runs on every open, so the settings below apply to each connection rather than only to the
     * first one.
     */
    override fun onOpen(connection: SQLiteConnection) {
        // SQLite keeps foreign key enforcement off unless a connection turns it on. Without this
        // line, none of the CASCADE or SET NULL actions in the schema fire, and deleting a
        // publication would leave its child rows behind.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Hands the open connection to the database object so its invalidation tracker can set up
        // its tracking on this connection.
        this.database.initInvalidationTracker(connection)
    }

    /**
     * No work is needed after migrations finish.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Before migrations run, removes the FTS content sync triggers Room manages, through Room's
     * helper.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * Checks the tables one at a time, in the same order as createAllTables. For each, it builds
     * the expected TableInfo from columns, foreign keys and indexes, reads the actual TableInfo
     * from the connection and compares them. It returns at the first mismatch, so later tables are
     * not checked. The failure message names the table and its entity class and prints the
     * expected and found descriptions.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // A LinkedHashMap keeps the columns in insertion order, so the printed description follows
        // the CREATE statement.
        val columnsPublication = LinkedHashMap<String, Column>()
        // Column arguments are name, type affinity, NOT NULL flag, position in the primary key (0
        // when the column is not part of it), default value, and how the column was created. Here
        // `id` is the only key column, at position 1.
        columnsPublication.put("id", Column("id", "TEXT", true, 1, null, 1))
        columnsPublication.put("title", Column("title", "TEXT", true, 0, null, 1))
        columnsPublication.put("subtitle", Column("subtitle", "TEXT", false, 0, null, 1))
        columnsPublication.put("description", Column("description", "TEXT", false, 0, null, 1))
        columnsPublication.put("format", Column("format", "TEXT", true, 0, null, 1))
        columnsPublication.put("publisher", Column("publisher", "TEXT", false, 0, null, 1))
        columnsPublication.put("source_identifier", Column("source_identifier", "TEXT", false, 0, null, 1))
        columnsPublication.put("cover_resource_id", Column("cover_resource_id", "TEXT", false, 0, null, 1))
        columnsPublication.put("document_version", Column("document_version", "TEXT", true, 0, null, 1))
        columnsPublication.put("added_at_ms", Column("added_at_ms", "INTEGER", true, 0, null, 1))
        columnsPublication.put("last_opened_at_ms", Column("last_opened_at_ms", "INTEGER", false, 0, null, 1))
        columnsPublication.put("favorite", Column("favorite", "INTEGER", true, 0, null, 1))
        // `visibility` is the table's last column and is added to the map on the next line.
        val column = Column("visibility", "TEXT", true, 0, null, 1)
        // Stores the last column; the returned set collects the table's foreign keys
        val setForeignKeys = LinkedHashSet<ForeignKey>().also { columnsPublication.put("visibility", column) }
        // Indexes are listed by name, uniqueness, columns and sort orders. Each order list has one
        // "ASC" per indexed column.
        val setIndices = LinkedHashSet<Index>()
        setIndices.add(Index("index_publication_visibility_added_at", false, listOf("visibility", "added_at_ms"), listOf("ASC", "ASC")))
        setIndices.add(Index("index_publication_source_identifier", false, listOf("source_identifier"), listOf("ASC")))
        val pColumns = columnsPublication
        val dForeignKeys = setForeignKeys
        // `publication` declares no foreign keys, so its key set stays empty.
        val tableInfo = TableInfo("publication", pColumns, dForeignKeys, setIndices)
        // Reads the table's real columns, foreign keys and indexes from the open connection.
        val readTableInfo = TableInfo.read(connection, "publication")
        // TableInfo equality covers the table name, the columns and their attributes, the foreign
        // keys and the indexes. A difference in any of them fails validation.
        if (tableInfo != readTableInfo) {
            // Returning at once leaves the remaining tables unchecked.
            return ValidationResult(false, "publication(com.aldario.ralvilin.reader.data.database.PublicationEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + readTableInfo)
        }
        // Primary key positions 1 and 2 mirror PRIMARY KEY(`publication_id`, `ordinal`). The
        // position is part of the column comparison, so the key order must match the CREATE
        // statement.
        val columnsPublication_language = LinkedHashMap<String, Column>()
        columnsPublication_language.put("publication_id", Column("publication_id", "TEXT", true, 1, null, 1))
        columnsPublication_language.put("ordinal", Column("ordinal", "INTEGER", true, 2, null, 1))
        val column2 = Column("language_tag", "TEXT", true, 0, null, 1)
        val setForeignKeys2 = LinkedHashSet<ForeignKey>().also { columnsPublication_language.put("language_tag", column2) }
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. They must match the FOREIGN KEY
        // clause in createAllTables.
        setForeignKeys2.add(ForeignKey("publication", "CASCADE", "NO ACTION", listOf("publication_id"), listOf("id")))
        val setIndices2 = LinkedHashSet<Index>()
        val pColumns2 = columnsPublication_language
        val dForeignKeys2 = setForeignKeys2
        val tableInfo2 = TableInfo("publication_language", pColumns2, dForeignKeys2, setIndices2)
        val readTableInfo2 = TableInfo.read(connection, "publication_language")
        if (tableInfo2 != readTableInfo2) {
            return ValidationResult(false, "publication_language(com.aldario.ralvilin.reader.data.database.PublicationLanguageEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + readTableInfo2)
        }
        // Only `id` is a primary key column here. `publication_id` and `ordinal` are tied together
        // by the unique index, not by the key.
        val columnsContributor = LinkedHashMap<String, Column>()
        columnsContributor.put("id", Column("id", "TEXT", true, 1, null, 1))
        columnsContributor.put("publication_id", Column("publication_id", "TEXT", true, 0, null, 1))
        columnsContributor.put("ordinal", Column("ordinal", "INTEGER", true, 0, null, 1))
        columnsContributor.put("name", Column("name", "TEXT", true, 0, null, 1))
        columnsContributor.put("role", Column("role", "TEXT", true, 0, null, 1))
        columnsContributor.put("sort_name", Column("sort_name", "TEXT", false, 0, null, 1))
        val column3 = Column("identifier", "TEXT", false, 0, null, 1)
        val setForeignKeys3 = LinkedHashSet<ForeignKey>().also { columnsContributor.put("identifier", column3) }
        setForeignKeys3.add(ForeignKey("publication", "CASCADE", "NO ACTION", listOf("publication_id"), listOf("id")))
        val setIndices3 = LinkedHashSet<Index>()
        // `true` marks the index as unique, matching CREATE UNIQUE INDEX for this name.
        setIndices3.add(Index("index_contributor_publication_ordinal", true, listOf("publication_id", "ordinal"), listOf("ASC", "ASC")))
        setIndices3.add(Index("index_contributor_identifier", false, listOf("identifier"), listOf("ASC")))
        val pColumns3 = columnsContributor
        val dForeignKeys3 = setForeignKeys3
        val tableInfo3 = TableInfo("contributor", pColumns3, dForeignKeys3, setIndices3)
        val readTableInfo3 = TableInfo.read(connection, "contributor")
        if (tableInfo3 != readTableInfo3) {
            return ValidationResult(false, "contributor(com.aldario.ralvilin.reader.data.database.ContributorEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + readTableInfo3)
        }
        // Nullable columns such as `managed_key` and `size_bytes` are declared with the NOT NULL
        // flag false, matching the CREATE statement's columns without NOT NULL.
        val columnsPublication_source = LinkedHashMap<String, Column>()
        columnsPublication_source.put("id", Column("id", "TEXT", true, 1, null, 1))
        columnsPublication_source.put("publication_id", Column("publication_id", "TEXT", true, 0, null, 1))
        columnsPublication_source.put("kind", Column("kind", "TEXT", true, 0, null, 1))
        columnsPublication_source.put("ownership", Column("ownership", "TEXT", true, 0, null, 1))
        columnsPublication_source.put("managed_key", Column("managed_key", "TEXT", false, 0, null, 1))
        columnsPublication_source.put("legacy_reference", Column("legacy_reference", "TEXT", false, 0, null, 1))
        columnsPublication_source.put("content_sha256", Column("content_sha256", "TEXT", false, 0, null, 1))
        columnsPublication_source.put("size_bytes", Column("size_bytes", "INTEGER", false, 0, null, 1))
        val column4 = Column("source_fingerprint", "TEXT", false, 0, null, 1)
        val setForeignKeys4 = LinkedHashSet<ForeignKey>().also { columnsPublication_source.put("source_fingerprint", column4) }
        setForeignKeys4.add(ForeignKey("publication", "CASCADE", "NO ACTION", listOf("publication_id"), listOf("id")))
        val setIndices4 = LinkedHashSet<Index>()
        // Unique, matching the rule of one source per kind per publication.
        setIndices4.add(Index("index_publication_source_publication_kind", true, listOf("publication_id", "kind"), listOf("ASC", "ASC")))
        setIndices4.add(Index("index_publication_source_content_hash", false, listOf("content_sha256"), listOf("ASC")))
        val pColumns4 = columnsPublication_source
        val dForeignKeys4 = setForeignKeys4
        val tableInfo4 = TableInfo("publication_source", pColumns4, dForeignKeys4, setIndices4)
        val readTableInfo4 = TableInfo.read(connection, "publication_source")
        if (tableInfo4 != readTableInfo4) {
            return ValidationResult(false, "publication_source(com.aldario.ralvilin.reader.data.database.PublicationSourceEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + readTableInfo4)
        }
        // `source_id` is nullable here. The SET NULL action needs that, since SQLite can only
        // clear the column if it accepts NULL.
        val columnsPublication_link = LinkedHashMap<String, Column>()
        columnsPublication_link.put("id", Column("id", "TEXT", true, 1, null, 1))
        columnsPublication_link.put("publication_id", Column("publication_id", "TEXT", true, 0, null, 1))
        columnsPublication_link.put("ordinal", Column("ordinal", "INTEGER", true, 0, null, 1))
        columnsPublication_link.put("relation", Column("relation", "TEXT", true, 0, null, 1))
        columnsPublication_link.put("resource_id", Column("resource_id", "TEXT", false, 0, null, 1))
        columnsPublication_link.put("source_id", Column("source_id", "TEXT", false, 0, null, 1))
        columnsPublication_link.put("href", Column("href", "TEXT", false, 0, null, 1))
        columnsPublication_link.put("media_type", Column("media_type", "TEXT", false, 0, null, 1))
        columnsPublication_link.put("title", Column("title", "TEXT", false, 0, null, 1))
        val column5 = Column("properties", "TEXT", false, 0, null, 1)
        val setForeignKeys5 = LinkedHashSet<ForeignKey>().also { columnsPublication_link.put("properties", column5) }
        setForeignKeys5.add(ForeignKey("publication", "CASCADE", "NO ACTION", listOf("publication_id"), listOf("id")))
        // The second key on this table, with ON DELETE SET NULL for the source link, unlike the
        // CASCADE on the publication key above it.
        setForeignKeys5.add(ForeignKey("publication_source", "SET NULL", "NO ACTION", listOf("source_id"), listOf("id")))
        val setIndices5 = LinkedHashSet<Index>()
        setIndices5.add(Index("index_publication_link_publication_ordinal", true, listOf("publication_id", "ordinal"), listOf("ASC", "ASC")))
        setIndices5.add(Index("index_publication_link_source", false, listOf("source_id"), listOf("ASC")))
        val pColumns5 = columnsPublication_link
        val dForeignKeys5 = setForeignKeys5
        val tableInfo5 = TableInfo("publication_link", pColumns5, dForeignKeys5, setIndices5)
        val readTableInfo5 = TableInfo.read(connection, "publication_link")
        if (tableInfo5 != readTableInfo5) {
            return ValidationResult(false, "publication_link(com.aldario.ralvilin.reader.data.database.PublicationLinkEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + readTableInfo5)
        }
        // Two key columns at positions 1 and 2, matching PRIMARY KEY(`publication_id`,
        // `session_scope`).
        val columnsReading_progress = LinkedHashMap<String, Column>()
        columnsReading_progress.put("publication_id", Column("publication_id", "TEXT", true, 1, null, 1))
        columnsReading_progress.put("session_scope", Column("session_scope", "TEXT", true, 2, null, 1))
        columnsReading_progress.put("resource_id", Column("resource_id", "TEXT", true, 0, null, 1))
        columnsReading_progress.put("block_id", Column("block_id", "TEXT", false, 0, null, 1))
        columnsReading_progress.put("text_offset", Column("text_offset", "INTEGER", false, 0, null, 1))
        // The two progression columns use REAL affinity, unlike the INTEGER offsets and times.
        columnsReading_progress.put("progression_in_resource", Column("progression_in_resource", "REAL", false, 0, null, 1))
        columnsReading_progress.put("total_progression", Column("total_progression", "REAL", false, 0, null, 1))
        columnsReading_progress.put("text_before", Column("text_before", "TEXT", false, 0, null, 1))
        columnsReading_progress.put("text_after", Column("text_after", "TEXT", false, 0, null, 1))
        val column6 = Column("updated_at_ms", "INTEGER", true, 0, null, 1)
        val setForeignKeys6 = LinkedHashSet<ForeignKey>().also { columnsReading_progress.put("updated_at_ms", column6) }
        setForeignKeys6.add(ForeignKey("publication", "CASCADE", "NO ACTION", listOf("publication_id"), listOf("id")))
        val setIndices6 = LinkedHashSet<Index>()
        setIndices6.add(Index("index_reading_progress_updated_at", false, listOf("updated_at_ms"), listOf("ASC")))
        val pColumns6 = columnsReading_progress
        val dForeignKeys6 = setForeignKeys6
        val tableInfo6 = TableInfo("reading_progress", pColumns6, dForeignKeys6, setIndices6)
        val readTableInfo6 = TableInfo.read(connection, "reading_progress")
        if (tableInfo6 != readTableInfo6) {
            return ValidationResult(false, "reading_progress(com.aldario.ralvilin.reader.data.database.ReadingProgressEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + readTableInfo6)
        }
        // `publication_id` is nullable here, unlike most tables in this schema, which matches its
        // SET NULL key.
        val columnsImport_job = LinkedHashMap<String, Column>()
        columnsImport_job.put("id", Column("id", "TEXT", true, 1, null, 1))
        columnsImport_job.put("staging_key", Column("staging_key", "TEXT", true, 0, null, 1))
        columnsImport_job.put("phase", Column("phase", "TEXT", true, 0, null, 1))
        columnsImport_job.put("status", Column("status", "TEXT", true, 0, null, 1))
        columnsImport_job.put("content_sha256", Column("content_sha256", "TEXT", false, 0, null, 1))
        columnsImport_job.put("prepared_file_state", Column("prepared_file_state", "TEXT", false, 0, null, 1))
        columnsImport_job.put("publication_id", Column("publication_id", "TEXT", false, 0, null, 1))
        columnsImport_job.put("error_code", Column("error_code", "TEXT", false, 0, null, 1))
        columnsImport_job.put("created_at_ms", Column("created_at_ms", "INTEGER", true, 0, null, 1))
        val column7 = Column("updated_at_ms", "INTEGER", true, 0, null, 1)
        val setForeignKeys7 = LinkedHashSet<ForeignKey>().also { columnsImport_job.put("updated_at_ms", column7) }
        // SET NULL rather than CASCADE, so validation fails if the database cascades on this key
        // instead.
        setForeignKeys7.add(ForeignKey("publication", "SET NULL", "NO ACTION", listOf("publication_id"), listOf("id")))
        val setIndices7 = LinkedHashSet<Index>()
        setIndices7.add(Index("index_import_job_staging_key", true, listOf("staging_key"), listOf("ASC")))
        setIndices7.add(Index("index_import_job_status_updated_at", false, listOf("status", "updated_at_ms"), listOf("ASC", "ASC")))
        // Marked unique, matching CREATE UNIQUE INDEX on the nullable `publication_id`.
        setIndices7.add(Index("index_import_job_publication", true, listOf("publication_id"), listOf("ASC")))
        val pColumns7 = columnsImport_job
        val dForeignKeys7 = setForeignKeys7
        val tableInfo7 = TableInfo("import_job", pColumns7, dForeignKeys7, setIndices7)
        val readTableInfo7 = TableInfo.read(connection, "import_job")
        if (tableInfo7 != readTableInfo7) {
            return ValidationResult(false, "import_job(com.aldario.ralvilin.reader.data.database.ImportJobEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + readTableInfo7)
        }
        // Only `job_id` carries a primary key position, and every column is NOT NULL.
        val columnsImport_commit_manifest = LinkedHashMap<String, Column>()
        columnsImport_commit_manifest.put("job_id", Column("job_id", "TEXT", true, 1, null, 1))
        columnsImport_commit_manifest.put("manifest_key", Column("manifest_key", "TEXT", true, 0, null, 1))
        columnsImport_commit_manifest.put("manifest_sha256", Column("manifest_sha256", "TEXT", true, 0, null, 1))
        columnsImport_commit_manifest.put("content_sha256", Column("content_sha256", "TEXT", true, 0, null, 1))
        columnsImport_commit_manifest.put("staging_key", Column("staging_key", "TEXT", true, 0, null, 1))
        columnsImport_commit_manifest.put("publication_id", Column("publication_id", "TEXT", true, 0, null, 1))
        val column8 = Column("document_version", "TEXT", true, 0, null, 1)
        val setForeignKeys8 = LinkedHashSet<ForeignKey>().also { columnsImport_commit_manifest.put("document_version", column8) }
        // Two CASCADE keys, one to `import_job` and one to `publication`, in the same pairing as
        // the CREATE statement.
        setForeignKeys8.add(ForeignKey("import_job", "CASCADE", "NO ACTION", listOf("job_id"), listOf("id")))
        setForeignKeys8.add(ForeignKey("publication", "CASCADE", "NO ACTION", listOf("publication_id"), listOf("id")))
        val setIndices8 = LinkedHashSet<Index>()
        setIndices8.add(Index("index_import_manifest_key", true, listOf("manifest_key"), listOf("ASC")))
        setIndices8.add(Index("index_import_manifest_publication", true, listOf("publication_id"), listOf("ASC")))
        val pColumns8 = columnsImport_commit_manifest
        val dForeignKeys8 = setForeignKeys8
        val tableInfo8 = TableInfo("import_commit_manifest", pColumns8, dForeignKeys8, setIndices8)
        val readTableInfo8 = TableInfo.read(connection, "import_commit_manifest")
        if (tableInfo8 != readTableInfo8) {
            return ValidationResult(false, "import_commit_manifest(com.aldario.ralvilin.reader.data.database.ImportCommitManifestEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + readTableInfo8)
        }
        // Single-column primary key `publication_id`, so each publication has at most one document
        // row.
        val columnsPublication_document = LinkedHashMap<String, Column>()
        columnsPublication_document.put("publication_id", Column("publication_id", "TEXT", true, 1, null, 1))
        columnsPublication_document.put("schema_version", Column("schema_version", "INTEGER", true, 0, null, 1))
        columnsPublication_document.put("payload_json", Column("payload_json", "TEXT", true, 0, null, 1))
        columnsPublication_document.put("plain_text", Column("plain_text", "TEXT", true, 0, null, 1))
        // The default value is the text "NULL", which stands for the DEFAULT NULL clause. Leaving
        // it out here while the CREATE statement keeps the clause would make the columns compare
        // unequal.
        val column9 = Column("header_json", "TEXT", false, 0, "NULL", 1)
        val setForeignKeys9 = LinkedHashSet<ForeignKey>().also { columnsPublication_document.put("header_json", column9) }
        setForeignKeys9.add(ForeignKey("publication", "CASCADE", "NO ACTION", listOf("publication_id"), listOf("id")))
        val setIndices9 = LinkedHashSet<Index>()
        val pColumns9 = columnsPublication_document
        val dForeignKeys9 = setForeignKeys9
        val tableInfo9 = TableInfo("publication_document", pColumns9, dForeignKeys9, setIndices9)
        val readTableInfo9 = TableInfo.read(connection, "publication_document")
        if (tableInfo9 != readTableInfo9) {
            return ValidationResult(false, "publication_document(com.aldario.ralvilin.reader.data.database.PublicationDocumentEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + readTableInfo9)
        }
        // Three key columns at positions 1, 2 and 3, matching the triple primary key of the chunk
        // table.
        val columnsPublication_content_chunk = LinkedHashMap<String, Column>()
        columnsPublication_content_chunk.put("publication_id", Column("publication_id", "TEXT", true, 1, null, 1))
        columnsPublication_content_chunk.put("window_index", Column("window_index", "INTEGER", true, 2, null, 1))
        columnsPublication_content_chunk.put("chunk_index", Column("chunk_index", "INTEGER", true, 3, null, 1))
        val column10 = Column("payload", "TEXT", true, 0, null, 1)
        val setForeignKeys10 = LinkedHashSet<ForeignKey>().also { columnsPublication_content_chunk.put("payload", column10) }
        setForeignKeys10.add(ForeignKey("publication", "CASCADE", "NO ACTION", listOf("publication_id"), listOf("id")))
        val setIndices10 = LinkedHashSet<Index>()
        val pColumns10 = columnsPublication_content_chunk
        val dForeignKeys10 = setForeignKeys10
        val tableInfo10 = TableInfo("publication_content_chunk", pColumns10, dForeignKeys10, setIndices10)
        val readTableInfo10 = TableInfo.read(connection, "publication_content_chunk")
        if (tableInfo10 != readTableInfo10) {
            return ValidationResult(false, "publication_content_chunk(com.aldario.ralvilin.reader.data.database.PublicationContentChunkEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + readTableInfo10)
        }
        // Every column but `error_code` is NOT NULL, including `publication_id`, so a job cannot
        // exist without its publication.
        val columnsMigration_job = LinkedHashMap<String, Column>()
        columnsMigration_job.put("id", Column("id", "TEXT", true, 1, null, 1))
        columnsMigration_job.put("legacy_source_fingerprint", Column("legacy_source_fingerprint", "TEXT", true, 0, null, 1))
        columnsMigration_job.put("legacy_book_id", Column("legacy_book_id", "INTEGER", true, 0, null, 1))
        columnsMigration_job.put("publication_id", Column("publication_id", "TEXT", true, 0, null, 1))
        columnsMigration_job.put("state", Column("state", "TEXT", true, 0, null, 1))
        columnsMigration_job.put("db_ready", Column("db_ready", "INTEGER", true, 0, null, 1))
        columnsMigration_job.put("files_ready", Column("files_ready", "INTEGER", true, 0, null, 1))
        columnsMigration_job.put("locator_ready", Column("locator_ready", "INTEGER", true, 0, null, 1))
        columnsMigration_job.put("legacy_offset", Column("legacy_offset", "INTEGER", true, 0, null, 1))
        columnsMigration_job.put("legacy_progress_percentage", Column("legacy_progress_percentage", "INTEGER", true, 0, null, 1))
        columnsMigration_job.put("error_code", Column("error_code", "TEXT", false, 0, null, 1))
        columnsMigration_job.put("created_at_ms", Column("created_at_ms", "INTEGER", true, 0, null, 1))
        val column11 = Column("updated_at_ms", "INTEGER", true, 0, null, 1)
        val setForeignKeys11 = LinkedHashSet<ForeignKey>().also { columnsMigration_job.put("updated_at_ms", column11) }
        setForeignKeys11.add(ForeignKey("publication", "CASCADE", "NO ACTION", listOf("publication_id"), listOf("id")))
        val setIndices11 = LinkedHashSet<Index>()
        // The first two indexes are unique and the third is not, matching the CREATE statements
        // for this table.
        setIndices11.add(Index("index_migration_job_legacy_book", true, listOf("legacy_source_fingerprint", "legacy_book_id"), listOf("ASC", "ASC")))
        setIndices11.add(Index("index_migration_job_publication", true, listOf("publication_id"), listOf("ASC")))
        setIndices11.add(Index("index_migration_job_state_updated_at", false, listOf("state", "updated_at_ms"), listOf("ASC", "ASC")))
        val pColumns11 = columnsMigration_job
        val dForeignKeys11 = setForeignKeys11
        val tableInfo11 = TableInfo("migration_job", pColumns11, dForeignKeys11, setIndices11)
        val readTableInfo11 = TableInfo.read(connection, "migration_job")
        if (tableInfo11 != readTableInfo11) {
            return ValidationResult(false, "migration_job(com.aldario.ralvilin.reader.data.database.MigrationJobEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + readTableInfo11)
        }
        // All five columns take primary key positions 1 to 5, matching the five-column key.
        val columnsLegacy_id_mapping = LinkedHashMap<String, Column>()
        columnsLegacy_id_mapping.put("migration_job_id", Column("migration_job_id", "TEXT", true, 1, null, 1))
        columnsLegacy_id_mapping.put("legacy_table", Column("legacy_table", "TEXT", true, 2, null, 1))
        columnsLegacy_id_mapping.put("legacy_id", Column("legacy_id", "TEXT", true, 3, null, 1))
        columnsLegacy_id_mapping.put("vnext_table", Column("vnext_table", "TEXT", true, 4, null, 1))
        // `vnext_id` is both the last column and the last key position.
        val column12 = Column("vnext_id", "TEXT", true, 5, null, 1)
        val setForeignKeys12 = LinkedHashSet<ForeignKey>().also { columnsLegacy_id_mapping.put("vnext_id", column12) }
        setForeignKeys12.add(ForeignKey("migration_job", "CASCADE", "NO ACTION", listOf("migration_job_id"), listOf("id")))
        val setIndices12 = LinkedHashSet<Index>()
        setIndices12.add(Index("index_legacy_mapping_legacy", false, listOf("legacy_table", "legacy_id"), listOf("ASC", "ASC")))
        setIndices12.add(Index("index_legacy_mapping_vnext", false, listOf("vnext_table", "vnext_id"), listOf("ASC", "ASC")))
        val pColumns12 = columnsLegacy_id_mapping
        val dForeignKeys12 = setForeignKeys12
        val tableInfo12 = TableInfo("legacy_id_mapping", pColumns12, dForeignKeys12, setIndices12)
        val readTableInfo12 = TableInfo.read(connection, "legacy_id_mapping")
        if (tableInfo12 != readTableInfo12) {
            return ValidationResult(false, "legacy_id_mapping(com.aldario.ralvilin.reader.data.database.LegacyIdMappingEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + readTableInfo12)
        }
        // The key uses positions 1 and 2 for fingerprint and session id, while `legacy_book_id`
        // and `publication_id` stay nullable.
        val columnsLegacy_reading_session = LinkedHashMap<String, Column>()
        columnsLegacy_reading_session.put("legacy_source_fingerprint", Column("legacy_source_fingerprint", "TEXT", true, 1, null, 1))
        columnsLegacy_reading_session.put("legacy_session_id", Column("legacy_session_id", "INTEGER", true, 2, null, 1))
        columnsLegacy_reading_session.put("legacy_book_id", Column("legacy_book_id", "INTEGER", false, 0, null, 1))
        columnsLegacy_reading_session.put("publication_id", Column("publication_id", "TEXT", false, 0, null, 1))
        columnsLegacy_reading_session.put("reading_mode_id", Column("reading_mode_id", "INTEGER", true, 0, null, 1))
        columnsLegacy_reading_session.put("duration", Column("duration", "INTEGER", true, 0, null, 1))
        columnsLegacy_reading_session.put("average_speed", Column("average_speed", "INTEGER", true, 0, null, 1))
        val column13 = Column("time_in_ms", "INTEGER", true, 0, null, 1)
        val setForeignKeys13 = LinkedHashSet<ForeignKey>().also { columnsLegacy_reading_session.put("time_in_ms", column13) }
        // SET NULL keeps session rows when their publication is deleted.
        setForeignKeys13.add(ForeignKey("publication", "SET NULL", "NO ACTION", listOf("publication_id"), listOf("id")))
        val setIndices13 = LinkedHashSet<Index>()
        setIndices13.add(Index("index_legacy_session_legacy_book", false, listOf("legacy_source_fingerprint", "legacy_book_id"), listOf("ASC", "ASC")))
        setIndices13.add(Index("index_legacy_session_publication", false, listOf("publication_id"), listOf("ASC")))
        val pColumns13 = columnsLegacy_reading_session
        val dForeignKeys13 = setForeignKeys13
        val tableInfo13 = TableInfo("legacy_reading_session", pColumns13, dForeignKeys13, setIndices13)
        val readTableInfo13 = TableInfo.read(connection, "legacy_reading_session")
        if (tableInfo13 != readTableInfo13) {
            return ValidationResult(false, "legacy_reading_session(com.aldario.ralvilin.reader.data.database.LegacyReadingSessionEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + readTableInfo13)
        }
        // Reached only when all thirteen tables matched. The null message marks a passing
        // validation.
        return ValidationResult(true, null)
    }
}
