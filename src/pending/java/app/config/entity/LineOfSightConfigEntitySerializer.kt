/*
 * Reads and writes LineOfSightConfigEntity as a four-element structure: rowCount, columnCount,
 * fieldType and id, at indices 0 to 3. Both Int fields use the kotlinx IntSerializer and id uses
 * LongSerializer, while the fieldType serializer comes from slot 2 of
 * LineOfSightConfigEntity.serializers. deserialize runs a loop that fills the values and sets one
 * bit per index seen, then builds the entity from that mask. serialize writes the three grid
 * elements on every call and writes id only conditionally. The serializers array and the
 * descriptor's element order must both keep fieldType at position 2.
 */
package app.config.entity

import app.data.mode.LineOfSightFieldType
import kotlinx.serialization.KSerializer as b_2
import kotlinx.serialization.descriptors.SerialDescriptor as p_2
import kotlinx.serialization.encoding.Decoder as e_2
import kotlinx.serialization.encoding.Encoder as f_2
import kotlinx.serialization.internal.LongSerializer as d1_2
import kotlinx.serialization.internal.GeneratedSerializer as k0_2
import kotlinx.serialization.internal.IntSerializer as t0_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as w1_2
import kotlinx.serialization.UnknownFieldException

object LineOfSightConfigEntitySerializer :
    k0_2<LineOfSightConfigEntity> {
    /**
     * The four names are registered in constructor order, which gives rowCount index 0 through id
     * index 3.
     */
    override val descriptor: p_2 =
        w1_2("com.drabevia.ralvilin.training.data.datasource.room.entity.config.LineOfSightConfigEntity", this, 4).apply {
            j("rowCount", false)
            j("columnCount", false)
            j("fieldType", false)
            j("id", true)
        }

    /**
     * The entry at position 2 is read with !!, so a null in LineOfSightConfigEntity.serializers[2]
     * throws here.
     */
    override fun childSerializers(): Array<b_2<*>> = arrayOf(
        t0_2.a,
        t0_2.a,
        LineOfSightConfigEntity.serializers[2]!!.value,
        d1_2.a
    )

    override fun deserialize(decoder: e_2): LineOfSightConfigEntity =
        decoder.b(descriptor).run {
            // The array is fetched once so that the fieldType case below uses the same serializer
            // as serialize.
            val serializers = LineOfSightConfigEntity.serializers
            // Bits 1, 2, 4 and 8 match indices 0 to 3; an input holding rowCount, columnCount and
            // fieldType but no id ends with seen at 7.
            var seen = 0
            var rowCount = 0
            var columnCount = 0
            // fieldType starts as null and stays null if index 2 never arrives, and that null is
            // what reaches the constructor.
            var fieldType: LineOfSightFieldType? = null
            var id = 0L
            while (true) {
                when (val index = q(descriptor)) {
                    0 -> {
                        rowCount = l(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        columnCount = l(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The current fieldType is passed back in, so a repeated index 2 is
                        // decoded with the earlier value available.
                        fieldType = j(
                            descriptor,
                            2,
                            serializers[2]!!.value,
                            fieldType
                        ) as LineOfSightFieldType?
                        seen = seen or 4
                    }
                    3 -> {
                        id = z(descriptor, 3)
                        seen = seen or 8
                    }
                    -1 -> break
                    else -> {
                        // Indices above 3 raise UnknownFieldException rather than being ignored.
                        throw UnknownFieldException(index)
                    }
                }
            }
            d(descriptor)
            LineOfSightConfigEntity(seen, rowCount, columnCount, fieldType, id, null)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: f_2, value: LineOfSightConfigEntity) =
        encoder.b(descriptor).run {
            val serializers = LineOfSightConfigEntity.serializers
            this.t(0, value.rowCount, descriptor)
            this.t(1, value.columnCount, descriptor)
            f(
                descriptor,
                2,
                serializers[2]!!.value as b_2<LineOfSightFieldType>,
                value.fieldType
            )
            // id is written only when it is not 0L or when m(descriptor) is true, so a fresh
            // entity normally serializes just three elements.
            if (m(descriptor) || value.id != 0L) {
                this.n(descriptor, 3, value.id)
            }
            d(descriptor)
        }
}
