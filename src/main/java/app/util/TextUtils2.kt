/*
 * Lowercases text, treating null as empty, and strips leading and trailing chars at or below
 * space.
 */
package app.util

object TextUtils2 {

    fun trim(s: String?): String {

        return (s ?: "").lowercase().trim { it <= ' ' }
    }

}
