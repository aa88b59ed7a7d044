/*
 * Declares no methods and serves only as a type.
 */
package hsdp;

public interface SessionListener {
}
