/*
 * ReaderEffect that carries the completed ids as a set of plain strings.
 */
package app.markers

data class PreferencesLoaded(
    val completedIds: Set<String>,
) : ReaderEffect
