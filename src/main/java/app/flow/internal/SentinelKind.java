/*
 * Three distinct shared instances of one class that implements three marker interfaces, so each
 * instance can stand in for any of them.
 */
package app.flow.internal;

/**
 * Shared marker instances.
 */
public final class SentinelKind implements TagMarkerS, ScopeMarker, TagMarkerH {
    public static final SentinelKind FIRST = new SentinelKind();
    public static final SentinelKind SECOND = new SentinelKind();
    public static final SentinelKind THIRD = new SentinelKind();
}
