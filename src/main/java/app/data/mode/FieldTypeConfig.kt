/*
 * Wraps a single focusing field type with an inherited id. Equality requires the base-class check
 * to pass and the field types to match, and the hash combines the id with the type.
 */
package app.data.mode

import app.template.EntityId

class FieldTypeConfig(
    id: Long = 0L,
    val fieldType: FocusingFieldType
) : EntityId(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldTypeConfig) return false
        if (!super.equals(other)) return false

        if (fieldType != other.fieldType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fieldType.hashCode()
        return result
    }
}
