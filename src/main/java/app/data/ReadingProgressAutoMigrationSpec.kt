package app.data

import androidx.room.migration.AutoMigrationSpec

/** The spec of the reader database's 2→3 auto migration; it adds no step after the rebuild. */
internal class ReadingProgressAutoMigrationSpec : AutoMigrationSpec
