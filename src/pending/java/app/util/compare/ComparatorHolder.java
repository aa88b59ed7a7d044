/*
 * Builds one shared ComparatorImpl, constructed with 0, when this class initializes.
 */
package app.util.compare;

public final class ComparatorHolder {
    public static final ComparatorImpl companion;

    static {
        companion = new ComparatorImpl(0);
    }
}
