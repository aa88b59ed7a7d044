/*
 * Builds one lookup from publication format to parser, and getParser answers from it. Every
 * parser, built here or passed in, is wrapped in BoundedMetadataParser and keyed by that wrapper's
 * format. The EPUB and SRT parsers may be null and are then left out, so their formats return
 * null.
 */
package app.reader

import app.reader.document.ArchiveOpener
import document.ParserRegistry
import app.reader.document.PublicationParser
import docx.DocxPublicationParser
import app.fb2.Fb2Parser
import app.fb2.Fb2ZipParser
import app.html.HtmlPublicationParser
import mobi.MobiParser
import reader.domain.model.PublicationFormat
import app.coroutines3.OdtPublicationParser
import publication.parse.BoundedMetadataParser
import rtf.RtfParser
import app.txt.TxtDocumentParser

class PublicationParserRegistry(
    val archiveOpener: ArchiveOpener,
    epubParser: PublicationParser?,
    srtParser: PublicationParser?,
    pdfParser: PublicationParser,
) : ParserRegistry {
    /**
     * associateBy keeps the last parser for a repeated format, so an entry lower in this list
     * replaces an earlier one with the same format.
     */
    val formatRegistry = listOfNotNull(
        TxtDocumentParser(),
        Fb2Parser(),
        Fb2ZipParser(archiveOpener),
        DocxPublicationParser(archiveOpener),
        HtmlPublicationParser(archiveOpener),
        RtfParser(),
        OdtPublicationParser(archiveOpener),
        MobiParser(PublicationFormat.MOBI),
        MobiParser(PublicationFormat.AZW3),
        epubParser,
        srtParser,
        pdfParser,
    ).map { BoundedMetadataParser(it) }.associateBy { it.format }

    override fun getParser(format: PublicationFormat): PublicationParser? = formatRegistry[format]
}
