/*
 * Decides whether a document version string can be read for a publication format by comparing the
 * number it contains with a ceiling set for each format.
 */
package app.reader.chapters

import reader.domain.model.PublicationFormat

internal object DocumentVersionCheck {

	private val VERSION_PATTERN = Regex("""(?:ast|text)-v(\d+)""")

	fun isVersionSupported(format: PublicationFormat, documentVersion: String): Boolean {
		// Uses the first "ast-vN" or "text-vN" found anywhere in the string. With no match, or a
		// number too large for Int, the result is false. For example, "text-v3" on HTML passes.
		val versionNumber = VERSION_PATTERN.find(documentVersion)
			?.groupValues
			?.get(1)
			?.toIntOrNull()
			?: return false

		val maxSupported = when (format) {
			PublicationFormat.EPUB -> 6
			PublicationFormat.FB2, PublicationFormat.FBZ -> 6
			PublicationFormat.DOCX -> 1
			PublicationFormat.HTML -> 3
			PublicationFormat.SQLITE, PublicationFormat.DATABASE -> 6
			PublicationFormat.MD, PublicationFormat.MARKDOWN, PublicationFormat.TXT -> 2
			PublicationFormat.LRF -> return false
			PublicationFormat.MOBI -> 3
		}

		return versionNumber <= maxSupported
	}
}
