/*
 * Holds one row that links a legacy table's id to its target id.
 */
package app.data

data class LegacyIdMappingEntity(
    val migrationJobId: String,
    val legacyTable: String,
    val legacyId: String,
    val targetTable: String,
    val targetId: String,
)
