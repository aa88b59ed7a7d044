/*
 * Shared constants: a regex for runs of letters, marks, decimal digits, connector punctuation and
 * zero-width joiner or non-joiner, and four speed steps.
 */
package app.reader;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public abstract class ReaderConstants {
    public static final Regex wordPattern = new Regex("[\\p{L}\\p{M}\\p{Nd}\\p{Pc}\\u200C\\u200D]+");
    /**
     * Steps descend 1.0, 0.8, 0.6, 0.4.
     */
    public static final List speedSteps = CollectionsKt.listOf(new Float[]{Float.valueOf(1.0f), Float.valueOf(0.8f), Float.valueOf(0.6f), Float.valueOf(0.4f)});
}
