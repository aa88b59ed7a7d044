package app.config.entity

import g20.b_2
import g20.g_2
import k20.e2_2
import k20.u1_2

@g_2
data class GreenDotConfigEntity(
    val duration: Long,
    val id: Long = 0L
) {
    // Called by the serializer; seen has one bit per decoded property.
    constructor(
        seen: Int,
        duration: Long,
        id: Long,
        serializationConstructorMarker: e2_2?
    ) : this(
        // Missing required properties are reported before any value is used.
        duration.also {
            // Throws when duration (bit 1) was never decoded.
            if (1 != (seen and 1)) {
                u1_2.i(seen, 1, GreenDotConfigEntitySerializer.descriptor)
            }
        },
        if ((seen and 2) == 0) 0L else id
    )

    companion object {
        fun serializer(): b_2<GreenDotConfigEntity> = GreenDotConfigEntitySerializer

        @JvmStatic
        fun withoutId(entity: GreenDotConfigEntity) = GreenDotConfigEntity(
            duration = entity.duration,
            id = 0L
        )
    }
}
