package srt

import text.StringPredicates

/**
 * Loads publication content by path.
 */
fun interface ContentFetcher {
    /**
     * Returns null when nothing exists at the path; loadText passes that null through.
     */
    suspend fun loadBytes(path: String): ByteArray?

    // Decodes the loaded bytes as text; null when nothing was loaded.
    suspend fun loadText(path: String): String? {
        val bytes = loadBytes(path) ?: return null
        return StringPredicates.toText(bytes)
    }
}
