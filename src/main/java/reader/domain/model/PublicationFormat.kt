/*
 * Extension hints per format, all lowercase; no extension belongs to two formats.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

/** A book format the importer recognises, with the file extensions that hint at it. */
@Serializable
enum class PublicationFormat(val extensions: Set<String>) {
    EPUB(setOf("epub")),
    FB2(setOf("fb2")),
    /**
     * A bare .zip hints at zipped FB2.
     */
    FB2_ZIP(setOf("zip", "fb2zip")),
    PLAIN_TEXT(setOf("txt")),
    HTML(setOf("html", "htm", "xhtml")),
    DOCX(setOf("docx")),
    RTF(setOf("rtf")),
    ODT(setOf("odt")),
    SRT(setOf("srt")),
    PDF(setOf("pdf")),
    MOBI(setOf("mobi", "prc")),
    /**
     * A plain .azw is treated as AZW3 too.
     */
    AZW3(setOf("azw3", "azw")),
}
