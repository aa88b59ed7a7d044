/*
 * Pairs the library with the import hook, starting from an empty library and idle import.
 */
package app.reader

import app.publish.Hook
import app.publish.IdleImport
import reader.library.state.EmptyLibrary
import reader.library.state.Library

internal data class AndroidReaderRouteState(
    val library: Library = EmptyLibrary(),
    val importState: Hook = IdleImport,
)
