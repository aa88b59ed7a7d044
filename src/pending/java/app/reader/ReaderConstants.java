package app.reader;

import java.util.List;

public abstract class ReaderConstants {
    /**
     * One match is a run of letters, marks, digits and connector punctuation, with zero-width
     * joiners kept inside words.
     */
    public static final s10.s_2 wordPattern = new s10.s_2("[\\p{L}\\p{M}\\p{Nd}\\p{Pc}\\u200C\\u200D]+");
    /**
     * Speed multipliers in descending order.
     */
    public static final List speedSteps = v00.z_2.i(new Float[]{Float.valueOf(1.0f), Float.valueOf(0.8f), Float.valueOf(0.6f), Float.valueOf(0.4f)});
}
