package app.data

import androidx.sqlite.SQLiteConnection
import com.aldario.ralvilin.reader.data.database.PublicationDao

/** Inserts [entities] through one of [database]'s insert adapters, chosen by [kind]. */
internal class PublicationInsertStatement(
    private val database: PublicationDao,
    private val entities: List<*>,
    private val kind: Int,
) : (SQLiteConnection) -> Unit {
    /**
     * Kinds 0 to 5 select a child table; any other value inserts publication rows.
     */
    override fun invoke(connection: SQLiteConnection) {
        // The list always holds the entity type of the adapter selected by kind.
        @Suppress("UNCHECKED_CAST")
        val items = entities as List<Nothing>
        // A kind that does not match the list's element type fails at insert time, not at
        // construction.
        when (kind) {
            0 -> database.legacyIdMappingInsertAdapter.insert(connection, items)
            1 -> database.languageInsertAdapter.insert(connection, items)
            2 -> database.contributorInsertAdapter.insert(connection, items)
            3 -> database.resourceInsertAdapter.insert(connection, items)
            4 -> database.sourceInsertAdapter.insert(connection, items)
            5 -> database.linkInsertAdapter.insert(connection, items)
            else -> database.publicationInsertAdapter.insert(connection, items)
        }
    }
}
