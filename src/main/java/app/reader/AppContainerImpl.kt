/*
 * Builds the reader's app-wide services once. A shared archive loader feeds the EPUB and SRT
 * parsers of the parser registry. That registry, the picked-document access and the import
 * repository together make up the book importer. It also keeps a counter of library-changing
 * imports, the reader settings in a DataStore and the position store, which is simply the
 * publication repository passed in.
 */
package app.reader

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import app.data.PublicationImportRepository
import app.data.PublicationRepository
import app.markers.PersistCompletion
import app.reader.prefs.ReaderSettingsRepository
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import java.io.File
import reader.domain.model.ReadingProgress

/** The app's reader container: creates the parser registry and the book import once for the app. */
class AppContainerImpl(
    val context: Context,
    database: ReaderDatabase,
    publicationRepository: PublicationRepository,
) : AppContainer {
    /**
     * One loader over the app's cache directory, shared by the registry and by its EPUB and SRT
     * parsers.
     */
    private val archiveOpener = ArchiveSourceLoader(context.cacheDir)

    override val parserRegistry = PublicationParserRegistry(
        archiveOpener = archiveOpener,
        epubParser = epub.EpubParser(archiveOpener),
        srtParser = srt.SrtParser(archiveOpener),
        pdfParser = PdfPublicationParser(context),
    )

    /**
     * The same instance is handed to the importer, so picked documents are opened through one
     * place.
     */
    val safDocuments = SafDocuments(context)

    /** Imports a picked document into the reader database and the managed copies under files/reader. */
    internal val durableImport = BookImporter(
        root = File(context.filesDir, "reader"),
        safDocuments = safDocuments,
        parserAdapter = parserRegistry,
        importRepository = PublicationImportRepository(database),
        publicationRepository = publicationRepository,
        clock = ReaderTelemetry.CLOCK,
    )

    /** Counts the imports that added a book, so the library knows when to reload. */
    var libraryVersion = 0
        private set

    /**
     * The only writer of libraryVersion; each call raises it by one, e.g. from 4 to 5.
     */
    fun bumpVersion() {
        libraryVersion++
    }

    // part readercore: the reading session's settings and saved positions
    /** The reader settings, in the app's reader DataStore. */
    val readerPreferences = ReaderSettingsRepository(context.readerDataStore, null)

    /** Where reading positions are saved and read back. */
    val locatorStore = publicationRepository

    /** A bundled book's position is saved only while the stored edition is the one being read. */
    suspend fun saveBundledLocator(progress: ReadingProgress, version: String) {
        // A missing publication gives null, which never equals the version string, so nothing is
        // saved for it.
        if (locatorStore.getPublication(progress.locator.publicationId)?.documentVersion == version) locatorStore.save(progress)
    }

    override suspend fun persistCompletion(completion: PersistCompletion) {
        // Reads the stored settings and writes them back with this guidance id added to the
        // completed ids.
        readerPreferences.updateReaderSettings { it.copy(completedReaderGuidanceIds = it.completedReaderGuidanceIds + completion.id.value) }
    }
}

/**
 * As a top-level delegate it gives one DataStore for this name across the process.
 */
private val Context.readerDataStore by preferencesDataStore(name = "reader_preferences")
