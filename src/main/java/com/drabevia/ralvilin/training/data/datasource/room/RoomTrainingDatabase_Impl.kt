/*
 * Room database implementation that hands out one lazily built instance of each of nineteen
 * data-access classes and tells Room which tables to watch, how to clear them, which schema
 * delegate to use and which migrations to run. Each accessor reads a Lazy field whose initializer
 * passes this database to the DAO constructor, so a DAO is created on its first request and reused
 * after that. The same table list appears in createInvalidationTracker and clearAllTables, so both
 * must be edited together when a table is added or removed. Type converter and auto-migration spec
 * requirements are reported as empty.
 */
package com.drabevia.ralvilin.training.data.datasource.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.data.dao.ConfigTemplateQueries
import app.data.dao.ConfigTemplateDao
import app.data.dao.ImportJobQueries
import app.data.dao.ImportJobDao
import app.data.dao.Marker
import app.data.dao.ScoreResultDao_Impl
import app.data.dao.ReadingProgressQueries
import app.data.dao.ReadingProgressDao
import app.data.dao.RecordQueries
import app.data.dao.LegacyReadingDao
import app.data.dao.ResultDao
import app.data.dao.ResultDaoImpl
import app.data.dao.Sentinel
import app.data.dao.ResultDao2
import app.data.dao2.ChunkProvider
import app.data.dao2.GreenDotConfigDao
import app.data.dao2.CountProvider
import app.data.dao2.FlashOfWordsConfigDao
import app.data.dao2.DedupProvider
import app.data.dao2.BlockOfWordsConfigDao
import app.data.dao2.FilterProvider
import app.data.dao2.LineOfSightConfigDao
import app.data.dao2.GroupProvider
import app.data.dao2.SolveRexConfigDao
import app.data.dao2.LookupProvider
import app.data.dao2.ConfigDaoBase
import app.data.dao2.MergeProvider
import app.data.dao2.RunningWordsConfigDao
import app.data.dao2.PairProvider
import app.data.dao2.WeldeVioConfigDao
import app.data.dao2.ReverseProvider
import app.data.dao2.ColumnsOfWordsConfigDao
import app.data.dao2.SampleProvider
import app.data.dao2.FocusingOfAttentionConfigDao
import app.data.dao2.SortProvider
import app.data.dao2.MideLiaConfigDao
import app.data.dao2.SplitProvider
import app.data.dao2.MathematicsConfigDao
import app.database.CustomTrainingMigration13To14
import app.database.CustomTrainingMigration14To15
import app.database.TrainingDatabaseSchema
import kotlin.reflect.KClass

@Suppress(names = ["CLASS_NAME_TOO_SHORT", "FUNCTION_NAME_INCORRECT_CASE", "PrivatePropertyName"])
public class RoomTrainingDatabase_Impl : RoomTrainingDatabase() {
  /**
   * Kotlin's default lazy mode is synchronized, so the DAO is built at most once even when several
   * threads ask for it at the same moment; every lazy field below follows this pattern.
   */
  private val _recordQueries: Lazy<RecordQueries> = lazy {
    LegacyReadingDao(this)
  }

  private val _sentinel: Lazy<Sentinel> = lazy {
    ResultDao2(this)
  }

  private val _readingProgressQueries: Lazy<ReadingProgressQueries> = lazy {
    ReadingProgressDao(this)
  }

  private val _marker: Lazy<Marker> = lazy {
    ScoreResultDao_Impl(this)
  }

  private val _sortProvider: Lazy<SortProvider> = lazy {
    MideLiaConfigDao(this)
  }

  private val _filterProvider: Lazy<FilterProvider> = lazy {
    LineOfSightConfigDao(this)
  }

  private val _mergeProvider: Lazy<MergeProvider> = lazy {
    RunningWordsConfigDao(this)
  }

  private val _dedupProvider: Lazy<DedupProvider> = lazy {
    BlockOfWordsConfigDao(this)
  }

  private val _reverseProvider: Lazy<ReverseProvider> = lazy {
    ColumnsOfWordsConfigDao(this)
  }

  private val _lookupProvider: Lazy<LookupProvider> = lazy {
    ConfigDaoBase(this)
  }

  private val _countProvider: Lazy<CountProvider> = lazy {
    FlashOfWordsConfigDao(this)
  }

  private val _sampleProvider: Lazy<SampleProvider> = lazy {
    FocusingOfAttentionConfigDao(this)
  }

  private val _chunkProvider: Lazy<ChunkProvider> = lazy {
    GreenDotConfigDao(this)
  }

  private val _splitProvider: Lazy<SplitProvider> = lazy {
    MathematicsConfigDao(this)
  }

  private val _pairProvider: Lazy<PairProvider> = lazy {
    WeldeVioConfigDao(this)
  }

  private val _groupProvider: Lazy<GroupProvider> = lazy {
    SolveRexConfigDao(this)
  }

  private val _configTemplateQueries: Lazy<ConfigTemplateQueries> = lazy {
    ConfigTemplateDao(this)
  }

  private val _importJobQueries: Lazy<ImportJobQueries> = lazy {
    ImportJobDao(this)
  }

  private val _resultDao: Lazy<ResultDao> = lazy {
    ResultDaoImpl(this)
  }

  /**
   * Room uses the tracker to notify observers when any of the 21 listed tables changes. The
   * shadow-table and view maps are left empty, so no virtual-table shadows or database views are
   * linked to these tables; a query reading a table missing from this list would not be refreshed
   * when that table changes.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = LinkedHashMap<String, String>()
    val _viewTables = LinkedHashMap<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap,
        _viewTables, "ScoreResult", "TimeResult", "SpeedResult", "MistakeResult", "CompositeResult",
        "MideLiaConfig", "RunningWordsConfig", "LineOfSightConfig", "GreenDotConfig",
        "FocusingOfAttentionConfig", "MathematicsConfig", "ColumnsOfWordsConfig",
        "BlockOfWordsConfig", "FlashOfWordsConfig", "CourseToExerciseSetResult",
        "ExerciseSetResult", "CourseResult", "WeldeVioConfig", "SolveRexConfig",
        "ConfigTemplate", "CustomTraining")
  }

  /**
   * Room consults the returned RoomOpenDelegate when the database file is created, opened or
   * migrated; a fresh delegate is built on each call and is given this database.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate = TrainingDatabaseSchema(this)
    return _openDelegate
  }

  /**
   * Deletes all rows from the same 21 tables listed in createInvalidationTracker, in the same
   * order. The true flag tells Room the schema has foreign keys, so key checks are deferred or
   * switched off while the rows are deleted.
   */
  public override fun clearAllTables() {
    super.performClear(true, "ScoreResult", "TimeResult", "SpeedResult", "MistakeResult",
        "CompositeResult", "MideLiaConfig", "RunningWordsConfig", "LineOfSightConfig",
        "GreenDotConfig", "FocusingOfAttentionConfig", "MathematicsConfig", "ColumnsOfWordsConfig",
        "BlockOfWordsConfig", "FlashOfWordsConfig", "CourseToExerciseSetResult",
        "ExerciseSetResult", "CourseResult", "WeldeVioConfig", "SolveRexConfig", "ConfigTemplate",
        "CustomTraining")
  }

  /**
   * Maps each DAO interface to the type converter classes it requires; all 19 entries hold an
   * empty list, so no DAO here depends on a converter.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _map.put(RecordQueries::class, emptyList())
    _map.put(Sentinel::class, emptyList())
    _map.put(ReadingProgressQueries::class, emptyList())
    _map.put(Marker::class, emptyList())
    _map.put(SortProvider::class, emptyList())
    _map.put(FilterProvider::class, emptyList())
    _map.put(MergeProvider::class, emptyList())
    _map.put(DedupProvider::class, emptyList())
    _map.put(ReverseProvider::class, emptyList())
    _map.put(LookupProvider::class, emptyList())
    _map.put(CountProvider::class, emptyList())
    _map.put(SampleProvider::class, emptyList())
    _map.put(ChunkProvider::class, emptyList())
    _map.put(SplitProvider::class, emptyList())
    _map.put(PairProvider::class, emptyList())
    _map.put(GroupProvider::class, emptyList())
    _map.put(ConfigTemplateQueries::class, emptyList())
    _map.put(ImportJobQueries::class, emptyList())
    _map.put(ResultDao::class, emptyList())
    return _map
  }

  /**
   * Returns an empty set, so Room requires no AutoMigrationSpec instances when the database is
   * built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _set = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _set
  }

  /**
   * Returns the migrations from version 13 to 14 and from 14 to 15, created new on each call; the
   * autoMigrationSpecs argument is never read, which matches the empty spec set above.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = ArrayList<Migration>()
    _autoMigrations.add(CustomTrainingMigration13To14())
    _autoMigrations.add(CustomTrainingMigration14To15())
    return _autoMigrations
  }

  /**
   * Each accessor below returns the value of its Lazy field, building the DAO on the first call
   * and returning that same instance on later calls.
   */
  public override fun resultDao(): ResultDao = _resultDao.value

  public override fun dedupProvider(): DedupProvider = _dedupProvider.value

  public override fun reverseProvider(): ReverseProvider = _reverseProvider.value

  public override fun lookupProvider(): LookupProvider = _lookupProvider.value

  public override fun configTemplateQueries(): ConfigTemplateQueries = _configTemplateQueries.value

  public override fun readingProgressQueries(): ReadingProgressQueries = _readingProgressQueries.value

  public override fun importJobQueries(): ImportJobQueries = _importJobQueries.value

  public override fun recordQueries(): RecordQueries = _recordQueries.value

  public override fun countProvider(): CountProvider = _countProvider.value

  public override fun sampleProvider(): SampleProvider = _sampleProvider.value

  public override fun chunkProvider(): ChunkProvider = _chunkProvider.value

  public override fun filterProvider(): FilterProvider = _filterProvider.value

  public override fun splitProvider(): SplitProvider = _splitProvider.value

  public override fun groupProvider(): GroupProvider = _groupProvider.value

  public override fun pairProvider(): PairProvider = _pairProvider.value

  public override fun mergeProvider(): MergeProvider = _mergeProvider.value

  public override fun sortProvider(): SortProvider = _sortProvider.value

  public override fun marker(): Marker = _marker.value

  public override fun sentinel(): Sentinel = _sentinel.value
}
