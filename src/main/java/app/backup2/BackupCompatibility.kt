/*
 * Decides whether a backup can be restored under a given database API version, and whether the
 * backup's files match the tables expected for that version. Both known versions map to the same
 * table list, so checks reduce to map membership plus an exact comparison against the table names
 * with ".txt" appended.
 */
package app.backup2

import app.database.ApiVersion
import app.database.Version14
import app.database.Version15

val backupTableNames = listOf(
    "blockOfWords",
    "columnsOfWords",
    "flashOfWords",
    "focusingOfAttention",
    "greenDot",
    "lineOfSight",
    "mathematics",
    "solveRex",
    "weldeVio",
    "runningWords",
    "mideLia",
    "score",
    "time",
    "speed",
    "mistake",
    "composite",
    "course",
    "courseToSet",
    "exerciseSet",
    "configTemplates",
    "customTraining",
    "courseData",
    "ralviLinBackupMeta",
)

val backupVersionTables = mapOf(
    Version14 to backupTableNames,
    Version15 to backupTableNames,
)

fun ApiVersion.isBackupCompatible(backupRoomVersion: ApiVersion): Boolean = when (this) {
    Version14 -> backupRoomVersion == Version14
    // Version15 accepts a backup from any version that is a key of the map (14 or 15), while
    // Version14 accepts only its own.
    Version15 -> backupRoomVersion in backupVersionTables
    else -> false
}

fun ApiVersion.matchesBackupFiles(names: ArrayList<String>): Boolean {
    val expected = backupVersionTables[this]?.map { "$it.txt" }?.toSet() ?: return false
    // The size check rejects duplicates: 23 names with one repeated and one missing form a
    // 22-element set, so the check fails.
    return names.size == expected.size && names.toSet() == expected
}
