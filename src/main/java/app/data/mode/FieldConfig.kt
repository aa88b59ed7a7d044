/*
 * Couples an exposure time in milliseconds with a flash-of-words field type under an inherited id.
 */
package app.data.mode

import app.template.EntityId

class FieldConfig(
    id: Long = 0L,
    val exposureMillis: Long,
    val fieldType: FlashOfWordsFieldType,
) : EntityId(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldConfig) return false
        if (!super.equals(other)) return false

        if (exposureMillis != other.exposureMillis) return false
        if (fieldType != other.fieldType) return false

        return true
    }

    /**
     * Folds the id, exposure and field type in declaration order with multiplier 31, over the same
     * fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + exposureMillis.hashCode()
        result = 31 * result + fieldType.hashCode()
        return result
    }
}
