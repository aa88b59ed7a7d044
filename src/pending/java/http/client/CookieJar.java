/*
 * Exposes one shared EmptyCookieJar instance as the constant none.
 */
package http.client;

public interface CookieJar {
    EmptyCookieJar none = new EmptyCookieJar();
}
