/*
 * Defines three ordered level constants, low 1 through high 3, and a shared Default holder
 * wrapping null.
 */
package app.charset;

public abstract class ApplyModeContinuation {

    public static final int LEVEL_HIGH;

    public static final int LEVEL_LOW;

    public static final int LEVEL_MEDIUM;

    public static final ValueHolder Default = new ValueHolder(null);
    static {
        LEVEL_LOW = 1;
        LEVEL_MEDIUM = 2;
        LEVEL_HIGH = 3;
    }
}
