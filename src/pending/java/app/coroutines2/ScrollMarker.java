/*
 * Declares an empty interface that carries no methods or constants.
 */
package app.coroutines2;

public interface ScrollMarker {}
