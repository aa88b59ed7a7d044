/*
 * Declares an interface without members, so implementers gain no methods.
 */
package app.publish;

public interface Hook {
}
