package app.reader.screens

import android.content.Context

object UiUtils {
    /** The colours the theme gives the attributes, in the order asked. */
    fun resolveColorAttrs(context: Context, vararg attrs: Int): List<Int> {
        val values = context.obtainStyledAttributes(attrs)
        return try { attrs.indices.map { values.getColor(it, 0) } } finally { values.recycle() }
    }
}
