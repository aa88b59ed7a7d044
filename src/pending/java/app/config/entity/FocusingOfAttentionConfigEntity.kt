package app.config.entity

import g20.b_2
import g20.g_2
import k20.e2_2
import k20.u1_2

@g_2
data class FocusingOfAttentionConfigEntity(
    val fieldType: Int,
    val id: Long = 0L
) {
    // Called by the serializer; seen has one bit per decoded property.
    constructor(
        seen: Int,
        fieldType: Int,
        id: Long,
        serializationConstructorMarker: e2_2?
    ) : this(
        // Missing required properties are reported before any value is used.
        fieldType.also {
            // Bit 1 is fieldType; if it was never decoded, this reports it as a missing field.
            if (1 != (seen and 1)) {
                u1_2.i(seen, 1, FocusingOfAttentionConfigEntitySerializer.descriptor)
            }
        },
        if ((seen and 2) == 0) 0L else id
    )

    companion object {
        fun serializer(): b_2<FocusingOfAttentionConfigEntity> = FocusingOfAttentionConfigEntitySerializer

        // Copies everything except id, which is reset to 0.
        @JvmStatic
        fun withoutId(entity: FocusingOfAttentionConfigEntity) = FocusingOfAttentionConfigEntity(
            fieldType = entity.fieldType,
            id = 0L
        )
    }
}
