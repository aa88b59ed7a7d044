/*
 * Handles Html tags: when a tag named ContentHandlerReplacementTag opens, it puts an f_2 in place
 * of the XML reader's content handler, wrapping the old handler and the output.
 */
package i3

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

public class o_2 : Html.TagHandler {
    public override fun handleTag(isOpening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (xmlReader != null && output != null && isOpening && tag == "ContentHandlerReplacementTag") {
            val contentHandler = xmlReader.contentHandler
            xmlReader.contentHandler = f_2(contentHandler, output)
        }
    }
}
