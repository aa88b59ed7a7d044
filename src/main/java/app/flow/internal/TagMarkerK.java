package app.flow.internal;

/**
 * Marker interface.
 */
public interface TagMarkerK {
}
