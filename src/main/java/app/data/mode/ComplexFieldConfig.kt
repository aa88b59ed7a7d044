/*
 * Holds a row count, a column count and a line-of-sight field type alongside an inherited id, and
 * compares and hashes instances by those fields.
 */
package app.data.mode

import app.template.EntityId

class ComplexFieldConfig constructor(
    id: Long = 0L,
    val rows: Int,
    val columns: Int,
    val fieldType: LineOfSightFieldType,
) : EntityId(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComplexFieldConfig) return false
        if (!super.equals(other)) return false

        if (rows != other.rows) return false
        if (columns != other.columns) return false
        if (fieldType != other.fieldType) return false

        return true
    }

    /**
     * Example with id 0L, 3 rows and 4 columns: the result starts at 0, becomes 31*0+3=3, then
     * 31*3+4=97, then 97*31 plus the field type's hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + rows
        result = 31 * result + columns
        result = 31 * result + fieldType.hashCode()
        return result
    }
}
