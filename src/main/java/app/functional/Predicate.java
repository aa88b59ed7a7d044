/*
 * Declares a yes-or-no test applied to one untyped value.
 */
package app.functional;

public interface Predicate {
    boolean test(Object value);
}
