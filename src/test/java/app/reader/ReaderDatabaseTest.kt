/*
 * Tests the Room database directly. A book written into its tables is read back through
 * PublicationRepository. A file reshaped to look like schema version 1 is upgraded to version 3
 * with its progress rows kept. Both tests use the instances the app registers in Koin, and Koin is
 * stopped after each test so the next one starts clean.
 */
package app.reader

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.data.PublicationDocumentEntity
import app.data.PublicationRepository
import app.manifest.PersistedPublicationDocument
import app.manifest.PersistedResourceManifestEntry
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import com.safonov.ralvilin.app.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationId
import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId

@RunWith(RobolectricTestRunner::class)
class ReaderDatabaseTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Resolved from Koin at each use, so it is the app's own instance; the migration test builds a
     * second one after closing this one.
     */
    private val database get() = GlobalContext.get().get<ReaderDatabase>()

    /**
     * The bare publication row both tests need; its title 'Row title' differs from the document's,
     * so the first test can tell which one the repository reports.
     */
    private fun addPublication(db: androidx.sqlite.db.SupportSQLiteDatabase) = db.execSQL(
        "INSERT INTO publication (id, title, format, document_version, added_at_ms, favorite, visibility) VALUES ('p1', 'Row title', 'plain_text', 'v1', 5, 0, 'visible')",
    )

    @Test
    fun storedBookIsReadBackThroughTheRepository() = runBlocking {
        val db = database.openHelper.writableDatabase
        // Opening the writable database creates or upgrades it, so the version here is the schema
        // the app ships.
        assertEquals(3, db.version)
        addPublication(db)
        db.execSQL("INSERT INTO publication_language (publication_id, ordinal, language_tag) VALUES ('p1', 0, 'en')")
        val document = PersistedPublicationDocument(
            metadata = PublicationMetadata(title = "Stored title", format = PublicationFormat.PLAIN_TEXT, languageTags = listOf("en")),
            documentVersion = "v1",
            windows = emptyList(),
            resourceManifest = listOf(PersistedResourceManifestEntry(ResourceId("r1"))),
        )
        // The dao stores the document holding metadata, windows and resource manifest; the asserts
        // below expect the title and resource ids to come from it, not from the row.
        database.publicationDocumentDao().insert(PublicationDocumentEntity("p1", 1, "", "text"), document)
        db.execSQL("INSERT INTO reading_progress (publication_id, session_scope, resource_id, total_progression, updated_at_ms) VALUES ('p1', 'page', 'r1', 0.25, 9)")

        val repository = GlobalContext.get().get<PublicationRepository>()
        val publication = repository.getPublication(PublicationId("p1"))!!
        assertEquals("Stored title", publication.metadata.title)
        assertEquals(listOf(ResourceId("r1")), publication.resourceIds)
        // The repository gave the book a cover placeholder style and wrote it back to its document.
        assertEquals(publication.metadata.coverPlaceholderStyle, database.publicationDocumentDao().getDocument("p1")!!.metadata.coverPlaceholderStyle)
        assertEquals(listOf(PublicationId("p1")), repository.observePublications().first().map { it.id })
        // Progress is looked up by publication and session scope; 'page' matches the row inserted
        // above, and the delta 0.0 demands exactly 0.25.
        assertEquals(0.25, repository.findReadingProgress(PublicationId("p1"), "page")!!.locator.totalProgression!!, 0.0)
    }

    @Test
    fun version1DatabaseIsMigratedTo3KeepingProgress() {
        val app = ApplicationProvider.getApplicationContext<App>()
        database.openHelper.writableDatabase.let(::addPublication)
        // Room is closed so the file can be rewritten through plain SQLite without a second open
        // connection.
        database.close()
        SQLiteDatabase.openDatabase(app.getDatabasePath("reader_library_database").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // Dropping the chunk table and the header column, then setting the version to 1, gives
            // the file the shape the 1→2 step starts from.
            it.execSQL("DROP TABLE publication_content_chunk")
            it.execSQL("ALTER TABLE publication_document DROP COLUMN header_json")
            // A progress row with no total_progression; its updated_at_ms of 7 is read back after
            // the upgrade.
            it.execSQL("INSERT INTO reading_progress (publication_id, session_scope, resource_id, updated_at_ms) VALUES ('p1', 'rsvp', 'r1', 7)")
            it.version = 1
        }
        // A fresh builder on the same file name, so opening it must upgrade from version 1.
        val reopened = androidx.room.Room.databaseBuilder(app, ReaderDatabase::class.java, "reader_library_database").build()
        val db = reopened.openHelper.writableDatabase
        assertEquals(3, db.version)
        // The rsvp row survived the upgrade with its timestamp 7.
        db.query("SELECT updated_at_ms FROM reading_progress WHERE session_scope = 'rsvp'").use { assertEquals(true, it.moveToFirst()); assertEquals(7L, it.getLong(0)) }
        // 1→2 put back the document header column and the content chunk table.
        db.query("SELECT header_json FROM publication_document").close()
        // Each query throws if its table or column is missing, so running and closing it is the
        // whole check.
        db.query("SELECT payload FROM publication_content_chunk").close()
        reopened.close()
    }
}
