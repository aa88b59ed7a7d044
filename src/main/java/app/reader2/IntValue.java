/*
 * Holds one int as an immutable ConfigValue; equals compares only the wrapped number and only
 * against another IntValue, so an IntValue never equals a LongValue of the same amount.
 */
package app.reader2;

public final class IntValue implements ConfigValue {
    public final int value;

    public IntValue(int i) {
        value = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof IntValue) ? false : value == ((IntValue) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(value);
    }

    public final String toString() {
        int i = value;
        StringBuilder sb = new StringBuilder("IntValue(value=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }
}
