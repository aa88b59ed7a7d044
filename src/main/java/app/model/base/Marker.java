package app.model.base;

/**
 * Marker type with no members; it only tags models.
 */
public interface Marker {}
