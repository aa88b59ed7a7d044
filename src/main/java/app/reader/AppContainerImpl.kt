package app.reader

import android.content.Context
import app.data.PublicationImportRepository
import app.data.PublicationRepository
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import java.io.File

/** The app's reader container: creates the parser registry and the book import once for the app. */
class AppContainerImpl(
    val context: Context,
    database: ReaderDatabase,
    publicationRepository: PublicationRepository,
) : AppContainer {
    private val archiveOpener = ArchiveSourceLoader(context.cacheDir)

    override val parserRegistry = PublicationParserRegistry(
        archiveOpener = archiveOpener,
        epubParser = epub.EpubParser(archiveOpener),
        srtParser = srt.SrtParser(archiveOpener),
        pdfParser = PdfPublicationParser(context),
    )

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

    fun bumpVersion() {
        libraryVersion++
    }
}
