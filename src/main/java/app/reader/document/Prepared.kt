/*
 * A ParseResult variant that holds a publication format and a ByteReader source.
 */
package app.reader.document

import reader.domain.model.PublicationFormat

data class Prepared(
    val format: PublicationFormat,
    val source: ByteReader,
) : ParseResult
