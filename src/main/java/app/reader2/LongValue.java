/*
 * Holds one long as an immutable ConfigValue, compared by exact value and hashed with
 * Long.hashCode, which folds the upper and lower 32 bits of the value together.
 */
package app.reader2;

public final class LongValue implements ConfigValue {
    public final long value;

    public LongValue(long j) {
        value = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof LongValue) ? false : value == ((LongValue) obj).value;
    }

    public final int hashCode() {
        return Long.hashCode(value);
    }

    public final String toString() {
        long j = value;
        StringBuilder sb = new StringBuilder("LongValue(value=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }
}
