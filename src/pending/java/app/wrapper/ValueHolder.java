package app.wrapper;

/** Mutable holder for a single value. */
public final class ValueHolder {
    /**
     * Public and mutable, so any holder of the reference can replace the value.
     */
    public Object value;
    public ValueHolder(Object value) { this.value = value; }
}
