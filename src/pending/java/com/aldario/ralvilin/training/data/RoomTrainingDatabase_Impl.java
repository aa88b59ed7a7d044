/*
 * Implements RoomTrainingDatabase on SQLite through androidx.room: it defines 17 tables of
 * exercise results and exercise settings, checks that an opened file still has that exact shape,
 * hands out twelve lazily built DAO objects and can empty every table. C builds the open callback:
 * its a creates the tables, b drops them, d turns on foreign keys for each opened connection, and
 * g compares each table with its expected description. B, a, b, g and z name the same 17 tables in
 * the same order, so a table change has to appear in all five to keep them consistent. The DAO
 * getters all lock on this object and pass it to each DAO they construct.
 */
package com.aldario.ralvilin.training.data;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import a4.d_2;
import a4.d_2.a_2;
import a4.d_2.d_3;

import dao.ColumnsOfWordsConfigDao;
import dao.ColumnsOfWordsConfigDao_Impl;
import dao.CompositeResultDao;
import dao.CompositeResultDao_Impl;
import dao.CourseToExerciseSetResultDao;
import dao.CourseToExerciseSetResultDao_Impl;
import dao.ExerciseSetResultDao;
import dao.ExerciseSetResultDao_Impl;
import dao.GreenDotConfigDao;
import dao.GreenDotConfigDao_Impl;
import dao.MistakeResultDao;
import dao.MistakeResultDao_Impl;
import dao.RunningWordsConfigDao;
import dao.RunningWordsConfigDao_Impl;
import dao.ScoreResultDao;
import dao.ScoreResultDao_Impl;
import dao.SchulteTableConfigDao;
import dao.SchulteTableConfigDao_Impl;
import dao.TimeResultDao;
import dao.TimeResultDao_Impl;

import extradao.CourseResultDao;
import extradao.CourseResultDao_Impl;
import extradao.MathematicsConfigDao;
import extradao.MathematicsConfigDao_Impl;

import y3.g_2;
import y3.r_2;
import y3.v_2;

/**
 * Overrides the table list (B), helper creation (C), the empty hooks D, E and F, the wipe in z,
 * and twelve DAO getters. Its only own state is the twelve cached DAO fields below; everything
 * else it touches (a, d, g, J, w, y, M, I) is inherited.
 */
public final class RoomTrainingDatabase_Impl extends RoomTrainingDatabase {
  /**
   * Each DAO field stays null until its getter's first call and then keeps that one instance.
   * Being volatile, a fully constructed instance written inside the lock is seen by threads that
   * read the field before taking the lock.
   */
  public volatile ScoreResultDao_Impl scoreResultDao;

  public volatile CompositeResultDao_Impl compositeResultDao;

  public volatile RunningWordsConfigDao_Impl runningWordsConfigDao;

  public volatile CourseToExerciseSetResultDao_Impl courseToExerciseSetResultDao;

  /**
   * Holds the object that getMideLiaConfigDao returns typed as SchulteTableConfigDao; the field,
   * getter and class names differ and are used as they stand.
   */
  public volatile SchulteTableConfigDao_Impl mideLiaConfigDao;

  public volatile GreenDotConfigDao_Impl greenDotConfigDao;

  public volatile ExerciseSetResultDao_Impl exerciseSetResultDao;

  public volatile TimeResultDao_Impl timeResultDao;

  public volatile MistakeResultDao_Impl mistakeResultDao;

  public volatile ColumnsOfWordsConfigDao_Impl columnsOfWordsConfigDao;

  /**
   * This DAO and mathematicsConfigDao come from the extradao package, and the other ten come from
   * dao; all twelve follow the same lazy pattern.
   */
  public volatile CourseResultDao_Impl courseResultDao;

  public volatile MathematicsConfigDao_Impl mathematicsConfigDao;

  /**
   * Returns an androidx.room.c_2 built from this database, two empty maps and the 17 table names.
   * The list repeats, in the same order, the tables that a creates, g checks and z empties.
   */
  @Override
  public androidx.room.c_2 B() {
    // Both maps are created with capacity 0 and nothing is put into them, so no shadow tables and
    // no views are declared for this schema.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "ScoreResult","TimeResult","SpeedResult","MistakeResult","CompositeResult","MideLiaConfig","RunningWordsConfig","LineOfSightConfig","GreenDotConfig","FocusingOfAttentionConfig","MathematicsConfig","ColumnsOfWordsConfig","BlockOfWordsConfig","FlashOfWordsConfig","CourseToExerciseSetResult","ExerciseSetResult","CourseResult");
  }

  /**
   * Builds the helper for the database described by configuration. The anonymous callback carries
   * schema creation, dropping, per-open setup and validation. It is wrapped in v_2 with two fixed
   * strings, then joined with the context and file name taken from configuration, and
   * configuration.a.a turns that into the returned helper.
   */
  @Override
  public c4.c_2 C(g_2 configuration) {
    // None of the callback methods a through g is called inside this file. Of the two string
    // literals after the callback, the first is the same text that a writes into
    // room_master_table, so changing one without the other makes them differ.
    final v_2 _openCallback = new v_2(configuration, new v_2.a_2(10) {
      // Creates all 17 tables and their indices in a fixed order. Each statement carries IF NOT
      // EXISTS, so a table or index that is already present is left untouched and the step does
      // not fail on it. The schema hash is recorded last.
      @Override
      public void a(c4.b_2 db) {
        // The parameter is declared as c4.b_2 but statements are sent through d4.a_2, so a
        // connection of any other type throws ClassCastException at this cast. The same cast
        // appears in b and d.
        final d4.a_2 _db = (d4.a_2) db;
        // Every result table uses an AUTOINCREMENT id. The index on exercise is the only index in
        // the schema without UNIQUE, so many score rows may share one exercise value.
        _db.o("CREATE TABLE IF NOT EXISTS `ScoreResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `score` INTEGER NOT NULL, `timeInMillis` INTEGER NOT NULL, `exercise` INTEGER NOT NULL)");
        _db.o("CREATE INDEX IF NOT EXISTS `index_ScoreResult_exercise` ON `ScoreResult` (`exercise`)");
        // TimeResult, SpeedResult and MistakeResult hold only an id and NOT NULL integer counters,
        // with no indices and no foreign keys.
        _db.o("CREATE TABLE IF NOT EXISTS `TimeResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS `SpeedResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `maxSpeed` INTEGER NOT NULL, `averageSpeed` INTEGER NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS `MistakeResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mistakeCount` INTEGER NOT NULL, `foundMistakeCount` INTEGER NOT NULL)");
        // Keyed by scoreResultId, so each ScoreResult row has at most one CompositeResult row.
        // Once foreign keys are on (see d), deleting a ScoreResult row also deletes the
        // CompositeResult row that references it. configId, speedResultId, timeResultId and
        // mistakeResultId carry no foreign key, so nothing checks that they point at existing
        // rows.
        _db.o("CREATE TABLE IF NOT EXISTS `CompositeResult` (`scoreResultId` INTEGER NOT NULL, `configId` INTEGER NOT NULL, `speedResultId` INTEGER NOT NULL, `timeResultId` INTEGER NOT NULL, `mistakeResultId` INTEGER NOT NULL, PRIMARY KEY(`scoreResultId`), FOREIGN KEY(`scoreResultId`) REFERENCES `ScoreResult`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique index spans all five setting columns, so each combination is stored once.
        // Inserting rowCount 5 and columnCount 5 with the same three flags a second time violates
        // it, while changing any single flag gives a new, allowed row.
        _db.o("CREATE TABLE IF NOT EXISTS `MideLiaConfig` (`rowCount` INTEGER NOT NULL, `columnCount` INTEGER NOT NULL, `isShuffleMode` INTEGER NOT NULL, `isColoredMode` INTEGER NOT NULL, `isFullscreenMode` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_MideLiaConfig_rowCount_columnCount_isFullscreenMode_isShuffleMode_isColoredMode` ON `MideLiaConfig` (`rowCount`, `columnCount`, `isFullscreenMode`, `isShuffleMode`, `isColoredMode`)");
        // Single-setting tables such as this one, GreenDotConfig, FocusingOfAttentionConfig,
        // MathematicsConfig and BlockOfWordsConfig put a unique index on their one setting column.
        // For example, a second GreenDotConfig row with an already stored duration is rejected.
        _db.o("CREATE TABLE IF NOT EXISTS `RunningWordsConfig` (`mode` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_RunningWordsConfig_mode` ON `RunningWordsConfig` (`mode`)");
        // The unique triple (rowCount, columnCount, fieldType) allows the same grid size to appear
        // once for each fieldType.
        _db.o("CREATE TABLE IF NOT EXISTS `LineOfSightConfig` (`rowCount` INTEGER NOT NULL, `columnCount` INTEGER NOT NULL, `fieldType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_LineOfSightConfig_rowCount_columnCount_fieldType` ON `LineOfSightConfig` (`rowCount`, `columnCount`, `fieldType`)");
        _db.o("CREATE TABLE IF NOT EXISTS `GreenDotConfig` (`duration` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_GreenDotConfig_duration` ON `GreenDotConfig` (`duration`)");
        _db.o("CREATE TABLE IF NOT EXISTS `FocusingOfAttentionConfig` (`fieldType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_FocusingOfAttentionConfig_fieldType` ON `FocusingOfAttentionConfig` (`fieldType`)");
        _db.o("CREATE TABLE IF NOT EXISTS `MathematicsConfig` (`complexity` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_MathematicsConfig_complexity` ON `MathematicsConfig` (`complexity`)");
        // All four settings share one unique index, so two rows may differ only in duration and
        // still both be stored.
        _db.o("CREATE TABLE IF NOT EXISTS `ColumnsOfWordsConfig` (`rowCount` INTEGER NOT NULL, `columnCount` INTEGER NOT NULL, `wordsPerItem` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_ColumnsOfWordsConfig_rowCount_columnCount_wordsPerItem_duration` ON `ColumnsOfWordsConfig` (`rowCount`, `columnCount`, `wordsPerItem`, `duration`)");
        _db.o("CREATE TABLE IF NOT EXISTS `BlockOfWordsConfig` (`duration` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_BlockOfWordsConfig_duration` ON `BlockOfWordsConfig` (`duration`)");
        // Unique on the pair (duration, fieldType): the same duration may repeat, each time with a
        // different fieldType.
        _db.o("CREATE TABLE IF NOT EXISTS `FlashOfWordsConfig` (`duration` INTEGER NOT NULL, `fieldType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_FlashOfWordsConfig_duration_fieldType` ON `FlashOfWordsConfig` (`duration`, `fieldType`)");
        // The primary key is exerciseSetResultId alone, so one exercise-set result links to at
        // most one course result, while one courseResultId may appear in many rows. No foreign key
        // ties either column to ExerciseSetResult or CourseResult.
        _db.o("CREATE TABLE IF NOT EXISTS `CourseToExerciseSetResult` (`exerciseSetResultId` INTEGER NOT NULL, `courseResultId` INTEGER NOT NULL, PRIMARY KEY(`exerciseSetResultId`))");
        // exerciseResultIds is the only TEXT column in the schema; every other column is INTEGER.
        _db.o("CREATE TABLE IF NOT EXISTS `ExerciseSetResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exerciseSetId` INTEGER NOT NULL, `timeInMillis` INTEGER NOT NULL, `exerciseResultIds` TEXT NOT NULL, `score` INTEGER NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS `CourseResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeInMillis` INTEGER NOT NULL, `score` INTEGER NOT NULL)");
        // room_master_table receives one row with id 42. INSERT OR REPLACE overwrites that row on
        // a repeated run instead of adding a second one, because id is its primary key.
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af2f8d0db8bc6f930582e2658f82c6d5')");
      }

      // Drops all 17 tables. Each statement uses IF EXISTS, so a table that is already missing
      // does not fail the step. The callbacks in g are walked only after the drops.
      @Override
      public void b(c4.b_2 db) {
        final d4.a_2 _db = (d4.a_2) db;
        _db.o("DROP TABLE IF EXISTS `ScoreResult`");
        _db.o("DROP TABLE IF EXISTS `TimeResult`");
        _db.o("DROP TABLE IF EXISTS `SpeedResult`");
        _db.o("DROP TABLE IF EXISTS `MistakeResult`");
        _db.o("DROP TABLE IF EXISTS `CompositeResult`");
        _db.o("DROP TABLE IF EXISTS `MideLiaConfig`");
        _db.o("DROP TABLE IF EXISTS `RunningWordsConfig`");
        _db.o("DROP TABLE IF EXISTS `LineOfSightConfig`");
        _db.o("DROP TABLE IF EXISTS `GreenDotConfig`");
        _db.o("DROP TABLE IF EXISTS `FocusingOfAttentionConfig`");
        _db.o("DROP TABLE IF EXISTS `MathematicsConfig`");
        _db.o("DROP TABLE IF EXISTS `ColumnsOfWordsConfig`");
        _db.o("DROP TABLE IF EXISTS `BlockOfWordsConfig`");
        _db.o("DROP TABLE IF EXISTS `FlashOfWordsConfig`");
        _db.o("DROP TABLE IF EXISTS `CourseToExerciseSetResult`");
        _db.o("DROP TABLE IF EXISTS `ExerciseSetResult`");
        _db.o("DROP TABLE IF EXISTS `CourseResult`");
        // g is read from the outer instance and may be null, which skips the loop. The loop only
        // passes each entry to Objects.requireNonNull, so a null entry throws NullPointerException
        // and a non-null one has no further effect here.
        final List<r_2.b_2> _callbacks = RoomTrainingDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (r_2.b_2 _callback : _callbacks) {
            Objects.requireNonNull(_callback);
          }
        }
      }

      // Repeats the null check over g from b without touching the database.
      @Override
      public void c() {
        final List<r_2.b_2> _callbacks = RoomTrainingDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (r_2.b_2 _callback : _callbacks) {
            Objects.requireNonNull(_callback);
          }
        }
      }

      // Runs for an opened connection. It stores db in the inherited field a, enables foreign
      // keys, hands the connection to J and only then to each callback's a, so callbacks receive a
      // connection that already enforces foreign keys.
      @Override
      public void d(c4.b_2 db) {
        RoomTrainingDatabase_Impl.this.a = db;
        final d4.a_2 _db = (d4.a_2) db;
        _db.o("PRAGMA foreign_keys = ON");
        RoomTrainingDatabase_Impl.this.J(_db);
        final List<r_2.b_2> _callbacks = RoomTrainingDatabase_Impl.this.g;
        if (_callbacks != null) {
          // Unlike b and c, this loop calls each callback, in list order; a null entry would throw
          // NullPointerException here.
          for (r_2.b_2 _callback : _callbacks) {
            _callback.a(_db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(c4.b_2 db) {
        a4.c_2.a(db);
      }

      // Checks the open database table by table in the same order as a. It returns false with a
      // message at the first mismatch, and true with a null message only when all 17 match.
      // Example: if MathematicsConfig lacked its unique index, the first ten checks pass, the
      // eleventh returns false naming MathematicsConfig, and the last six tables are never
      // examined.
      @Override
      public v_2.b_2 g(c4.b_2 db) {
        // The arguments to a_2 mirror the CREATE TABLE text: name, declared type, then true for
        // every column here, since each is declared NOT NULL. The fourth argument is 1 only for
        // the column the statement makes primary key (id here) and 0 for the rest.
        final HashMap<String, a_2> _columnsScoreResult = new HashMap<String, a_2>(4);
        _columnsScoreResult.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsScoreResult.put("score", new a_2("score", "INTEGER", true, 0, null, 1));
        _columnsScoreResult.put("timeInMillis", new a_2("timeInMillis", "INTEGER", true, 0, null, 1));
        _columnsScoreResult.put("exercise", new a_2("exercise", "INTEGER", true, 0, null, 1));
        // ScoreResult declares no foreign keys, so the set stays empty. Its single index entry
        // passes false where the unique indices in later tables pass true, matching the plain
        // CREATE INDEX above.
        final HashSet<d_2.b_2> _foreignKeysScoreResult = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesScoreResult = new HashSet<d_3>(1);
        _indicesScoreResult.add(new d_3("index_ScoreResult_exercise", false, Arrays.asList("exercise"), Arrays.asList("ASC")));
        // The expected description is built from the table name and the three collections, then
        // compared with equals against what d_2.a gives for the same name. A false result ends the
        // whole check here.
        final d_2 _infoScoreResult = new d_2("ScoreResult", _columnsScoreResult, _foreignKeysScoreResult, _indicesScoreResult);
        final d_2 _existingScoreResult = d_2.a(db, "ScoreResult");
        if (!_infoScoreResult.equals(_existingScoreResult)) {
          // The message names the table, then its entity class path, then prints both descriptions
          // after Expected and Found, so the differing part can be read off.
          return new v_2.b_2(false, "ScoreResult(com.aldario.ralvilin.training.data.entity.result.ScoreResult).\n"
                  + " Expected:\n" + _infoScoreResult + "\n"
                  + " Found:\n" + _existingScoreResult);
        }
        final HashMap<String, a_2> _columnsTimeResult = new HashMap<String, a_2>(2);
        _columnsTimeResult.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTimeResult.put("time", new a_2("time", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysTimeResult = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesTimeResult = new HashSet<d_3>(0);
        final d_2 _infoTimeResult = new d_2("TimeResult", _columnsTimeResult, _foreignKeysTimeResult, _indicesTimeResult);
        final d_2 _existingTimeResult = d_2.a(db, "TimeResult");
        if (!_infoTimeResult.equals(_existingTimeResult)) {
          return new v_2.b_2(false, "TimeResult(com.aldario.ralvilin.training.data.entity.result.TimeResult).\n"
                  + " Expected:\n" + _infoTimeResult + "\n"
                  + " Found:\n" + _existingTimeResult);
        }
        final HashMap<String, a_2> _columnsSpeedResult = new HashMap<String, a_2>(3);
        _columnsSpeedResult.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSpeedResult.put("maxSpeed", new a_2("maxSpeed", "INTEGER", true, 0, null, 1));
        _columnsSpeedResult.put("averageSpeed", new a_2("averageSpeed", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysSpeedResult = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesSpeedResult = new HashSet<d_3>(0);
        final d_2 _infoSpeedResult = new d_2("SpeedResult", _columnsSpeedResult, _foreignKeysSpeedResult, _indicesSpeedResult);
        final d_2 _existingSpeedResult = d_2.a(db, "SpeedResult");
        if (!_infoSpeedResult.equals(_existingSpeedResult)) {
          return new v_2.b_2(false, "SpeedResult(com.aldario.ralvilin.training.data.entity.result.SpeedResult).\n"
                  + " Expected:\n" + _infoSpeedResult + "\n"
                  + " Found:\n" + _existingSpeedResult);
        }
        final HashMap<String, a_2> _columnsMistakeResult = new HashMap<String, a_2>(3);
        _columnsMistakeResult.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMistakeResult.put("mistakeCount", new a_2("mistakeCount", "INTEGER", true, 0, null, 1));
        _columnsMistakeResult.put("foundMistakeCount", new a_2("foundMistakeCount", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysMistakeResult = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesMistakeResult = new HashSet<d_3>(0);
        final d_2 _infoMistakeResult = new d_2("MistakeResult", _columnsMistakeResult, _foreignKeysMistakeResult, _indicesMistakeResult);
        final d_2 _existingMistakeResult = d_2.a(db, "MistakeResult");
        if (!_infoMistakeResult.equals(_existingMistakeResult)) {
          return new v_2.b_2(false, "MistakeResult(com.aldario.ralvilin.training.data.entity.result.MistakeResult).\n"
                  + " Expected:\n" + _infoMistakeResult + "\n"
                  + " Found:\n" + _existingMistakeResult);
        }
        // scoreResultId gets the primary-key 1 here because PRIMARY KEY(scoreResultId) in the
        // create statement makes it the key; this table has no id column.
        final HashMap<String, a_2> _columnsCompositeResult = new HashMap<String, a_2>(5);
        _columnsCompositeResult.put("scoreResultId", new a_2("scoreResultId", "INTEGER", true, 1, null, 1));
        _columnsCompositeResult.put("configId", new a_2("configId", "INTEGER", true, 0, null, 1));
        _columnsCompositeResult.put("speedResultId", new a_2("speedResultId", "INTEGER", true, 0, null, 1));
        _columnsCompositeResult.put("timeResultId", new a_2("timeResultId", "INTEGER", true, 0, null, 1));
        _columnsCompositeResult.put("mistakeResultId", new a_2("mistakeResultId", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysCompositeResult = new HashSet<d_2.b_2>(1);
        // Lists the referenced table, then CASCADE and NO ACTION, which pair with ON DELETE
        // CASCADE and ON UPDATE NO ACTION in the create statement, then the local and referenced
        // column lists.
        _foreignKeysCompositeResult.add(new d_2.b_2("ScoreResult", "CASCADE", "NO ACTION", Arrays.asList("scoreResultId"), Arrays.asList("id")));
        final HashSet<d_3> _indicesCompositeResult = new HashSet<d_3>(0);
        final d_2 _infoCompositeResult = new d_2("CompositeResult", _columnsCompositeResult, _foreignKeysCompositeResult, _indicesCompositeResult);
        final d_2 _existingCompositeResult = d_2.a(db, "CompositeResult");
        if (!_infoCompositeResult.equals(_existingCompositeResult)) {
          return new v_2.b_2(false, "CompositeResult(com.aldario.ralvilin.training.data.entity.result.CompositeResult).\n"
                  + " Expected:\n" + _infoCompositeResult + "\n"
                  + " Found:\n" + _existingCompositeResult);
        }
        // id comes last here and in the create statement. The order of entries in this HashMap
        // does not matter, but the order of columns in the index list below does.
        final HashMap<String, a_2> _columnsMideLiaConfig = new HashMap<String, a_2>(6);
        _columnsMideLiaConfig.put("rowCount", new a_2("rowCount", "INTEGER", true, 0, null, 1));
        _columnsMideLiaConfig.put("columnCount", new a_2("columnCount", "INTEGER", true, 0, null, 1));
        _columnsMideLiaConfig.put("isShuffleMode", new a_2("isShuffleMode", "INTEGER", true, 0, null, 1));
        _columnsMideLiaConfig.put("isColoredMode", new a_2("isColoredMode", "INTEGER", true, 0, null, 1));
        _columnsMideLiaConfig.put("isFullscreenMode", new a_2("isFullscreenMode", "INTEGER", true, 0, null, 1));
        _columnsMideLiaConfig.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d_2.b_2> _foreignKeysMideLiaConfig = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesMideLiaConfig = new HashSet<d_3>(1);
        // The index columns follow the CREATE UNIQUE INDEX order (isFullscreenMode before
        // isShuffleMode and isColoredMode), not the table's column order. Every entry in the ASC
        // list lines up with one column.
        _indicesMideLiaConfig.add(new d_3("index_MideLiaConfig_rowCount_columnCount_isFullscreenMode_isShuffleMode_isColoredMode", true, Arrays.asList("rowCount", "columnCount", "isFullscreenMode", "isShuffleMode", "isColoredMode"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        final d_2 _infoMideLiaConfig = new d_2("MideLiaConfig", _columnsMideLiaConfig, _foreignKeysMideLiaConfig, _indicesMideLiaConfig);
        final d_2 _existingMideLiaConfig = d_2.a(db, "MideLiaConfig");
        if (!_infoMideLiaConfig.equals(_existingMideLiaConfig)) {
          return new v_2.b_2(false, "MideLiaConfig(com.aldario.ralvilin.training.data.entity.config.MideLiaConfig).\n"
                  + " Expected:\n" + _infoMideLiaConfig + "\n"
                  + " Found:\n" + _existingMideLiaConfig);
        }
        // Two columns only: the setting column with 0 and id with the primary-key 1, plus one
        // unique single-column index. The same layout repeats for GreenDotConfig,
        // FocusingOfAttentionConfig, MathematicsConfig and BlockOfWordsConfig.
        final HashMap<String, a_2> _columnsRunningWordsConfig = new HashMap<String, a_2>(2);
        _columnsRunningWordsConfig.put("mode", new a_2("mode", "INTEGER", true, 0, null, 1));
        _columnsRunningWordsConfig.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d_2.b_2> _foreignKeysRunningWordsConfig = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesRunningWordsConfig = new HashSet<d_3>(1);
        _indicesRunningWordsConfig.add(new d_3("index_RunningWordsConfig_mode", true, Arrays.asList("mode"), Arrays.asList("ASC")));
        final d_2 _infoRunningWordsConfig = new d_2("RunningWordsConfig", _columnsRunningWordsConfig, _foreignKeysRunningWordsConfig, _indicesRunningWordsConfig);
        final d_2 _existingRunningWordsConfig = d_2.a(db, "RunningWordsConfig");
        if (!_infoRunningWordsConfig.equals(_existingRunningWordsConfig)) {
          return new v_2.b_2(false, "RunningWordsConfig(com.aldario.ralvilin.training.data.entity.config.RunningWordsConfig).\n"
                  + " Expected:\n" + _infoRunningWordsConfig + "\n"
                  + " Found:\n" + _existingRunningWordsConfig);
        }
        // The three index columns and three ASC entries must stay the same length and in the same
        // order as the CREATE UNIQUE INDEX statement.
        final HashMap<String, a_2> _columnsLineOfSightConfig = new HashMap<String, a_2>(4);
        _columnsLineOfSightConfig.put("rowCount", new a_2("rowCount", "INTEGER", true, 0, null, 1));
        _columnsLineOfSightConfig.put("columnCount", new a_2("columnCount", "INTEGER", true, 0, null, 1));
        _columnsLineOfSightConfig.put("fieldType", new a_2("fieldType", "INTEGER", true, 0, null, 1));
        _columnsLineOfSightConfig.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d_2.b_2> _foreignKeysLineOfSightConfig = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesLineOfSightConfig = new HashSet<d_3>(1);
        _indicesLineOfSightConfig.add(new d_3("index_LineOfSightConfig_rowCount_columnCount_fieldType", true, Arrays.asList("rowCount", "columnCount", "fieldType"), Arrays.asList("ASC", "ASC", "ASC")));
        final d_2 _infoLineOfSightConfig = new d_2("LineOfSightConfig", _columnsLineOfSightConfig, _foreignKeysLineOfSightConfig, _indicesLineOfSightConfig);
        final d_2 _existingLineOfSightConfig = d_2.a(db, "LineOfSightConfig");
        if (!_infoLineOfSightConfig.equals(_existingLineOfSightConfig)) {
          return new v_2.b_2(false, "LineOfSightConfig(com.aldario.ralvilin.training.data.entity.config.LineOfSightConfig).\n"
                  + " Expected:\n" + _infoLineOfSightConfig + "\n"
                  + " Found:\n" + _existingLineOfSightConfig);
        }
        final HashMap<String, a_2> _columnsGreenDotConfig = new HashMap<String, a_2>(2);
        _columnsGreenDotConfig.put("duration", new a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsGreenDotConfig.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d_2.b_2> _foreignKeysGreenDotConfig = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesGreenDotConfig = new HashSet<d_3>(1);
        _indicesGreenDotConfig.add(new d_3("index_GreenDotConfig_duration", true, Arrays.asList("duration"), Arrays.asList("ASC")));
        final d_2 _infoGreenDotConfig = new d_2("GreenDotConfig", _columnsGreenDotConfig, _foreignKeysGreenDotConfig, _indicesGreenDotConfig);
        final d_2 _existingGreenDotConfig = d_2.a(db, "GreenDotConfig");
        if (!_infoGreenDotConfig.equals(_existingGreenDotConfig)) {
          return new v_2.b_2(false, "GreenDotConfig(com.aldario.ralvilin.training.data.entity.config.GreenDotConfig).\n"
                  + " Expected:\n" + _infoGreenDotConfig + "\n"
                  + " Found:\n" + _existingGreenDotConfig);
        }
        final HashMap<String, a_2> _columnsFocusingOfAttentionConfig = new HashMap<String, a_2>(2);
        _columnsFocusingOfAttentionConfig.put("fieldType", new a_2("fieldType", "INTEGER", true, 0, null, 1));
        _columnsFocusingOfAttentionConfig.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d_2.b_2> _foreignKeysFocusingOfAttentionConfig = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesFocusingOfAttentionConfig = new HashSet<d_3>(1);
        _indicesFocusingOfAttentionConfig.add(new d_3("index_FocusingOfAttentionConfig_fieldType", true, Arrays.asList("fieldType"), Arrays.asList("ASC")));
        final d_2 _infoFocusingOfAttentionConfig = new d_2("FocusingOfAttentionConfig", _columnsFocusingOfAttentionConfig, _foreignKeysFocusingOfAttentionConfig, _indicesFocusingOfAttentionConfig);
        final d_2 _existingFocusingOfAttentionConfig = d_2.a(db, "FocusingOfAttentionConfig");
        if (!_infoFocusingOfAttentionConfig.equals(_existingFocusingOfAttentionConfig)) {
          return new v_2.b_2(false, "FocusingOfAttentionConfig(com.aldario.ralvilin.training.data.entity.config.FocusingOfAttentionConfig).\n"
                  + " Expected:\n" + _infoFocusingOfAttentionConfig + "\n"
                  + " Found:\n" + _existingFocusingOfAttentionConfig);
        }
        final HashMap<String, a_2> _columnsMathematicsConfig = new HashMap<String, a_2>(2);
        _columnsMathematicsConfig.put("complexity", new a_2("complexity", "INTEGER", true, 0, null, 1));
        _columnsMathematicsConfig.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d_2.b_2> _foreignKeysMathematicsConfig = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesMathematicsConfig = new HashSet<d_3>(1);
        _indicesMathematicsConfig.add(new d_3("index_MathematicsConfig_complexity", true, Arrays.asList("complexity"), Arrays.asList("ASC")));
        final d_2 _infoMathematicsConfig = new d_2("MathematicsConfig", _columnsMathematicsConfig, _foreignKeysMathematicsConfig, _indicesMathematicsConfig);
        final d_2 _existingMathematicsConfig = d_2.a(db, "MathematicsConfig");
        if (!_infoMathematicsConfig.equals(_existingMathematicsConfig)) {
          return new v_2.b_2(false, "MathematicsConfig(com.aldario.ralvilin.training.data.entity.config.MathematicsConfig).\n"
                  + " Expected:\n" + _infoMathematicsConfig + "\n"
                  + " Found:\n" + _existingMathematicsConfig);
        }
        // The four-column unique index matches its create statement column for column, with one
        // ASC entry for each column.
        final HashMap<String, a_2> _columnsColumnsOfWordsConfig = new HashMap<String, a_2>(5);
        _columnsColumnsOfWordsConfig.put("rowCount", new a_2("rowCount", "INTEGER", true, 0, null, 1));
        _columnsColumnsOfWordsConfig.put("columnCount", new a_2("columnCount", "INTEGER", true, 0, null, 1));
        _columnsColumnsOfWordsConfig.put("wordsPerItem", new a_2("wordsPerItem", "INTEGER", true, 0, null, 1));
        _columnsColumnsOfWordsConfig.put("duration", new a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsColumnsOfWordsConfig.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d_2.b_2> _foreignKeysColumnsOfWordsConfig = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesColumnsOfWordsConfig = new HashSet<d_3>(1);
        _indicesColumnsOfWordsConfig.add(new d_3("index_ColumnsOfWordsConfig_rowCount_columnCount_wordsPerItem_duration", true, Arrays.asList("rowCount", "columnCount", "wordsPerItem", "duration"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final d_2 _infoColumnsOfWordsConfig = new d_2("ColumnsOfWordsConfig", _columnsColumnsOfWordsConfig, _foreignKeysColumnsOfWordsConfig, _indicesColumnsOfWordsConfig);
        final d_2 _existingColumnsOfWordsConfig = d_2.a(db, "ColumnsOfWordsConfig");
        if (!_infoColumnsOfWordsConfig.equals(_existingColumnsOfWordsConfig)) {
          return new v_2.b_2(false, "ColumnsOfWordsConfig(com.aldario.ralvilin.training.data.entity.config.ColumnsOfWordsConfig).\n"
                  + " Expected:\n" + _infoColumnsOfWordsConfig + "\n"
                  + " Found:\n" + _existingColumnsOfWordsConfig);
        }
        final HashMap<String, a_2> _columnsBlockOfWordsConfig = new HashMap<String, a_2>(2);
        _columnsBlockOfWordsConfig.put("duration", new a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsBlockOfWordsConfig.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d_2.b_2> _foreignKeysBlockOfWordsConfig = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesBlockOfWordsConfig = new HashSet<d_3>(1);
        _indicesBlockOfWordsConfig.add(new d_3("index_BlockOfWordsConfig_duration", true, Arrays.asList("duration"), Arrays.asList("ASC")));
        final d_2 _infoBlockOfWordsConfig = new d_2("BlockOfWordsConfig", _columnsBlockOfWordsConfig, _foreignKeysBlockOfWordsConfig, _indicesBlockOfWordsConfig);
        final d_2 _existingBlockOfWordsConfig = d_2.a(db, "BlockOfWordsConfig");
        if (!_infoBlockOfWordsConfig.equals(_existingBlockOfWordsConfig)) {
          return new v_2.b_2(false, "BlockOfWordsConfig(com.aldario.ralvilin.training.data.entity.config.BlockOfWordsConfig).\n"
                  + " Expected:\n" + _infoBlockOfWordsConfig + "\n"
                  + " Found:\n" + _existingBlockOfWordsConfig);
        }
        // The two-column index means a duplicate only when both duration and fieldType repeat
        // together.
        final HashMap<String, a_2> _columnsFlashOfWordsConfig = new HashMap<String, a_2>(3);
        _columnsFlashOfWordsConfig.put("duration", new a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsFlashOfWordsConfig.put("fieldType", new a_2("fieldType", "INTEGER", true, 0, null, 1));
        _columnsFlashOfWordsConfig.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d_2.b_2> _foreignKeysFlashOfWordsConfig = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesFlashOfWordsConfig = new HashSet<d_3>(1);
        _indicesFlashOfWordsConfig.add(new d_3("index_FlashOfWordsConfig_duration_fieldType", true, Arrays.asList("duration", "fieldType"), Arrays.asList("ASC", "ASC")));
        final d_2 _infoFlashOfWordsConfig = new d_2("FlashOfWordsConfig", _columnsFlashOfWordsConfig, _foreignKeysFlashOfWordsConfig, _indicesFlashOfWordsConfig);
        final d_2 _existingFlashOfWordsConfig = d_2.a(db, "FlashOfWordsConfig");
        if (!_infoFlashOfWordsConfig.equals(_existingFlashOfWordsConfig)) {
          return new v_2.b_2(false, "FlashOfWordsConfig(com.aldario.ralvilin.training.data.entity.config.FlashOfWordsConfig).\n"
                  + " Expected:\n" + _infoFlashOfWordsConfig + "\n"
                  + " Found:\n" + _existingFlashOfWordsConfig);
        }
        // The foreign-key set is empty because neither column is declared as a reference in the
        // create statement; exerciseSetResultId alone carries the primary-key 1.
        final HashMap<String, a_2> _columnsCourseToExerciseSetResult = new HashMap<String, a_2>(2);
        _columnsCourseToExerciseSetResult.put("exerciseSetResultId", new a_2("exerciseSetResultId", "INTEGER", true, 1, null, 1));
        _columnsCourseToExerciseSetResult.put("courseResultId", new a_2("courseResultId", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysCourseToExerciseSetResult = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesCourseToExerciseSetResult = new HashSet<d_3>(0);
        final d_2 _infoCourseToExerciseSetResult = new d_2("CourseToExerciseSetResult", _columnsCourseToExerciseSetResult, _foreignKeysCourseToExerciseSetResult, _indicesCourseToExerciseSetResult);
        final d_2 _existingCourseToExerciseSetResult = d_2.a(db, "CourseToExerciseSetResult");
        if (!_infoCourseToExerciseSetResult.equals(_existingCourseToExerciseSetResult)) {
          return new v_2.b_2(false, "CourseToExerciseSetResult(com.aldario.ralvilin.training.data.entity.result.exerciseset.CourseToExerciseSetResult).\n"
                  + " Expected:\n" + _infoCourseToExerciseSetResult + "\n"
                  + " Found:\n" + _existingCourseToExerciseSetResult);
        }
        // exerciseResultIds is the one entry passed as TEXT; every other column in these checks is
        // INTEGER.
        final HashMap<String, a_2> _columnsExerciseSetResult = new HashMap<String, a_2>(5);
        _columnsExerciseSetResult.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsExerciseSetResult.put("exerciseSetId", new a_2("exerciseSetId", "INTEGER", true, 0, null, 1));
        _columnsExerciseSetResult.put("timeInMillis", new a_2("timeInMillis", "INTEGER", true, 0, null, 1));
        _columnsExerciseSetResult.put("exerciseResultIds", new a_2("exerciseResultIds", "TEXT", true, 0, null, 1));
        _columnsExerciseSetResult.put("score", new a_2("score", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysExerciseSetResult = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesExerciseSetResult = new HashSet<d_3>(0);
        final d_2 _infoExerciseSetResult = new d_2("ExerciseSetResult", _columnsExerciseSetResult, _foreignKeysExerciseSetResult, _indicesExerciseSetResult);
        final d_2 _existingExerciseSetResult = d_2.a(db, "ExerciseSetResult");
        if (!_infoExerciseSetResult.equals(_existingExerciseSetResult)) {
          return new v_2.b_2(false, "ExerciseSetResult(com.aldario.ralvilin.training.data.entity.result.exerciseset.ExerciseSetResult).\n"
                  + " Expected:\n" + _infoExerciseSetResult + "\n"
                  + " Found:\n" + _existingExerciseSetResult);
        }
        final HashMap<String, a_2> _columnsCourseResult = new HashMap<String, a_2>(3);
        _columnsCourseResult.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCourseResult.put("timeInMillis", new a_2("timeInMillis", "INTEGER", true, 0, null, 1));
        _columnsCourseResult.put("score", new a_2("score", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysCourseResult = new HashSet<d_2.b_2>(0);
        final HashSet<d_3> _indicesCourseResult = new HashSet<d_3>(0);
        final d_2 _infoCourseResult = new d_2("CourseResult", _columnsCourseResult, _foreignKeysCourseResult, _indicesCourseResult);
        final d_2 _existingCourseResult = d_2.a(db, "CourseResult");
        if (!_infoCourseResult.equals(_existingCourseResult)) {
          return new v_2.b_2(false, "CourseResult(com.aldario.ralvilin.training.data.entity.result.exerciseset.CourseResult).\n"
                  + " Expected:\n" + _infoCourseResult + "\n"
                  + " Found:\n" + _existingCourseResult);
        }
        // Reached only when none of the 17 comparisons returned early.
        return new v_2.b_2(true, null);
      }
    }, "af2f8d0db8bc6f930582e2658f82c6d5", "5bbff13a57b126e51021ee11e97e0c21");
    // Context and file name are read after the callback object is built. A null context then
    // throws IllegalArgumentException before any helper is created, and a null name is not checked
    // here.
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Context, name and the callback go into c4.c_2.b_2 with a fixed false flag; configuration.a.a
    // turns that into the helper returned to the caller.
    final c4.c_2.b_2 _sqliteConfig = new c4.c_2.b_2(_context, _name, _openCallback, false);
    final c4.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns an empty list on each call. Arrays.asList with no arguments gives a fixed-size list,
   * so adding to it throws UnsupportedOperationException.
   */
  @Override
  public List<z3.b_2> D() {
    return Arrays.asList();
  }

  /**
   * Returns a new, empty and mutable HashSet on each call, so a caller that changes it affects
   * only its own copy.
   */
  @Override
  public Set<Class<? extends z3.a_2>> E() {
    final HashSet<Class<? extends z3.a_2>> _autoMigrationSpecs = new HashSet<Class<? extends z3.a_2>>();
    return _autoMigrationSpecs;
  }

  /**
   * Maps each of the twelve DAO interfaces to an empty list, so none has any class listed. The
   * keys are the same twelve interfaces the getters below return.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> F() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ScoreResultDao.class, Collections.emptyList());
    _typeConvertersMap.put(CompositeResultDao.class, Collections.emptyList());
    _typeConvertersMap.put(RunningWordsConfigDao.class, Collections.emptyList());
    _typeConvertersMap.put(CourseToExerciseSetResultDao.class, Collections.emptyList());
    _typeConvertersMap.put(SchulteTableConfigDao.class, Collections.emptyList());
    _typeConvertersMap.put(GreenDotConfigDao.class, Collections.emptyList());
    _typeConvertersMap.put(ExerciseSetResultDao.class, Collections.emptyList());
    _typeConvertersMap.put(TimeResultDao.class, Collections.emptyList());
    _typeConvertersMap.put(MistakeResultDao.class, Collections.emptyList());
    _typeConvertersMap.put(ColumnsOfWordsConfigDao.class, Collections.emptyList());
    _typeConvertersMap.put(CourseResultDao.class, Collections.emptyList());
    _typeConvertersMap.put(MathematicsConfigDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Lazy creation shared by every getter. The unlocked read returns an existing instance without
   * locking; otherwise the second check inside synchronized(this) lets only the first thread to
   * take the lock construct the DAO, and every later caller gets that same object.
   */
  @Override
  public GreenDotConfigDao getGreenDotConfigDao() {
    if (greenDotConfigDao != null) {
      return greenDotConfigDao;
    } else {
      // All twelve getters lock the same monitor, this, so first calls to different getters from
      // different threads wait on each other for the length of one construction.
      synchronized(this) {
        if(greenDotConfigDao == null) {
          greenDotConfigDao = new GreenDotConfigDao_Impl(this);
        }
        return greenDotConfigDao;
      }
    }
  }

  @Override
  public RunningWordsConfigDao getRunningWordsConfigDao() {
    if (runningWordsConfigDao != null) {
      return runningWordsConfigDao;
    } else {
      synchronized(this) {
        if(runningWordsConfigDao == null) {
          runningWordsConfigDao = new RunningWordsConfigDao_Impl(this);
        }
        return runningWordsConfigDao;
      }
    }
  }

  /**
   * The DAO is built with this database as its only argument, as in every other getter, so it
   * shares the state of this instance.
   */
  @Override
  public CourseResultDao getCourseResultDao() {
    if (courseResultDao != null) {
      return courseResultDao;
    } else {
      synchronized(this) {
        if(courseResultDao == null) {
          courseResultDao = new CourseResultDao_Impl(this);
        }
        return courseResultDao;
      }
    }
  }

  @Override
  public ExerciseSetResultDao getExerciseSetResultDao() {
    if (exerciseSetResultDao != null) {
      return exerciseSetResultDao;
    } else {
      synchronized(this) {
        if(exerciseSetResultDao == null) {
          exerciseSetResultDao = new ExerciseSetResultDao_Impl(this);
        }
        return exerciseSetResultDao;
      }
    }
  }

  @Override
  public CompositeResultDao getCompositeResultDao() {
    if (compositeResultDao != null) {
      return compositeResultDao;
    } else {
      synchronized(this) {
        if(compositeResultDao == null) {
          compositeResultDao = new CompositeResultDao_Impl(this);
        }
        return compositeResultDao;
      }
    }
  }

  /**
   * Returns the mideLiaConfigDao field, created as SchulteTableConfigDao_Impl, under the getter
   * name getMideLiaConfigDao.
   */
  @Override
  public SchulteTableConfigDao getMideLiaConfigDao() {
    if (mideLiaConfigDao != null) {
      return mideLiaConfigDao;
    } else {
      synchronized(this) {
        if(mideLiaConfigDao == null) {
          mideLiaConfigDao = new SchulteTableConfigDao_Impl(this);
        }
        return mideLiaConfigDao;
      }
    }
  }

  @Override
  public ColumnsOfWordsConfigDao getColumnsOfWordsConfigDao() {
    if (columnsOfWordsConfigDao != null) {
      return columnsOfWordsConfigDao;
    } else {
      synchronized(this) {
        if(columnsOfWordsConfigDao == null) {
          columnsOfWordsConfigDao = new ColumnsOfWordsConfigDao_Impl(this);
        }
        return columnsOfWordsConfigDao;
      }
    }
  }

  @Override
  public MistakeResultDao getMistakeResultDao() {
    if (mistakeResultDao != null) {
      return mistakeResultDao;
    } else {
      synchronized(this) {
        if(mistakeResultDao == null) {
          mistakeResultDao = new MistakeResultDao_Impl(this);
        }
        return mistakeResultDao;
      }
    }
  }

  @Override
  public TimeResultDao getTimeResultDao() {
    if (timeResultDao != null) {
      return timeResultDao;
    } else {
      synchronized(this) {
        if(timeResultDao == null) {
          timeResultDao = new TimeResultDao_Impl(this);
        }
        return timeResultDao;
      }
    }
  }

  @Override
  public ScoreResultDao getScoreResultDao() {
    if (scoreResultDao != null) {
      return scoreResultDao;
    } else {
      synchronized(this) {
        if(scoreResultDao == null) {
          scoreResultDao = new ScoreResultDao_Impl(this);
        }
        return scoreResultDao;
      }
    }
  }

  @Override
  public CourseToExerciseSetResultDao getCourseToExerciseSetResultDao() {
    if (courseToExerciseSetResultDao != null) {
      return courseToExerciseSetResultDao;
    } else {
      synchronized(this) {
        if(courseToExerciseSetResultDao == null) {
          courseToExerciseSetResultDao = new CourseToExerciseSetResultDao_Impl(this);
        }
        return courseToExerciseSetResultDao;
      }
    }
  }

  @Override
  public MathematicsConfigDao getMathematicsConfigDao() {
    if (mathematicsConfigDao != null) {
      return mathematicsConfigDao;
    } else {
      synchronized(this) {
        if(mathematicsConfigDao == null) {
          mathematicsConfigDao = new MathematicsConfigDao_Impl(this);
        }
        return mathematicsConfigDao;
      }
    }
  }

  /**
   * Empties every table while keeping the schema. After super.w() it takes a connection from
   * d.b0() and deletes all rows from the 17 tables between super.y() and super.M(). The finally
   * block always calls super.I() and then runs the checkpoint and the optional VACUUM, whether the
   * deletes succeeded or threw.
   */
  @Override
  public void z() {
    super.w();
    final c4.b_2 _db = d.b0();
    try {
      super.y();
      // Defers foreign-key checks so the fixed delete order cannot raise a constraint error
      // between statements. ScoreResult is emptied first; with foreign keys on, its ON DELETE
      // CASCADE has already removed the matching CompositeResult rows before CompositeResult's own
      // DELETE runs.
      _db.o("PRAGMA defer_foreign_keys = TRUE");
      _db.o("DELETE FROM `ScoreResult`");
      _db.o("DELETE FROM `TimeResult`");
      _db.o("DELETE FROM `SpeedResult`");
      _db.o("DELETE FROM `MistakeResult`");
      _db.o("DELETE FROM `CompositeResult`");
      _db.o("DELETE FROM `MideLiaConfig`");
      _db.o("DELETE FROM `RunningWordsConfig`");
      _db.o("DELETE FROM `LineOfSightConfig`");
      _db.o("DELETE FROM `GreenDotConfig`");
      _db.o("DELETE FROM `FocusingOfAttentionConfig`");
      _db.o("DELETE FROM `MathematicsConfig`");
      _db.o("DELETE FROM `ColumnsOfWordsConfig`");
      _db.o("DELETE FROM `BlockOfWordsConfig`");
      _db.o("DELETE FROM `FlashOfWordsConfig`");
      _db.o("DELETE FROM `CourseToExerciseSetResult`");
      _db.o("DELETE FROM `ExerciseSetResult`");
      _db.o("DELETE FROM `CourseResult`");
      // Reached only if all 17 deletes succeed; an exception from any DELETE skips it and goes
      // straight to finally.
      super.M();
    } finally {
      super.I();
      _db.c0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when r0() returns false for this connection. It rebuilds the SQLite file,
      // so space left free by the deletes is released.
      if (!_db.r0()) {
        _db.o("VACUUM");
      }
    }
  }
}
