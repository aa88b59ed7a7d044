/*
 * Writes an old-schema library into a SQLite file named "reader_database" and checks how
 * ReaderRepository moves it into the reader database. One test opens the app through its activity
 * and waits for the migration state, then runs the migration again directly. The others run it
 * directly with no old data and with an unknown schema version. rows reads the new database
 * through the ReaderDatabase found in Koin, which exists only once the app has started. tearDown
 * stops Koin after every test.
 */
package app.reader

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import com.aldario.ralvilin.reader.data.migration.UnsupportedLegacySchema
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The legacy library (old "reader_database", schema 3) migrated into the reader database by the app's ReaderRepository, once. */
@RunWith(RobolectricTestRunner::class)
class LegacyMigrationTest {
    /**
     * An empty rule launches nothing itself; it attaches to the activity started by
     * ActivityScenario so ReaderEntry can drive the screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Reads through ReaderDatabase's writable connection and flattens each row to its columns
     * joined by "|", with SQL NULL written as "null".
     */
    private fun rows(sql: String): List<String> = GlobalContext.get().get<ReaderDatabase>().openHelper.writableDatabase.query(sql).use { c ->
        buildList { while (c.moveToNext()) add((0 until c.columnCount).joinToString("|") { c.getString(it) ?: "null" }) }
    }

    /** Writes the old app's library: two books (one with its file, one whose file is gone), an author, two reading sessions. */
    private fun writeLegacyLibrary() {
        // Only book 1 gets a real file; book 2 has no FileLocation row at all.
        val book = File(context.filesDir, "books/walden.txt").apply { parentFile!!.mkdirs(); writeText("Chapter one.\n\nA placeholder paragraph.") }
        context.getDatabasePath("reader_database").parentFile!!.mkdirs()
        // Written with the platform's SQLiteDatabase rather than through the app, as a separate
        // file.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("reader_database"), null).use { db ->
            listOf(
                "CREATE TABLE BookInfo (id INTEGER PRIMARY KEY, title TEXT NOT NULL, description TEXT, format INTEGER NOT NULL, languages TEXT NOT NULL, offset INTEGER NOT NULL, progressPercentage INTEGER NOT NULL, addTimeInMillis INTEGER NOT NULL, openTimeInMillis INTEGER NOT NULL, isFavorite INTEGER NOT NULL)",
                "CREATE TABLE Author (id INTEGER PRIMARY KEY, name TEXT NOT NULL)",
                "CREATE TABLE AuthorToBook (authorId INTEGER NOT NULL, bookInfoId INTEGER NOT NULL)",
                "CREATE TABLE FileLocation (id INTEGER PRIMARY KEY, filePath TEXT NOT NULL, bookInfoId INTEGER NOT NULL)",
                "CREATE TABLE AssetLocation (id INTEGER PRIMARY KEY, assetPath TEXT NOT NULL, bookInfoId INTEGER NOT NULL)",
                "CREATE TABLE CoverInfo (id INTEGER PRIMARY KEY, filePath TEXT NOT NULL, bookInfoId INTEGER NOT NULL)",
                "CREATE TABLE SkuInfo (id TEXT PRIMARY KEY)",
                "CREATE TABLE SkuToBook (skuId TEXT NOT NULL, bookInfoId INTEGER NOT NULL)",
                "CREATE TABLE ReadingSession (id INTEGER PRIMARY KEY, bookInfoId INTEGER, readingMode INTEGER NOT NULL, duration INTEGER NOT NULL, averageSpeed INTEGER NOT NULL, timeInMillis INTEGER NOT NULL)",
            ).forEach(db::execSQL)
            // Book 1 is a favourite with format 3, offset 120 and progress 40. Book 2 has format 2
            // and two languages, "ru, en". The assertions below expect formats 3 and 2 as
            // plain_text and epub, and only "ru" as the first language tag.
            db.execSQL("INSERT INTO BookInfo VALUES (1, 'Walden', NULL, 3, 'en', 120, 40, 1000, 2000, 1), (2, 'Lost book', 'gone', 2, 'ru, en', 0, 0, 1500, 0, 0)")
            db.execSQL("INSERT INTO Author VALUES (7, 'H. D. Thoreau')")
            db.execSQL("INSERT INTO AuthorToBook VALUES (7, 1)")
            db.execSQL("INSERT INTO FileLocation VALUES (1, ?, 1)", arrayOf(book.path))
            // Session 2 has no book, so it must migrate without a publication.
            db.execSQL("INSERT INTO ReadingSession VALUES (1, 1, 2, 60000, 250, 3000), (2, NULL, 1, 30000, 200, 4000)")
            // Sets the schema version the migration checks; version 4 is rejected in the last
            // test.
            db.version = 3
        }
    }

    @Test
    fun openingTheReaderMigratesTheOldLibraryOnce() {
        writeLegacyLibrary()
        // The reader, opened in the app, runs the migration.
        ReaderEntry.notifications.setNotificationsEnabled(false)
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            ReaderEntry.openLibrary(compose)
            // Polls for up to 10 seconds in 20 ms steps, idling the main looper each time so work
            // posted there runs. If the state never appears, the assertion below fails.
            val end = System.currentTimeMillis() + 10_000
            while (ReaderRepository.getInstance(context).migrationState.value == null && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        val repository = ReaderRepository.getInstance(context)
        assertEquals(MigrationCompleted(1, 1), repository.migrationState.value)
        // Rows come in added_at_ms order, matching addTimeInMillis 1000 then 1500. Book 2 has no
        // author, so the left join gives null.
        assertEquals(listOf("Walden|plain_text|1|en|H. D. Thoreau", "Lost book|epub|0|ru|null"), rows(
            "SELECT p.title, p.format, p.favorite, l.language_tag, c.name FROM publication p LEFT JOIN publication_language l ON l.publication_id = p.id AND l.ordinal = 0 " +
                "LEFT JOIN contributor c ON c.publication_id = p.id ORDER BY p.added_at_ms",
        ))
        // Book 1 keeps its offset and percentage and becomes ready_to_publish; book 2, whose file
        // is gone, becomes recoverable_failure with zeros.
        assertEquals(listOf("1|ready_to_publish|120|40", "2|recoverable_failure|0|0"),
            rows("SELECT legacy_book_id, state, legacy_offset, legacy_progress_percentage FROM migration_job ORDER BY legacy_book_id"))
        // Only the session tied to book 1 gets a publication.
        assertEquals(listOf("1|1", "2|0"), rows("SELECT legacy_session_id, publication_id IS NOT NULL FROM legacy_reading_session ORDER BY legacy_session_id"))

        // Run once: a second run finds the marker and writes nothing.
        assertEquals(MigrationAlreadyCompleted, runBlocking { repository.runLegacyMigration() })
        // Still two jobs: the second run added none.
        assertEquals(2, rows("SELECT id FROM migration_job").size)
    }

    @Test
    fun noLegacyLibraryHasNothingToMigrate() {
        // With no old database file the result is NoLegacyData and no publication is written.
        assertEquals(NoLegacyData, runBlocking { ReaderRepository.getInstance(context).runLegacyMigration() })
        assertEquals(emptyList<String>(), rows("SELECT id FROM publication"))
    }

    @Test
    fun unknownLegacySchemaFailsAndStaysToRetry() {
        context.getDatabasePath("reader_database").parentFile!!.mkdirs()
        // An otherwise empty database whose only change is version 4.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("reader_database"), null).use { it.version = 4 }
        val repository = ReaderRepository.getInstance(context)

        // The exception carries the unsupported version number.
        assertEquals(4, assertThrows(UnsupportedLegacySchema::class.java) { runBlocking { repository.runLegacyMigration() } }.version)
        // completed stays false, so a later run will try the migration again.
        assertFalse(runBlocking { repository.loadAccountState() }.completed)
    }
}
