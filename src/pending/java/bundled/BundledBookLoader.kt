/*
 * Reads bundled book assets from per-locale folders and maps free-form locale tags onto a fixed
 * supported set.
 */
package bundled

import java.io.Serializable
import java.util.Locale

internal class BundledBookLoader(
    val assets: BundledAssets,
    val version: String = CURRENT_VERSION,
) {

    // Returns null when the asset cannot be opened or read.
    fun readBundledBook(
        descriptor: BundledPublicationDescriptor,
        assetName: String,
    ): Serializable? {
        val path = "bundled-book/${descriptor.locale}/$assetName"
        // The bytes are returned as a ByteArray typed as Serializable; use closes the stream
        // whether reading succeeds or throws.
        return runCatching { assets.open(path).use { it.readBytes() } }.getOrNull()
    }

    companion object {
        val SUPPORTED_LOCALES: Set<String> = setOf("ru", "en", "pt", "tr", "es")
        const val CURRENT_VERSION = "2026-10-13-localized-cover-v6"

        /**
         * For example, "en-US" becomes "en", "pt_BR" becomes "pt" and " RU " becomes "ru"; null or
         * unsupported input falls back to "en".
         */
        fun normalizeLocale(raw: String?): String {
            val normalized = raw
                ?.trim()
                ?.substringBefore('-')
                ?.substringBefore('_')
                ?.lowercase(Locale.ROOT)
            return normalized?.takeIf(SUPPORTED_LOCALES::contains) ?: "en"
        }
    }
}
