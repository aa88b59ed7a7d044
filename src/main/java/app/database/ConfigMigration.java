/*
 * Moves stored results onto new per-exercise config tables during schema upgrades, with one class
 * covering four version steps picked by an integer variant. The constructor maps the variant to a
 * start and end version and to a single long value. migrate later reads the same variant to choose
 * its SQL and uses that long value as a column value or a query filter. Variants 0 and 1 create a
 * config table and add CompositeResult rows, variant 2 points existing CompositeResult rows at a
 * new config, and variant 3 copies part of CourseResult into ExerciseSetResult and rebuilds
 * CourseResult.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import android.text.TextUtils;

import app.defaults.BackoffDefaults;
import app.defaults.CountDefaults;
import app.defaults.DelayDefaults;
import app.defaults.Defaults;

import androidx.room.migration.Migration;


import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ConfigMigration extends Migration {
    /**
     * Selects both the version step and the branch in migrate; only 0 to 3 have a meaning, and the
     * constructor's default branch is the variant 0 case while migrate's default branch is the
     * variant 3 case.
     */
    public final int variant;
    /**
     * Holds the value migrate writes or filters on: the delay column for variants 0 and 1, the
     * duration column for variant 2, and the courseType filter for variant 3.
     */
    public final long delay;

    public ConfigMigration(int variant) {
        // Nested ternaries give the version pair: variant 1 is 11 to 12, 2 is 4 to 5, 3 is 9 to
        // 10, and anything else, such as 0, is 10 to 11; the super call must come first, so the
        // pair cannot be set inside the switch below.
        super(variant == 1 ? 11 : variant == 2 ? 4 : variant == 3 ? 9 : 10,
                variant == 1 ? 12 : variant == 2 ? 5 : variant == 3 ? 10 : 11);
        this.variant = variant;
        switch (variant) {
            case 1: {
                CountDefaults counts = Defaults.counts;
                Defaults.pauses.getClass();
                // Variant 1 takes the DelayDefaults value as it stands when the object is
                // constructed, and that value is written into SolveRexConfig.
                this.delay = DelayDefaults.defaultDelay;
                return;
            }
            case 2:
                // Becomes the duration of the single GreenDotConfig row that variant 2 creates.
                this.delay = 300000L;
                return;
            case 3:
                // Not a delay in this case: migrate's variant 3 branch concatenates it into the
                // query as the CourseResult courseType to copy.
                this.delay = 3L;
                return;
            default: {
                CountDefaults counts = Defaults.counts;
                Defaults.backoffs.getClass();
                // Variant 0 takes the BackoffDefaults value, which is written into WeldeVioConfig.
                this.delay = BackoffDefaults.defaultDelay;
            }
        }
    }

    /**
     * Each branch first creates its tables so the later inserts and updates have targets, then
     * reads existing rows and moves or links them.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0: {
                db.execSQL("CREATE TABLE IF NOT EXISTS `WeldeVioConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delay` INTEGER NOT NULL)");
                // The unique index allows one config row per delay value, and this branch inserts
                // at most one row.
                db.execSQL("CREATE UNIQUE INDEX index_WeldeVioConfig_delay ON `WeldeVioConfig` (delay)");
                ArrayList<Integer> scoreResultIds = new ArrayList<>();
                // Collects the ids of every score result for exercise 11; an empty cursor makes
                // moveToFirst return false, so the list stays empty and all inserts are skipped.
                Cursor cursor = db.query("SELECT id FROM ScoreResult WHERE exercise = 11");
                if (cursor.moveToFirst()) {
                    do {
                        scoreResultIds.add(cursor.getInt(0));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                // Without matching results no config row is created, so the new table stays empty.
                if (!scoreResultIds.isEmpty()) {
                    ContentValues configValues = new ContentValues();
                    configValues.put("delay", (Long) this.delay);
                    // 2 = abort on conflict
                    long configId = db.insert("WeldeVioConfig", 2, configValues);
                    // One ContentValues is reused across iterations; each put overwrites the same
                    // five keys, so no value carries over from one row to the next.
                    ContentValues resultValues = new ContentValues();
                    for (Integer scoreResultId : scoreResultIds) {
                        resultValues.put("scoreResultId", (Integer) scoreResultId.intValue());
                        resultValues.put("configId", (Long) configId);
                        // Every row this branch adds has its speed, time and mistake links written
                        // as 0.
                        resultValues.put("speedResultId", (Integer) 0);
                        resultValues.put("timeResultId", (Integer) 0);
                        resultValues.put("mistakeResultId", (Integer) 0);
                        db.insert("CompositeResult", 2, resultValues);
                    }
                }
                break;
            }
            case 1: {
                db.execSQL("CREATE TABLE IF NOT EXISTS `SolveRexConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delay` INTEGER NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX index_SolveRexConfig_delay ON `SolveRexConfig` (delay)");
                ArrayList<Integer> scoreResultIds = new ArrayList<>();
                // Same steps as variant 0, but for exercise 2, writing into SolveRexConfig with
                // the DelayDefaults value.
                Cursor cursor = db.query("SELECT id FROM ScoreResult WHERE exercise = 2");
                if (cursor.moveToFirst()) {
                    do {
                        scoreResultIds.add(cursor.getInt(0));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                if (!scoreResultIds.isEmpty()) {
                    ContentValues configValues = new ContentValues();
                    configValues.put("delay", (Long) this.delay);
                    long configId = db.insert("SolveRexConfig", 2, configValues);
                    ContentValues resultValues = new ContentValues();
                    for (Integer scoreResultId : scoreResultIds) {
                        resultValues.put("scoreResultId", (Integer) scoreResultId.intValue());
                        resultValues.put("configId", (Long) configId);
                        resultValues.put("speedResultId", (Integer) 0);
                        resultValues.put("timeResultId", (Integer) 0);
                        resultValues.put("mistakeResultId", (Integer) 0);
                        db.insert("CompositeResult", 2, resultValues);
                    }
                }
                break;
            }
            case 2: {
                db.execSQL("CREATE TABLE IF NOT EXISTS `GreenDotConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `duration` INTEGER NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX index_GreenDotConfig_duration ON `GreenDotConfig` (duration)");
                ArrayList<Integer> scoreResultIds = new ArrayList<>();
                // This step runs at version 4, before ScoreResult's trainingType column is renamed
                // to exercise, so it filters on trainingType.
                Cursor cursor = db.query("SELECT id FROM ScoreResult WHERE trainingType = 7");
                if (cursor.moveToFirst()) {
                    do {
                        scoreResultIds.add(cursor.getInt(0));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                // Unlike variants 0 and 1, the CompositeResult rows already exist here and are
                // only repointed at the new config.
                if (!scoreResultIds.isEmpty()) {
                    ContentValues values = new ContentValues();
                    values.put("duration", (Long) this.delay);
                    long configId = db.insert("GreenDotConfig", 2, values);
                    // The ids are joined into an IN list; for example, ids 3 and 8 with new config
                    // id 1 give UPDATE CompositeResult SET configId = 1 WHERE scoreResultId IN (3,
                    // 8).
                    db.execSQL("UPDATE CompositeResult SET configId = " + configId
                            + " WHERE scoreResultId IN ("
                            + TextUtils.join(", ", scoreResultIds)
                            + ")");
                }
                break;
            }
            default: {
                // Variant 3 creates CourseToExerciseSetResult empty; only ExerciseSetResult
                // receives copied rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CourseToExerciseSetResult` (`exerciseSetResultId` INTEGER PRIMARY KEY NOT NULL, `courseResultId` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseSetResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exerciseSetId` INTEGER NOT NULL, `timeInMillis` INTEGER NOT NULL, `exerciseResultIds` TEXT NOT NULL, `score` INTEGER NOT NULL)");
                // With delay 3 this reads the CourseResult rows where courseType = 3; the column
                // order id, score, timeInMillis, trainingResultIds fixes the indexes 0 to 3 read
                // below.
                Cursor cursor = db.query("SELECT id,score,timeInMillis,trainingResultIds FROM CourseResult WHERE courseType = "
                        + this.delay);
                if (cursor.moveToFirst()) {
                    do {
                        ContentValues values = new ContentValues();
                        // Each copy keeps its CourseResult id, and the replace-on-conflict insert
                        // overwrites any ExerciseSetResult row already holding that id.
                        values.put("id", (Long) cursor.getLong(0));
                        // Every copied row gets the same exerciseSetId, 1001.
                        values.put("exerciseSetId", (Long) 1001L);
                        values.put("timeInMillis", (Long) cursor.getLong(2));
                        values.put("exerciseResultIds", cursor.getString(3));
                        values.put("score", (Integer) cursor.getInt(1));
                        // 5 = replace on conflict
                        db.insert("ExerciseSetResult", 5, values);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                // Dropping removes every CourseResult row, including other course types; only
                // courseType 3 rows survive, as copies in ExerciseSetResult, and the recreated
                // table starts empty without the courseType and trainingResultIds columns.
                db.execSQL("DROP TABLE `CourseResult`");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CourseResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeInMillis` INTEGER NOT NULL, `score` INTEGER NOT NULL)");
            }
        }
    }
}
