package app.reader

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import app.data.PublicationRepository
import app.markers.PersistCompletion
import app.reader.prefs.ReaderSettingsRepository
import reader.domain.model.ReadingProgress

/** The app's reader container: creates the parser registry once for the app. */
class AppContainerImpl(context: Context, publicationRepository: PublicationRepository) : AppContainer {
    private val archiveOpener = ArchiveSourceLoader(context.cacheDir)

    override val parserRegistry = PublicationParserRegistry(
        archiveOpener = archiveOpener,
        epubParser = epub.EpubParser(archiveOpener),
        srtParser = srt.SrtParser(archiveOpener),
        pdfParser = PdfPublicationParser(context),
    )

    // part readercore: the reading session's settings and saved positions
    /** The reader settings, in the app's reader DataStore. */
    val readerPreferences = ReaderSettingsRepository(context.readerDataStore, null)

    /** Where reading positions are saved and read back. */
    val locatorStore = publicationRepository

    /** A bundled book's position is saved only while the stored edition is the one being read. */
    suspend fun saveBundledLocator(progress: ReadingProgress, version: String) {
        if (locatorStore.getPublication(progress.locator.publicationId)?.documentVersion == version) locatorStore.save(progress)
    }

    override suspend fun persistCompletion(completion: PersistCompletion) {
        readerPreferences.updateReaderSettings { it.copy(completedReaderGuidanceIds = it.completedReaderGuidanceIds + completion.id.value) }
    }
}

private val Context.readerDataStore by preferencesDataStore(name = "reader_preferences")
