/*
 * Declares an empty interface that carries no methods or constants.
 */
package app.reader;

public interface LoadStateMarker {
}
