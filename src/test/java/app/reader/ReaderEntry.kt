/*
 * Shared steps for the reader tests, kept in one object. NotificationsOff turns notifications off
 * before the activity starts, and openLibrary taps through the resulting prompt into the library.
 * storeTextBook stores a book straight into the database as an import would leave it, and pick
 * answers the system picker with a file. fb2 and epub build those book files in memory. Every
 * helper except NotificationsOff works on the running app through Koin's global context and
 * Robolectric shadows, so it must be called after the activity has started.
 */
package app.reader

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import app.data.PublicationDocumentEntity
import app.manifest.PersistedPublicationDocument
import app.manifest.PersistedResourceManifestEntry
import app.reader.document.ChunkEmitter
import app.reader.document.ContentWindow
import app.reader.document.ParseRequest
import app.reader.document.StorageKey
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import publication.parse.ByteArraySource
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationId
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** The reader's way in from the app's start: its notifications prompt, shown when the reminders can't notify. */
object ReaderEntry {
    /**
     * A getter, so each use reads the notification manager shadow of the current test's
     * application.
     */
    val notifications get() = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))

    /** Before the app starts: notifications are off, so the prompt shows on start. */
    class NotificationsOff : ExternalResource() {
        // Runs before the compose rule inside the tests' chains, so the app starts with
        // notifications disabled and shows its prompt.
        override fun before() = notifications.setNotificationsEnabled(false)
    }

    /** The prompt's enable, with notifications allowed meanwhile, opens the library. */
    fun openLibrary(compose: ComposeTestRule) {
        // The prompt appears some time after the start, so the main looper is idled at each poll
        // until it is composed.
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("Turn on notifications").fetchSemanticsNodes().isNotEmpty()
        }
        // Allowed before the click, so the prompt's enable finds notifications on and goes on to
        // the library.
        notifications.setNotificationsEnabled(true)
        compose.onNodeWithText("Turn on notifications").performClick()
        compose.waitForIdle()
    }

    /** A text of two pages at the default text size: an opening line, twelve paragraphs and closing words. */
    val TWO_PAGES = "Opening line\n\n" + (1..12).joinToString("\n\n") { "Paragraph $it of the first part, with words enough to fill a page." } +
        "\n\nClosing words here."

    /**
     * A text book parsed by the app's registry and stored as "p1", as an import leaves it: its row
     * and, unless [document] is false, its document. Returns its title and the document's insertion.
     */
    fun storeTextBook(text: String, document: Boolean = true): Pair<String, () -> Unit> = runBlocking {
        // The parser comes from the app's own registry, so the book is parsed exactly as an import
        // would parse it.
        val container = GlobalContext.get().get<AppContainer>() as AppContainerImpl
        val parser = container.parserRegistry.getParser(PublicationFormat.PLAIN_TEXT)!!
        val windows = mutableListOf<ContentWindow>()
        // The parser streams content windows through the emitter; they are collected here to be
        // stored with the document.
        val parsed = parser.parse(
            ParseRequest(PublicationId("p1"), parser.format, StorageKey("books/book.txt")),
            ByteArraySource(text.toByteArray()),
            ChunkEmitter { windows += it },
        )
        val database = GlobalContext.get().get<ReaderDatabase>()
        // Bound arguments carry the parsed title and version into the SQL; the id is always "p1",
        // so a test stores one such book.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO publication (id, title, format, document_version, added_at_ms, favorite, visibility) VALUES (?, ?, 'plain_text', ?, 5, 0, 'visible')",
            arrayOf("p1", parsed.metadata.title, parsed.documentVersion),
        )
        // Deferred, so a test can leave the document out, see opening fail, then store it and
        // retry.
        val insert = {
            runBlocking {
                database.publicationDocumentDao().insert(
                    PublicationDocumentEntity("p1", 1, "", ""),
                    PersistedPublicationDocument(metadata = parsed.metadata, documentVersion = parsed.documentVersion, windows = windows,
                        resourceManifest = parsed.resourceIds.map { PersistedResourceManifestEntry(it) }),
                )
            }
        }
        if (document) insert()
        parsed.metadata.title to { insert() }
    }

    /** The library's add button, answered by the system picker with the file [name] holding [bytes]. */
    fun pick(compose: AndroidComposeTestRule<*, out SingleActivity>, name: String, bytes: ByteArray) {
        // The add button should start the system picker for a result, which the shadow activity
        // records.
        compose.onNodeWithContentDescription("Add a book").performClick()
        compose.waitForIdle()
        // The intent the screen started is taken from the shadow, and its action must be
        // GET_CONTENT.
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The file is written to the activity's cache directory and handed back as a file Uri for
        // the import to read.
        val file = File(compose.activity.cacheDir, name).apply { writeBytes(bytes) }
        // Delivered on the UI thread as RESULT_OK, so the screen's result callback runs as it
        // would after a real pick.
        compose.runOnUiThread {
            shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    /** An FB2 book: its title, its chapters (title to text) and, when given, a PNG cover. */
    fun fb2(title: String, chapters: List<Pair<String, String>>, cover: ByteArray? = null): ByteArray = buildString {
        // The XLink namespace is bound to the prefix l, which the cover's href uses.
        append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><FictionBook xmlns=\"http://www.gribuser.ru/xml/fictionbook/2.0\" xmlns:l=\"http://www.w3.org/1999/xlink\">")
        append("<description><title-info><book-title>$title</book-title><lang>en</lang>")
        // The cover page points at "#cover.png", the id of the binary appended after the body.
        if (cover != null) append("<coverpage><image l:href=\"#cover.png\"/></coverpage>")
        append("</title-info></description><body>")
        chapters.forEach { (name, text) -> append("<section><title><p>$name</p></title><p>$text</p></section>") }
        append("</body>")
        // The PNG bytes are embedded as base64 text, the form FB2 keeps binaries in.
        if (cover != null) append("<binary id=\"cover.png\" content-type=\"image/png\">${Base64.getEncoder().encodeToString(cover)}</binary>")
        append("</FictionBook>")
    }.toByteArray()

    /** An EPUB 3 book: its title, one chapter of [text] and a PNG cover, the manifest's cover-image item. */
    fun epub(title: String, text: String, cover: ByteArray): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            listOf(
                "mimetype" to "application/epub+zip".toByteArray(),
                "META-INF/container.xml" to ("<?xml version=\"1.0\"?><container xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles>" +
                    "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>").toByteArray(),
                "OEBPS/content.opf" to ("<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"uid\">" +
                    "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:identifier id=\"uid\">urn:uuid:$title</dc:identifier><dc:title>$title</dc:title></metadata>" +
                    "<manifest><item id=\"c1\" href=\"one.xhtml\" media-type=\"application/xhtml+xml\"/>" +
                    "<item id=\"art\" href=\"images/art.png\" media-type=\"image/png\" properties=\"cover-image\"/></manifest>" +
                    "<spine><itemref idref=\"c1\"/></spine></package>").toByteArray(),
                "OEBPS/one.xhtml" to "<html><body><p>$text</p></body></html>".toByteArray(),
                "OEBPS/images/art.png" to cover,
            ).forEach { (name, bytes) ->
                zip.putNextEntry(ZipEntry(name).apply {
                    // The mimetype is stored first and uncompressed, as EPUB asks.
                    if (name == "mimetype") { method = ZipEntry.STORED; size = bytes.size.toLong(); crc = CRC32().apply { update(bytes) }.value }
                })
                // Entries are written in list order, so mimetype is the archive's first entry. For
                // that stored entry, ZipOutputStream checks the size and CRC set above against the
                // bytes written here.
                zip.write(bytes)
                zip.closeEntry()
            }
        }
    }.toByteArray()
}
