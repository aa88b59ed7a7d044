/*
 * Three monitoring targets; SuspendContinuation stores the target currently being processed.
 */
package app.monitor;

public enum MonitoringTarget {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
