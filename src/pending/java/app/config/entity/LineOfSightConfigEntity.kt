package app.config.entity

import app.data.mode.LineOfSightFieldType
import g20.b_2
import g20.g_2
import k20.e2_2
import k20.u1_2

@g_2
data class LineOfSightConfigEntity(
    val rowCount: Int,
    val columnCount: Int,
    val fieldType: LineOfSightFieldType,
    val id: Long = 0L
) {
    // Called by the serializer; seen has one bit per decoded property.
    constructor(
        seen: Int,
        rowCount: Int,
        columnCount: Int,
        fieldType: LineOfSightFieldType?,
        id: Long,
        serializationConstructorMarker: e2_2?
    ) : this(
        // Missing required properties are reported before any value is used.
        rowCount.also {
            // Mask 7 covers rowCount, columnCount and fieldType; for example seen 3 means
            // fieldType is missing and this throws.
            if (7 != (seen and 7)) {
                u1_2.i(seen, 7, LineOfSightConfigEntitySerializer.descriptor)
            }
        },
        columnCount,
        fieldType as LineOfSightFieldType,
        if ((seen and 8) == 0) 0L else id
    )

    companion object {
        // Indexed by property position; only enum properties get an entry, the rest stay null.
        @JvmField
        val serializers: Array<Lazy<b_2<*>>?> =
            arrayOf(
                null,
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { LineOfSightFieldType.serializer() },
                null
            )

        fun serializer(): b_2<LineOfSightConfigEntity> = LineOfSightConfigEntitySerializer

        @JvmStatic
        fun withoutId(entity: LineOfSightConfigEntity) = LineOfSightConfigEntity(
            rowCount = entity.rowCount,
            columnCount = entity.columnCount,
            fieldType = entity.fieldType,
            id = 0L
        )
    }
}
