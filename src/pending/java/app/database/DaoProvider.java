/*
 * Supplies a data access object for the training database. Each provider holds the database and a
 * fixed index, and every invoke call builds a new object of the class that the index selects,
 * passing the database to its constructor. Indexes 0 to 17 each map to their own class, and any
 * other value, including a negative one, falls through to ResultDaoImpl. Nothing is cached here,
 * so repeated calls on one provider return separate objects.
 */
package app.database;

import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase_Impl;

import function.ActionLambdaSource;

import app.data.dao.ConfigTemplateDao;
import app.data.dao.ImportJobDao;
import app.data.dao.LegacyReadingDao;
import app.data.dao.ReadingProgressDao;
import app.data.dao.ResultDao2;
import app.data.dao.ResultDaoImpl;
import app.data.dao.ScoreResultDao;

import app.data.dao2.BlockOfWordsConfigDao;
import app.data.dao2.ColumnsOfWordsConfigDao;
import app.data.dao2.ConfigDaoBase;
import app.data.dao2.FlashOfWordsConfigDao;
import app.data.dao2.FocusingOfAttentionConfigDao;
import app.data.dao2.GreenDotConfigDao;
import app.data.dao2.LineOfSightConfigDao;
import app.data.dao2.MathematicsConfigDao;
import app.data.dao2.SolveRexConfigDao;
import app.data.dao2.WeldeVioConfigDao;
import app.data.dao2.RunningWordsConfigDao;
import app.data.dao2.MideLiaConfigDao;

public final class DaoProvider implements ActionLambdaSource {
    /**
     * Set at construction and never changed, so one provider always yields objects of the same
     * class.
     */
    public final int index;
    /**
     * Passed unchanged to the constructor of every object that invoke creates.
     */
    public final RoomTrainingDatabase_Impl database;

    public DaoProvider(RoomTrainingDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    /**
     * Returns Object, so callers cast the result to the class their index selects; a cast to the
     * wrong class fails only at run time, with ClassCastException.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            // The case numbers fix which class each index yields; renumbering them changes what
            // every existing provider returns.
            case 0: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new LegacyReadingDao(this.database);
            }
            case 1: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new ResultDao2(this.database);
            }
            case 2: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new ReadingProgressDao(this.database);
            }
            case 3: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new ScoreResultDao(this.database);
            }
            case 4: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new MideLiaConfigDao(this.database);
            }
            case 5: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new LineOfSightConfigDao(this.database);
            }
            case 6: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new RunningWordsConfigDao(this.database);
            }
            case 7: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new BlockOfWordsConfigDao(this.database);
            }
            case 8: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new ColumnsOfWordsConfigDao(this.database);
            }
            case 9: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new ConfigDaoBase(this.database);
            }
            case 10: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new FlashOfWordsConfigDao(this.database);
            }
            case 11: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new FocusingOfAttentionConfigDao(this.database);
            }
            case 12: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new GreenDotConfigDao(this.database);
            }
            case 13: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new MathematicsConfigDao(this.database);
            }
            case 14: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new WeldeVioConfigDao(this.database);
            }
            case 15: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new SolveRexConfigDao(this.database);
            }
            case 16: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new ConfigTemplateDao(this.database);
            }
            case 17: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new ImportJobDao(this.database);
            }
            // Covers 18 and every value outside 0 to 17, so a mistyped index yields a
            // ResultDaoImpl instead of failing.
            default: {
                int marker = RoomTrainingDatabase_Impl.initMarker;
                return new ResultDaoImpl(this.database);
            }
        }
    }
}
