package app.reader

import android.content.Context

/**
 * The app's reader container: creates the parser registry once for the app.
 * EPUB and SRT stay out of it: their parsers (epub.EpubParser, srt.SrtParser) don't implement
 * PublicationParser in this tree and are still pending.
 */
class AppContainerImpl(context: Context) : AppContainer {
    override val parserRegistry = PublicationParserRegistry(
        archiveOpener = ArchiveSourceLoader(context.cacheDir),
        epubParser = null,
        srtParser = null,
        pdfParser = PdfPublicationParser(context),
    )
}
