/*
 * Wraps an insertion-ordered map that callers read and change directly.
 */
package app.registry;

import java.util.LinkedHashMap;

public final class ResultRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();
}
