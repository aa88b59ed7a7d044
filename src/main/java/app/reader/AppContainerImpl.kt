package app.reader

import android.content.Context

/** The app's reader container: creates the parser registry once for the app. */
class AppContainerImpl(context: Context) : AppContainer {
    private val archiveOpener = ArchiveSourceLoader(context.cacheDir)

    override val parserRegistry = PublicationParserRegistry(
        archiveOpener = archiveOpener,
        epubParser = epub.EpubParser(archiveOpener),
        srtParser = srt.SrtParser(archiveOpener),
        pdfParser = PdfPublicationParser(context),
    )
}
