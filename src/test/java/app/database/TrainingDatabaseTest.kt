/*
 * Checks the training Room database from the app's Koin graph. One test opens it fresh at version
 * 15 with a CustomTraining table. The other rolls the file back to a version 12 shape with raw
 * SQLite, restarts Koin so a new database instance opens the same file, and checks that migration
 * to 15 restores the dropped tables, adds the wasRewarded column and keeps old score rows.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import com.safonov.ralvilin.app.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrainingDatabaseTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Resolved anew on each call, so after Koin restarts it returns the new graph's instance.
     */
    private fun database() = GlobalContext.get().get<RoomTrainingDatabase>()

    @Test
    fun trainingDatabaseOpensFromTheAppGraphAtVersion15() {
        val db = database().openHelper.writableDatabase
        assertEquals(15, db.version)
        // moveToFirst is true only if sqlite_master has a CustomTraining entry.
        db.query("SELECT name FROM sqlite_master WHERE name = 'CustomTraining'").use { assertTrue(it.moveToFirst()) }
    }

    @Test
    fun version12DatabaseIsMigratedTo15() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Opening creates the database file at the current version, so the raw edits below have a
        // file to work on.
        database().openHelper.writableDatabase
        // The Room instance is closed so the raw connection below is the only one writing the
        // file.
        database().close()
        val file = app.getDatabasePath("trainings_database")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE ConfigTemplate")
            it.execSQL("DROP TABLE CustomTraining")
            it.execSQL("INSERT INTO ScoreResult (score, timeInMillis, exercise) VALUES (17, 1000, 1)")
            // Setting the version to 12 makes the next Room open run the migrations from 12.
            it.version = 12
        }
        stopKoin()
        // Koin is restarted with the app's own modules, so the database is rebuilt and opened as
        // the app would do it.
        startKoin { androidContext(app); modules(app.modules) }
        val db = database().openHelper.writableDatabase
        assertEquals(15, db.version)
        db.execSQL("INSERT INTO CustomTraining (id, entries, title, icon, iconColor) VALUES (7, '[]', 'mine', 0, 0)")
        // A row inserted without wasRewarded reads back 0, so the migration's column has a default
        // of 0.
        db.query("SELECT wasRewarded FROM CustomTraining WHERE id = 7").use { assertTrue(it.moveToFirst()); assertEquals(0, it.getInt(0)) }
        // ConfigTemplate exists again and is empty.
        db.query("SELECT COUNT(*) FROM ConfigTemplate").use { assertTrue(it.moveToFirst()); assertEquals(0, it.getInt(0)) }
        // The score row written before migration is still there with its score of 17.
        db.query("SELECT score FROM ScoreResult").use { assertTrue(it.moveToFirst()); assertEquals(17, it.getInt(0)) }
    }
}
