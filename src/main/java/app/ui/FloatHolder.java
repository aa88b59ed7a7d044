/*
 * A mutable box holding one nullable Float in a public field.
 */
package app.ui;

public final class FloatHolder {
    public Float value;
}
