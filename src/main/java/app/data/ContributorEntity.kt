/*
 * Room row for one contributor of a publication, indexed by publication_id, with an ordinal and
 * optional sort_name and identifier.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contributor")
internal data class ContributorEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "publication_id", index = true) val publicationId: String,
    val ordinal: Int,
    val name: String,
    val role: String,
    @ColumnInfo(name = "sort_name") val sortName: String?,
    val identifier: String?,
)
