/*
 * Exposes one shared SystemLookup instance as the constant system.
 */
package http.client;

public interface Lookup {
    SystemLookup system = new SystemLookup();
}
