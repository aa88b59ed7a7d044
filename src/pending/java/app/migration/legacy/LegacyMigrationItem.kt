/*
 * Pairs a legacy item's id and title with its migration outcome.
 */
package app.migration.legacy

data class LegacyMigrationItem(
    val id: String,
    val title: String,
    val outcome: LegacyMigrationOutcome,
)
