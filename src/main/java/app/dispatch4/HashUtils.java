/*
 * A static hash step for value classes, with no instances.
 */
package app.dispatch4;

/** Hash helpers the app's value classes share. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds a field's hash to the running hash and multiplies by the given factor, as a data class hash does. */
    public static int combineHash(int value, int hash, int factor) {
        // Value 5, hash 0 and factor 31 give 155; overflow wraps as Java int arithmetic does.
        return (hash + value) * factor;
    }
}
