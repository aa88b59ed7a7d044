/*
 * CookieJar implementation that adds no fields or methods of its own.
 */
package http.client;

public final class EmptyCookieJar implements CookieJar {

}
