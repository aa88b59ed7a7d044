/*
 * Turns a charset name into a Charset by way of two alias maps, trying the primary map before the
 * secondary one.
 */
package app.charset2

import app.charset.CharsetProvider
import app.charsets.CharsetAliases
import java.nio.charset.Charset
import java.util.Locale

object CharsetLookup {

    val lazyAliases = lazy(CharsetProvider(4))

    init {
        // These lazies are created but not kept.
        lazy(CharsetProvider(5))
        lazy(CharsetProvider(6))
        lazy(CharsetProvider(7))
        lazy(CharsetProvider(8))
    }

    fun toCharset(charsetName: String): Charset {
        var temp = charsetName

        // Hyphens and underscores are removed before lowercasing, so "UTF-8", "utf_8" and "Utf8"
        // all become the key "utf8".
        val lowercaseKey = temp.replace("-", "").replace("_", "")
            .lowercase(Locale.ROOT)

        val aliases = CharsetAliases.primaryAliases.value

        val match = aliases[lowercaseKey]

        if (match != null) {
            temp = match

        } else {
            // The secondary map is read only when the primary map has no entry, so the primary map
            // wins for a key in both.
            val secondaryAliases = CharsetAliases.secondaryAliases.value

            val secondaryMatch = secondaryAliases[lowercaseKey]

            if (secondaryMatch != null) temp = secondaryMatch

        }

        // If neither map matches, the name is passed exactly as the caller gave it, and
        // Charset.forName throws for illegal or unsupported names.
        val charset = Charset.forName(temp)

        return charset

    }
}
