/*
 * Holds a serializable grid config made of rowCount, columnCount, a LineOfSightFieldType and an id
 * that defaults to 0L. withoutId copies the three grid values into a new instance with id set to
 * 0L.
 */
package app.config.entity

import kotlinx.serialization.Serializable
import app.data.mode.LineOfSightFieldType

@Serializable
data class LineOfSightConfigEntity(
    val rowCount: Int,
    val columnCount: Int,
    val fieldType: LineOfSightFieldType,
    val id: Long = 0L
) {

    companion object {


        @JvmStatic
        fun withoutId(entity: LineOfSightConfigEntity) = LineOfSightConfigEntity(
            rowCount = entity.rowCount,
            columnCount = entity.columnCount,
            fieldType = entity.fieldType,
            id = 0L
        )
    }
}
