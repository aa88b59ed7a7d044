/*
 * Checks a language code against a fixed set of twelve lowercase codes.
 */
package app.training2;

import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * Locale support helper with a static set of languages.
 */
public abstract class LocaleSupport {

    public static final Set SUPPORTED_LANGUAGES = SetsKt.setOf(new String[]{"en", "ru", "fr", "de", "es", "pt", "it", "pl", "id", "tr", "ja", "uk"});

    /**
     * A null language is replaced by fallback first; matching is exact and case-sensitive, so
     * (null, "de") gives true and "EN" gives false.
     */
    public static boolean isSupportedLanguage(String language, String fallback) {
        if (language == null) {
            language = fallback;
        }
        return SUPPORTED_LANGUAGES.contains(language);
    }
}
