/*
 * Holds a serializable config made of an Int fieldType and an id that defaults to 0L, and
 * withoutId builds a copy with the same fieldType and id reset to 0L.
 */
package app.config.entity

import kotlinx.serialization.Serializable

@Serializable
data class FocusingOfAttentionConfigEntity(
    val fieldType: Int,
    val id: Long = 0L
) {

    companion object {

        @JvmStatic
        fun withoutId(entity: FocusingOfAttentionConfigEntity) = FocusingOfAttentionConfigEntity(
            fieldType = entity.fieldType,
            id = 0L
        )
    }
}
