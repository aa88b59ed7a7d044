package app.config.entity

import g20.b_2
import g20.g_2
import k20.e2_2
import k20.u1_2

@g_2
data class SolveRexConfigEntity(
    val id: Long = 0L,
    val delay: Long
) {
    // Called by the serializer; seen has one bit per decoded property.
    constructor(
        seen: Int,
        id: Long,
        delay: Long,
        serializationConstructorMarker: e2_2?
    ) : this(
        if ((seen and 1) == 0) 0L else id,
        // Missing required properties are reported before any value is used.
        delay.also {
            // Bit 2 is delay; if it was never decoded, this reports it as missing.
            if (2 != (seen and 2)) {
                u1_2.i(seen, 2, SolveRexConfigEntitySerializer.descriptor)
            }
        }
    )

    companion object {
        fun serializer(): b_2<SolveRexConfigEntity> = SolveRexConfigEntitySerializer

        @JvmStatic
        fun withoutId(entity: SolveRexConfigEntity) = SolveRexConfigEntity(
            id = 0L,
            delay = entity.delay
        )
    }
}
