/*
 * Runs one schema step for a Room upgrade; the version pair is passed in, and a separate variant
 * number picks the SQL in migrate. Variants 0 to 3 only create a config table with its unique
 * index. Variant 4 also links a new config row to existing CompositeResult rows, variant 5
 * rebuilds ScoreResult, and variant 6 zeroes some scores. The default branch deletes speed results
 * above a threshold together with the rows linked to them.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import android.text.TextUtils;
import java.util.Arrays;

import androidx.room.migration.Migration;


import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SchemaMigration extends Migration {
    /**
     * Chooses the branch in migrate independently of the versions; any value outside 0 to 6 runs
     * the deletion branch.
     */
    public final int variant;

    public SchemaMigration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                db.execSQL("CREATE TABLE IF NOT EXISTS ConfigTemplate (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, configId INTEGER NOT NULL, exercise INTEGER NOT NULL, title TEXT NOT NULL, color INTEGER NOT NULL, `order` INTEGER NOT NULL)");
                // order is backquoted because ORDER is an SQL keyword.
                db.execSQL("CREATE UNIQUE INDEX index_ConfigTemplate_id ON ConfigTemplate (id, configId, exercise, title, `order`)");
                break;
            case 1:
                db.execSQL("CREATE TABLE IF NOT EXISTS `ColumnsOfWordsConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rowCount` INTEGER NOT NULL, `columnCount` INTEGER NOT NULL, `wordsPerItem` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX index_ColumnsOfWordsConfig_rowCount_columnCount_wordsPerItem_duration ON `ColumnsOfWordsConfig` (rowCount,columnCount,wordsPerItem,duration)");
                break;
            case 2:
                db.execSQL("CREATE TABLE IF NOT EXISTS `BlockOfWordsConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `duration` INTEGER NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX index_BlockOfWordsConfig_duration ON `BlockOfWordsConfig` (duration)");
                break;
            case 3:
                db.execSQL("CREATE TABLE IF NOT EXISTS `FlashOfWordsConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `duration` INTEGER NOT NULL, `fieldType` INTEGER NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX index_FlashOfWordsConfig_duration_fieldType ON `FlashOfWordsConfig` (duration, fieldType)");
                break;
            case 4: {
                db.execSQL("CREATE TABLE IF NOT EXISTS `RunningWordsConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mode` INTEGER NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX index_RunningWordsConfig_mode ON `RunningWordsConfig` (mode)");
                ArrayList<Integer> scoreResultIds = new ArrayList<>();
                // Collects the score results of trainingType 4; with none, no RunningWordsConfig
                // row is inserted and the table stays empty.
                Cursor cursor = db.query("SELECT id FROM ScoreResult WHERE trainingType = 4");
                if (cursor.moveToFirst()) {
                    do {
                        scoreResultIds.add(cursor.getInt(0));
                    } while (cursor.moveToNext());
                }

                cursor.close();
                if (!scoreResultIds.isEmpty()) {
                    ContentValues values = new ContentValues();
                    // The single config row gets mode 0, and every matched CompositeResult row is
                    // then pointed at its id; for example, ids 5 and 9 with config id 1 give
                    // UPDATE CompositeResult SET configId = 1 WHERE scoreResultId IN (5, 9).
                    values.put("mode", (Integer) 0);
                    // 2 = abort on conflict
                    long configId = db.insert("RunningWordsConfig", 2, values);
                    db.execSQL("UPDATE CompositeResult SET configId = " + configId
                            + " WHERE scoreResultId IN ("
                            + TextUtils.join(", ", scoreResultIds)
                            + ")");
                }
                break;
            }
            case 5:
                // rebuilds ScoreResult with `trainingType` renamed to `exercise`
                db.execSQL("CREATE TABLE `ScoreResultTemp` (\n`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n`exercise` INTEGER NOT NULL,\n`score` INTEGER NOT NULL,\n`timeInMillis` INTEGER NOT NULL\n)");
                // Each row is copied with its id, so ids referenced from CompositeResult still
                // match after the tables are swapped.
                db.execSQL("INSERT OR REPLACE INTO `ScoreResultTemp` (`id`, `exercise`, `score`, `timeInMillis`) SELECT `id`, `trainingType`, `score`, `timeInMillis` FROM `ScoreResult`");
                // Dropping the old table also drops its indexes, which is why the exercise index
                // is created after the rename.
                db.execSQL("DROP TABLE `ScoreResult`");
                db.execSQL("ALTER TABLE `ScoreResultTemp` RENAME TO `ScoreResult`");
                db.execSQL("CREATE INDEX `index_ScoreResult_exercise` ON `ScoreResult` (`exercise`)");
                break;
            case 6:
                // Joins the fixed list into IN (7, 13, 14, 15, 10); only the score column of those
                // rows changes, and the rows themselves stay.
                db.execSQL("UPDATE `ScoreResult` SET `score` = 0 WHERE `exercise` IN ("
                        + TextUtils.join(", ", Arrays.asList(7L, 13L, 14L, 15L, 10L))
                        + ")");
                break;
            default: {
                // drops speed results above 3000 together with their score and composite rows
                ArrayList<Long> speedResultIds = new ArrayList<>();
                // The comparison is strict, so a maxSpeed of exactly 3000 is kept.
                Cursor cursor = db.query("SELECT `id` FROM `SpeedResult` WHERE `maxSpeed` > 3000");
                if (cursor.moveToFirst()) {
                    do {
                        speedResultIds.add(cursor.getLong(0));
                    } while (cursor.moveToNext());
                }

                cursor.close();
                if (!speedResultIds.isEmpty()) {
                    ArrayList<Long> scoreResultIds = new ArrayList<>();
                    // The score ids must be read through CompositeResult before anything is
                    // deleted, because the speed ids are their only link to the score rows.
                    Cursor compositeCursor = db.query("SELECT `scoreResultId` FROM `CompositeResult` WHERE `speedResultId` IN ("
                            + TextUtils.join(", ", speedResultIds)
                            + ")");
                    if (compositeCursor.moveToFirst()) {
                        do {
                            scoreResultIds.add(compositeCursor.getLong(0));
                        } while (compositeCursor.moveToNext());
                    }

                    compositeCursor.close();
                    // The deletes use the lists gathered earlier rather than joins, so removing
                    // SpeedResult first does not lose the score ids needed for the next two
                    // statements.
                    db.execSQL("DELETE FROM `SpeedResult` WHERE `id` IN ("
                            + TextUtils.join(", ", speedResultIds)
                            + ")");
                    db.execSQL("DELETE FROM `ScoreResult` WHERE `id` IN ("
                            + TextUtils.join(", ", scoreResultIds)
                            + ")");
                    db.execSQL("DELETE FROM `CompositeResult` WHERE `scoreResultId` IN ("
                            + TextUtils.join(", ", scoreResultIds)
                            + ")");
                }
            }
        }
    }
}
