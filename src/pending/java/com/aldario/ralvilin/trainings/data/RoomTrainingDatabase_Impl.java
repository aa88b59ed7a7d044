/*
 * Backs the training database with Room: it builds the SQLite open helper, registers the tables
 * for change tracking, wipes them on request and hands out DAO objects. Each accessor builds its
 * DAO on first call, passing this database, and caches it in a volatile field, so later calls get
 * the cached object. clearAllTables must run off the main thread. It empties the same thirteen
 * tables the invalidation tracker watches inside one transaction, then checkpoints the write-ahead
 * log and vacuums the file.
 */
package com.aldario.ralvilin.trainings.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.main.core.trainings.data.TrainingDatabaseCallback;
import app.main.core.trainings.data.room.dao.BlockOfWordsConfigDao;
import app.main.core.trainings.data.room.dao.ColumnsOfWordsConfigDao;
import app.main.core.trainings.data.room.dao.CompositeResultDao;
import app.main.core.trainings.data.room.dao.CourseResultDao;
import app.main.core.trainings.data.room.dao.FlashOfWordsConfigDao;
import app.main.core.trainings.data.room.dao.FocusingOfAttentionConfigDao;
import app.main.core.trainings.data.room.dao.LineOfSightConfigDao;
import app.main.core.trainings.data.room.dao.MathematicsConfigDao;
import app.main.core.trainings.data.room.dao.MistakeResultDao;
import app.main.core.trainings.data.room.dao.ResultDao;
import app.main.core.trainings.data.room.dao.SchulteTableConfigDao;
import app.main.core.trainings.data.room.dao.SchulteTableConfigDaoAccess;
import app.main.core.trainings.data.room.dao.SpeedResultDao;
import app.main.core.trainings.data.room.dao.TimeResultDao;
import app.main.core.trainings.data.room.store.BlockOfWordsConfigDaoImpl;
import app.main.core.trainings.data.room.store.ColumnsOfWordsConfigDaoImpl;
import app.main.core.trainings.data.room.store.CompositeResultDaoAdapter;
import app.main.core.trainings.data.room.store.CompositeResultDaoImpl;
import app.main.core.trainings.data.room.store.ConfigDaoImpl;
import app.main.core.trainings.data.room.store.CourseResultDaoImpl;
import app.main.core.trainings.data.room.store.FlashOfWordsConfigDaoImpl;
import app.main.core.trainings.data.room.store.FocusingOfAttentionDaoImpl;
import app.main.core.trainings.data.room.store.LineOfSightConfigDaoImpl;
import app.main.core.trainings.data.room.store.MathematicsConfigDaoImpl;
import app.main.core.trainings.data.room.store.MistakeResultDaoImpl;
import app.main.core.trainings.data.room.store.ReadingSessionDaoImpl;
import app.main.core.trainings.data.room.store.ResultSummaryDaoImpl;
import app.main.core.trainings.data.room.store.ScoreResultDaoAdapter;
import app.main.core.trainings.data.room.store.ScoreResultDaoCache;
import app.main.core.trainings.data.room.store.ScoreResultDaoImpl;
import app.main.core.trainings.data.room.store.SchulteTableConfigDaoImpl;
import app.main.core.trainings.data.room.store.SessionResultDaoImpl;
import app.main.core.trainings.data.room.store.SpeedReadingDaoImpl;
import app.main.core.trainings.data.room.store.SpeedResultDaoImpl;
import app.main.core.trainings.data.room.store.TimeResultDaoImpl;
import app.main.core.trainings.data.room.store.TrainingConfigDaoImpl;
import app.main.core.trainings.data.room.store.TrainingDaoAccess;
import app.main.core.trainings.data.room.store.TrainingSessionDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * Every DAO accessor below uses the same double-checked pattern and locks on this instance, so one
 * lock covers the first creation of all nineteen DAOs.
 */
public final class RoomTrainingDatabase_Impl extends RoomTrainingDatabase {
  /**
   * Each of these fields caches one DAO and is null until its accessor first runs. Being volatile,
   * a thread that reads a non-null reference also sees the fully built object without taking the
   * lock.
   */
  public volatile ConfigDaoImpl _configDaoImpl;

  public volatile ScoreResultDaoAdapter _scoreResultDaoAdapter;

  public volatile SpeedResultDao _speedResultDao;

  public volatile FlashOfWordsConfigDao _flashOfWordsConfigDao;

  public volatile CompositeResultDao _compositeResultDao;

  public volatile ColumnsOfWordsConfigDao _columnsOfWordsConfigDao;

  public volatile TrainingSessionDaoImpl _trainingSessionDaoImpl;

  public volatile CourseResultDaoImpl _courseResultDaoImpl;

  public volatile ColumnsOfWordsConfigDaoImpl _columnsOfWordsConfigDaoImpl;

  public volatile SchulteTableConfigDaoImpl _mideLiaConfigDaoImpl;

  public volatile SpeedReadingDaoImpl _ralviLinDaoImpl;

  public volatile MistakeResultDaoImpl _mistakeResultDaoImpl;

  public volatile LineOfSightConfigDao _lineOfSightConfigDao;

  public volatile LineOfSightConfigDaoImpl _lineOfSightConfigDaoImpl;

  public volatile SchulteTableConfigDaoAccess _mideLiaConfigDaoAccess;

  public volatile TrainingDaoAccess _trainingDaoAccess;

  public volatile CourseResultDao _courseResultDao;

  public volatile TimeResultDaoImpl _timeResultDaoImpl;

  public volatile ResultSummaryDaoImpl _resultSummaryDaoImpl;

  /**
   * Room calls this while building the database; the returned helper opens the database under the
   * name given in the configuration.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives creation, opening and migration through a TrainingDatabaseCallback
    // that receives this database and the value 4. The two strings are the schema identity hashes
    // RoomOpenHelper checks when the file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new TrainingDatabaseCallback(this, 4), "cb1a7c5011082dc7d6ebeac639a6a52f", "be558d65cd39c475f751d2bad2d0f50f");
    // Under SupportSQLiteOpenHelper's rules a null name gives an in-memory database; any other
    // name selects the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite implementation sits behind
    // the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Room uses this tracker to tell observers, such as live queries, when one of the listed tables
   * changes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow tables or views are mapped back to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are thirteen names, matching the tables emptied in clearAllTables. A table missing
    // from this list would not trigger observer refreshes when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ScoreResult","TimeResult","SpeedResult","MistakeResult","CompositeResult","MideLiaConfig","LineOfSightConfig","FocusingOfAttentionConfig","CourseResult","MathematicsConfig","ColumnsOfWordsConfig","BlockOfWordsConfig","FlashOfWordsConfig");
  }

  /**
   * Removes all rows from every tracked table as one unit of work, then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    // The database is fetched before the transaction so the finally block can still use it for the
    // checkpoint and VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the RoomDatabase wrapper means all deletes commit together or not at all,
      // and tracked observers are refreshed afterwards.
      super.beginTransaction();
      // A DELETE with no WHERE clause removes every row but keeps the table and its schema.
      _db.execSQL("DELETE FROM `ScoreResult`");
      _db.execSQL("DELETE FROM `TimeResult`");
      _db.execSQL("DELETE FROM `SpeedResult`");
      _db.execSQL("DELETE FROM `MistakeResult`");
      _db.execSQL("DELETE FROM `CompositeResult`");
      _db.execSQL("DELETE FROM `MideLiaConfig`");
      _db.execSQL("DELETE FROM `LineOfSightConfig`");
      _db.execSQL("DELETE FROM `FocusingOfAttentionConfig`");
      _db.execSQL("DELETE FROM `CourseResult`");
      _db.execSQL("DELETE FROM `MathematicsConfig`");
      _db.execSQL("DELETE FROM `ColumnsOfWordsConfig`");
      _db.execSQL("DELETE FROM `BlockOfWordsConfig`");
      _db.execSQL("DELETE FROM `FlashOfWordsConfig`");
      // Without this mark endTransaction rolls back every delete, for example when one execSQL
      // throws partway through.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction is never left open.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file so VACUUM can reclaim the
      // freed pages. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. A transaction can still be open here when the
      // caller wrapped this call in an outer one, and the step is then skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds a FlashOfWordsConfigDaoImpl on the first call and returns the cached instance after
   * that.
   */
  @Override
  public ConfigDaoImpl configDaoImpl() {
    // Fast path: once the DAO exists, no lock is taken.
    if (_configDaoImpl != null) {
      return _configDaoImpl;
    } else {
      // Two threads can both see null above. The lock and the second check let only the first
      // create the DAO, and the other returns that same object.
      synchronized(this) {
        if(_configDaoImpl == null) {
          _configDaoImpl = new FlashOfWordsConfigDaoImpl(this);
        }
        return _configDaoImpl;
      }
    }
  }

  /**
   * Same lazy pattern: builds a ScoreResultDaoCache once and returns it. Since every accessor
   * shares the lock on this instance, a slow constructor delays first calls to the others.
   */
  @Override
  public ScoreResultDaoAdapter scoreResultDaoAdapter() {
    if (_scoreResultDaoAdapter != null) {
      return _scoreResultDaoAdapter;
    } else {
      synchronized(this) {
        if(_scoreResultDaoAdapter == null) {
          _scoreResultDaoAdapter = new ScoreResultDaoCache(this);
        }
        return _scoreResultDaoAdapter;
      }
    }
  }

  /**
   * Same lazy pattern; the object returned here is a MistakeResultDao created once with this
   * database.
   */
  @Override
  public SpeedResultDao speedResultDao() {
    if (_speedResultDao != null) {
      return _speedResultDao;
    } else {
      synchronized(this) {
        if(_speedResultDao == null) {
          _speedResultDao = new MistakeResultDao(this);
        }
        return _speedResultDao;
      }
    }
  }

  /**
   * Returns a ResultDao, created under the lock on first request, as the FlashOfWordsConfigDao.
   */
  @Override
  public FlashOfWordsConfigDao flashOfWordsConfigDao() {
    if (_flashOfWordsConfigDao != null) {
      return _flashOfWordsConfigDao;
    } else {
      synchronized(this) {
        if(_flashOfWordsConfigDao == null) {
          _flashOfWordsConfigDao = new ResultDao(this);
        }
        return _flashOfWordsConfigDao;
      }
    }
  }

  /**
   * Returns a TimeResultDao, created on first request, as the CompositeResultDao.
   */
  @Override
  public CompositeResultDao compositeResultDao() {
    if (_compositeResultDao != null) {
      return _compositeResultDao;
    } else {
      synchronized(this) {
        if(_compositeResultDao == null) {
          _compositeResultDao = new TimeResultDao(this);
        }
        return _compositeResultDao;
      }
    }
  }

  /**
   * Returns a BlockOfWordsConfigDao, created on first request, as the ColumnsOfWordsConfigDao.
   */
  @Override
  public ColumnsOfWordsConfigDao columnsOfWordsConfigDao() {
    if (_columnsOfWordsConfigDao != null) {
      return _columnsOfWordsConfigDao;
    } else {
      synchronized(this) {
        if(_columnsOfWordsConfigDao == null) {
          _columnsOfWordsConfigDao = new BlockOfWordsConfigDao(this);
        }
        return _columnsOfWordsConfigDao;
      }
    }
  }

  /**
   * Builds a SessionResultDaoImpl once and returns it as the TrainingSessionDaoImpl.
   */
  @Override
  public TrainingSessionDaoImpl trainingSessionDaoImpl() {
    if (_trainingSessionDaoImpl != null) {
      return _trainingSessionDaoImpl;
    } else {
      synchronized(this) {
        if(_trainingSessionDaoImpl == null) {
          _trainingSessionDaoImpl = new SessionResultDaoImpl(this);
        }
        return _trainingSessionDaoImpl;
      }
    }
  }

  /**
   * Builds a MathematicsConfigDaoImpl once and returns it as the CourseResultDaoImpl.
   */
  @Override
  public CourseResultDaoImpl courseResultDaoImpl() {
    if (_courseResultDaoImpl != null) {
      return _courseResultDaoImpl;
    } else {
      synchronized(this) {
        if(_courseResultDaoImpl == null) {
          _courseResultDaoImpl = new MathematicsConfigDaoImpl(this);
        }
        return _courseResultDaoImpl;
      }
    }
  }

  /**
   * Builds a BlockOfWordsConfigDaoImpl once and returns it as the ColumnsOfWordsConfigDaoImpl.
   */
  @Override
  public ColumnsOfWordsConfigDaoImpl columnsOfWordsConfigDaoImpl() {
    if (_columnsOfWordsConfigDaoImpl != null) {
      return _columnsOfWordsConfigDaoImpl;
    } else {
      synchronized(this) {
        if(_columnsOfWordsConfigDaoImpl == null) {
          _columnsOfWordsConfigDaoImpl = new BlockOfWordsConfigDaoImpl(this);
        }
        return _columnsOfWordsConfigDaoImpl;
      }
    }
  }

  /**
   * Builds a CompositeResultDaoAdapter once and caches it in _mideLiaConfigDaoImpl.
   */
  @Override
  public SchulteTableConfigDaoImpl mideLiaConfigDaoImpl() {
    if (_mideLiaConfigDaoImpl != null) {
      return _mideLiaConfigDaoImpl;
    } else {
      synchronized(this) {
        if(_mideLiaConfigDaoImpl == null) {
          _mideLiaConfigDaoImpl = new CompositeResultDaoAdapter(this);
        }
        return _mideLiaConfigDaoImpl;
      }
    }
  }

  /**
   * Builds a ReadingSessionDaoImpl once and caches it in _ralviLinDaoImpl.
   */
  @Override
  public SpeedReadingDaoImpl ralviLinDaoImpl() {
    if (_ralviLinDaoImpl != null) {
      return _ralviLinDaoImpl;
    } else {
      synchronized(this) {
        if(_ralviLinDaoImpl == null) {
          _ralviLinDaoImpl = new ReadingSessionDaoImpl(this);
        }
        return _ralviLinDaoImpl;
      }
    }
  }

  /**
   * Builds a SpeedResultDaoImpl once and returns it as the MistakeResultDaoImpl.
   */
  @Override
  public MistakeResultDaoImpl mistakeResultDaoImpl() {
    if (_mistakeResultDaoImpl != null) {
      return _mistakeResultDaoImpl;
    } else {
      synchronized(this) {
        if(_mistakeResultDaoImpl == null) {
          _mistakeResultDaoImpl = new SpeedResultDaoImpl(this);
        }
        return _mistakeResultDaoImpl;
      }
    }
  }

  /**
   * Returns a FocusingOfAttentionConfigDao, created on first request, as the LineOfSightConfigDao.
   */
  @Override
  public LineOfSightConfigDao lineOfSightConfigDao() {
    if (_lineOfSightConfigDao != null) {
      return _lineOfSightConfigDao;
    } else {
      synchronized(this) {
        if(_lineOfSightConfigDao == null) {
          _lineOfSightConfigDao = new FocusingOfAttentionConfigDao(this);
        }
        return _lineOfSightConfigDao;
      }
    }
  }

  /**
   * Returns a FocusingOfAttentionDaoImpl, created on first request, as the
   * LineOfSightConfigDaoImpl.
   */
  @Override
  public LineOfSightConfigDaoImpl lineOfSightConfigDaoImpl() {
    if (_lineOfSightConfigDaoImpl != null) {
      return _lineOfSightConfigDaoImpl;
    } else {
      synchronized(this) {
        if(_lineOfSightConfigDaoImpl == null) {
          _lineOfSightConfigDaoImpl = new FocusingOfAttentionDaoImpl(this);
        }
        return _lineOfSightConfigDaoImpl;
      }
    }
  }

  /**
   * Returns a SchulteTableConfigDao, created on first request, as the SchulteTableConfigDaoAccess.
   */
  @Override
  public SchulteTableConfigDaoAccess mideLiaConfigDaoAccess() {
    if (_mideLiaConfigDaoAccess != null) {
      return _mideLiaConfigDaoAccess;
    } else {
      synchronized(this) {
        if(_mideLiaConfigDaoAccess == null) {
          _mideLiaConfigDaoAccess = new SchulteTableConfigDao(this);
        }
        return _mideLiaConfigDaoAccess;
      }
    }
  }

  /**
   * Returns a TrainingConfigDaoImpl, created on first request, as the TrainingDaoAccess.
   */
  @Override
  public TrainingDaoAccess trainingDaoAccess() {
    if (_trainingDaoAccess != null) {
      return _trainingDaoAccess;
    } else {
      synchronized(this) {
        if(_trainingDaoAccess == null) {
          _trainingDaoAccess = new TrainingConfigDaoImpl(this);
        }
        return _trainingDaoAccess;
      }
    }
  }

  /**
   * Returns a MathematicsConfigDao, created on first request, as the CourseResultDao.
   */
  @Override
  public CourseResultDao courseResultDao() {
    if (_courseResultDao != null) {
      return _courseResultDao;
    } else {
      synchronized(this) {
        if(_courseResultDao == null) {
          _courseResultDao = new MathematicsConfigDao(this);
        }
        return _courseResultDao;
      }
    }
  }

  /**
   * Builds a CompositeResultDaoImpl once and returns it as the TimeResultDaoImpl.
   */
  @Override
  public TimeResultDaoImpl timeResultDaoImpl() {
    if (_timeResultDaoImpl != null) {
      return _timeResultDaoImpl;
    } else {
      synchronized(this) {
        if(_timeResultDaoImpl == null) {
          _timeResultDaoImpl = new CompositeResultDaoImpl(this);
        }
        return _timeResultDaoImpl;
      }
    }
  }

  /**
   * Builds a ScoreResultDaoImpl once and returns it as the ResultSummaryDaoImpl, using the same
   * double-checked locking.
   */
  @Override
  public ResultSummaryDaoImpl resultSummaryDaoImpl() {
    if (_resultSummaryDaoImpl != null) {
      return _resultSummaryDaoImpl;
    } else {
      synchronized(this) {
        if(_resultSummaryDaoImpl == null) {
          _resultSummaryDaoImpl = new ScoreResultDaoImpl(this);
        }
        return _resultSummaryDaoImpl;
      }
    }
  }
}
