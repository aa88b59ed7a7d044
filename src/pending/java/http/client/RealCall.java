/*
 * AccessPolicy subclass that adds no fields or methods of its own.
 */
package http.client;

public final class RealCall extends AccessPolicy {

}
