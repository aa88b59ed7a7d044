/*
 * Singleton function object returning each DocumentBlock's plainText() result as a String.
 */
package app.reader

import app.reader.model.DocumentBlock

object PlainTextMapper : (DocumentBlock) -> String {
    override fun invoke(identified: DocumentBlock): String {
        return identified.plainText()
    }
}
