/*
 * Adds no members of its own; it tags a subset of BaseModel types.
 */
package app.model.base;

public interface Marker extends BaseModel {}
