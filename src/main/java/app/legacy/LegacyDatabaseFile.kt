/*
 * Wraps the legacy database file path without opening or reading it.
 */
package app.legacy

import java.io.File

internal class LegacyDatabaseFile(val databaseFile: File)
