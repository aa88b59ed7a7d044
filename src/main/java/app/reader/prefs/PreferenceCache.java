/*
 * Exposes one static raw LinkedHashMap, kept in insertion order, that every caller shares.
 */
package app.reader.prefs;

import java.util.LinkedHashMap;

public abstract class PreferenceCache {
    public static final LinkedHashMap entries = new LinkedHashMap();
}
