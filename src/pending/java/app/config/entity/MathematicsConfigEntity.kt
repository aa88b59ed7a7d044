package app.config.entity

import app.data.mode.MathematicsComplexity
import g20.b_2
import g20.g_2
import k20.e2_2
import k20.u1_2

@g_2
data class MathematicsConfigEntity(
    val complexity: MathematicsComplexity,
    val id: Long = 0L
) {
    // Called by the serializer; seen has one bit per decoded property.
    constructor(
        seen: Int,
        complexity: MathematicsComplexity?,
        id: Long,
        serializationConstructorMarker: e2_2?
    ) : this(
        // Missing required properties are reported before any value is used.
        complexity.also {
            // Bit 1 is complexity; a missing value throws here, before the non-null cast runs.
            if (1 != (seen and 1)) {
                u1_2.i(seen, 1, MathematicsConfigEntitySerializer.descriptor)
            }
        } as MathematicsComplexity,
        if ((seen and 2) == 0) 0L else id
    )

    companion object {
        // Slot 0 holds the complexity serializer and slot 1 is null for id; positions follow the
        // descriptor.
        @JvmField
        val serializers: Array<Lazy<b_2<*>>?> =
            arrayOf(
                lazy(LazyThreadSafetyMode.PUBLICATION) { MathematicsComplexity.serializer() },
                null
            )

        fun serializer(): b_2<MathematicsConfigEntity> = MathematicsConfigEntitySerializer
    }
}
