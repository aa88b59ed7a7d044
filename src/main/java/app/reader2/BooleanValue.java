/*
 * Wraps a single boolean as an immutable ConfigValue whose equality, hash and string form all come
 * from that one field, so two instances holding the same flag compare equal.
 */
package app.reader2;

public final class BooleanValue implements ConfigValue {
    public final boolean value;

    public BooleanValue(boolean z) {
        value = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof BooleanValue) ? false : value == ((BooleanValue) obj).value;
    }

    public final int hashCode() {
        return Boolean.hashCode(value);
    }

    public final String toString() {
        boolean z = value;
        StringBuilder sb = new StringBuilder("BooleanValue(value=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
