/*
 * Concrete database class that supplies the schema delegate, the migration list, the table list
 * used for change tracking and clearing, and the DAO instances behind the abstract accessors.
 * createInvalidationTracker and clearAllTables list the same thirteen tables in the same order, so
 * a new table belongs in both lists. Each accessor returns the same lazily built instance on every
 * call. legacyImportDao and bookImportDao share one LegacyImportDao_Impl.
 */
package com.aldario.ralvilin.reader.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import app.data.Migration1To2
import app.data.ReaderDatabaseSchema
import app.data.ReadingProgressMigration

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
internal class ReaderDatabase_Impl : ReaderDatabase() {
  /**
   * Each DAO is built only on first access and then reused.
   */
  private val progressDao: Lazy<ReadingProgressRecordDao> = lazy { ReadingProgressRecordDao_Impl(this) }

  private val publicationDocumentDao: Lazy<PublicationDocumentDao> = lazy { PublicationDocumentDao_Impl(this) }

  private val publicationDao: Lazy<PublicationRecordDao> = lazy { PublicationRecordDao_Impl(this) }

  private val importJobDao: Lazy<ImportJobRecordDao> = lazy { ImportJobRecordDao_Impl(this) }

  /**
   * The implementation type lets this single instance serve both legacyImportDao and
   * bookImportDao, which return it as two different interfaces.
   */
  private val legacyImportDao: Lazy<LegacyImportDao_Impl> = lazy { LegacyImportDao_Impl(this) }

  override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty, so the tracker gets no shadow tables and no view dependencies and
    // observes only the tables named below.
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "publication","publication_language","contributor","publication_source","publication_link","reading_progress","import_job","import_commit_manifest","publication_document","publication_content_chunk","migration_job","legacy_id_mapping","legacy_reading_session")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // A new ReaderDatabaseSchema bound to this database is built on each call.
    val _openDelegate: RoomOpenDelegate = ReaderDatabaseSchema(this)
    return _openDelegate
  }

  /**
   * The autoMigrationSpecs argument is never read. Each call builds a fresh list holding
   * Migration1To2 followed by ReadingProgressMigration.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    val migrations: MutableList<Migration> = mutableListOf()
    migrations.add(Migration1To2())
    migrations.add(ReadingProgressMigration())
    return migrations
  }

  /**
   * Returns an empty set, so no AutoMigrationSpec instance has to be supplied;
   * createAutoMigrations also ignores the spec map.
   */
  public override fun getRequiredAutoMigrationSpecClasses():
      MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  internal override fun readingProgressDao(): ReadingProgressRecordDao = progressDao.value

  internal override fun publicationDocumentDao(): PublicationDocumentDao = publicationDocumentDao.value

  internal override fun publicationDao(): PublicationRecordDao = publicationDao.value

  internal override fun importJobDao(): ImportJobRecordDao = importJobDao.value

  internal override fun legacyImportDao(): LegacyImportDao = legacyImportDao.value

  /**
   * Hands out the very object that legacyImportDao() returns, so both accessors share one
   * instance.
   */
  internal override fun bookImportDao(): BookImportDao = legacyImportDao.value

  /**
   * Six entries, one per accessor return type, each with an empty converter list. LegacyImportDao
   * and BookImportDao are keyed separately even though one object serves both.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ReadingProgressRecordDao::class, emptyList())
    _typeConvertersMap.put(PublicationDocumentDao::class, emptyList())
    _typeConvertersMap.put(PublicationRecordDao::class, emptyList())
    _typeConvertersMap.put(ImportJobRecordDao::class, emptyList())
    _typeConvertersMap.put(LegacyImportDao::class, emptyList())
    _typeConvertersMap.put(BookImportDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Clears the same thirteen tables that createInvalidationTracker observes, passing true as the
   * first performClear argument.
   */
  public override fun clearAllTables() {
    super.performClear(true, "publication", "publication_language", "contributor", "publication_source",
        "publication_link", "reading_progress", "import_job", "import_commit_manifest",
        "publication_document", "publication_content_chunk", "migration_job", "legacy_id_mapping",
        "legacy_reading_session")
  }

  public companion object {
    public const val VERSION: Int = 0
  }
}
