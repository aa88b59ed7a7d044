package app.reader

import android.content.Context

/** The app's reader container: creates the parser registry once for the app. */
class AppContainerImpl(context: Context) : AppContainer {
    override val parserRegistry = PublicationParserRegistry(
        archiveOpener = ArchiveSourceLoader(context.cacheDir),
        epubParser = epub.EpubParser(ArchiveSourceLoader(context.cacheDir)),
        srtParser = srt.SrtParser(ArchiveSourceLoader(context.cacheDir)),
        pdfParser = PdfPublicationParser(context),
    )
}
