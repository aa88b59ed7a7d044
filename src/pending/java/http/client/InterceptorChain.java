/*
 * Empty interface declaring no methods or constants.
 */
package http.client;

public interface InterceptorChain {
}
