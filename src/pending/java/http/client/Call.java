/*
 * Call interface with no members beyond being Cloneable.
 */
package http.client;

public interface Call extends Cloneable {
}
