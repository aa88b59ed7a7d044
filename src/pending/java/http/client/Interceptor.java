/*
 * Single method that produces a Response from an InterceptorChain.
 */
package http.client;

public interface Interceptor {
    Response intercept(InterceptorChain chain);
}
