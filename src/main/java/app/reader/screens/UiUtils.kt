/*
 * Resolves theme colour attributes to the raw colour ints that views need.
 */
package app.reader.screens

import android.content.Context
import android.util.TypedValue

object UiUtils {
    /** The colours the theme of [context] gives the attributes [attrs], in their order (0 if unset). */
    fun resolveColorAttrs(context: Context, vararg attrs: Int): List<Int> = attrs.map { attr ->
        val value = TypedValue()
        // A resource reference is looked up as a colour; a direct colour value is returned as it
        // is.
        if (!context.theme.resolveAttribute(attr, value, true)) 0
        else if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
