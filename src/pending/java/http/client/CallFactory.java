/*
 * Shares one DefaultCallFactory, and newCall maps a Request and a Response to a CallHandle.
 * Initializing the interface evaluates initialized, which calls initialize() and constructs a
 * SystemCallFactory.
 */
package http.client;

import http.system.SystemCallFactory;

public interface CallFactory {
    DefaultCallFactory shared = new DefaultCallFactory();

    // Runs the interface's static initialisation.
    boolean initialized = CallFactory.initialize();

    static boolean initialize() {
        new SystemCallFactory(null, 1, null);
        return true;
    }

    CallHandle newCall(Request request, Response listener);
}
