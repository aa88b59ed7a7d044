package com.aldario.ralvilin.reader.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import store.AutoMigrationV1
import store.DaoInitializer
import app.data.EventDao
import store.LanguageRepository
import app.data.MigrationSteps
import store.ProgressRepository
import app.data.PublicationStore
import app.data.ReaderDatabaseSchema
import app.data.ReadingProgressMigration
import store.SessionRepository

/**
 * Room's open, migration and converter machinery is driven by these overrides, so each list must
 * match the entities and DAOs the schema declares.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
internal class ReaderDatabase_Impl : ReaderDatabase() {
  /**
   * Each DAO is built only on first access and then reused; the number passed selects which DAO
   * the initializer constructs, so swapping two numbers hands out the wrong DAO.
   */
  private val progressDao: Lazy<ProgressRepository> = lazy(DaoInitializer(this,  4))

  private val importJobDao: Lazy<MigrationSteps> = lazy(DaoInitializer(this,  3))

  private val languageDao: Lazy<LanguageRepository> = lazy(DaoInitializer(this,  2))

  private val sessionDao: Lazy<SessionRepository> = lazy(DaoInitializer(this,  0))

  private val migrationJobDao: Lazy<EventDao> = lazy(DaoInitializer(this,  1))

  private val publicationDao: Lazy<PublicationStore> = lazy(DaoInitializer(this,  5))

  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Every table Room should track for change notifications must be listed here; a table left out
    // will not wake observers when it changes. No views or shadow tables are used.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "publication","publication_language","contributor","publication_source","publication_link","reading_progress","import_job","import_commit_manifest","publication_document","publication_content_chunk","migration_job","legacy_id_mapping","legacy_reading_session")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = ReaderDatabaseSchema(this)
    return _openDelegate
  }

  /**
   * Auto migrations are returned in this order and applied by Room by their version ranges; adding
   * a schema version means adding its migration here.
   */
  protected override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    val migrations: MutableList<Migration> = mutableListOf()
    migrations.add(AutoMigrationV1())
    migrations.add(ReadingProgressMigration())
    return migrations
  }

  /**
   * Empty because neither auto migration takes a spec; a spec added later must also be registered
   * here or Room fails at build time.
   */
  protected override fun getRequiredAutoMigrationSpecClasses():
      MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun sessionDao(): SessionRepository = sessionDao.value

  public override fun migrationJobDao(): EventDao = migrationJobDao.value

  public override fun languageDao(): LanguageRepository = languageDao.value

  public override fun importJobDao(): MigrationSteps = importJobDao.value

  public override fun progressDao(): ProgressRepository = progressDao.value

  public override fun publicationDao(): PublicationStore = publicationDao.value

  /**
   * Each DAO interface maps to the converters its implementation needs; all are empty, so no
   * custom type converter has to be supplied.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SessionRepository::class, SessionDao.getRequiredConverters())
    _typeConvertersMap.put(EventDao::class, MigrationJobDao.getRequiredConverters())
    _typeConvertersMap.put(LanguageRepository::class, LanguageDao.getRequiredConverters())
    _typeConvertersMap.put(MigrationSteps::class, ImportJobDao.getRequiredConverters())
    _typeConvertersMap.put(ProgressRepository::class, ProgressDao.getRequiredConverters())
    _typeConvertersMap.put(PublicationStore::class, PublicationDao.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The true flag asks for foreign key checks to be handled during the wipe, and the table list
   * must stay in step with the tracker list above.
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
