/*
 * Single-method factory turning an ActiveCall into an AccessPolicy.
 */
package http.client;

import calls.ActiveCall;

public interface CallCreator {
    AccessPolicy create(ActiveCall request);
}
