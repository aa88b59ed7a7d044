/*
 * Reads and writes MathematicsConfigEntity as a two-element structure, with complexity at index 0
 * and id at index 1. The complexity serializer is taken from slot 0 of
 * MathematicsConfigEntity.serializers, and id uses the kotlinx LongSerializer. deserialize loops
 * over the incoming indices, keeps a bitmask of those it has read and passes the mask to the
 * entity constructor. serialize writes complexity on every call and writes id only under a
 * condition.
 */
package app.config.entity

import kotlinx.serialization.KSerializer as b_2
import kotlinx.serialization.descriptors.SerialDescriptor as p_2
import kotlinx.serialization.encoding.Decoder as e_2
import kotlinx.serialization.encoding.Encoder as f_2
import kotlinx.serialization.internal.LongSerializer as d1_2
import kotlinx.serialization.internal.GeneratedSerializer as k0_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as w1_2
import kotlinx.serialization.UnknownFieldException
import app.data.mode.MathematicsComplexity

object MathematicsConfigEntitySerializer :
    k0_2<MathematicsConfigEntity> {
    /**
     * complexity is registered first, so it takes index 0 and id takes index 1 in both methods.
     */
    override val descriptor: p_2 =
        w1_2("com.drabevia.ralvilin.training.data.datasource.room.entity.config.MathematicsConfigEntity", this, 2).apply {
            j("complexity", false)
            j("id", true)
        }

    /**
     * The !! on serializers[0] throws if that slot is null, which would fail before any encoding
     * or decoding starts.
     */
    override fun childSerializers(): Array<b_2<*>> = arrayOf(
        MathematicsConfigEntity.serializers[0]!!.value,
        d1_2.a
    )

    override fun deserialize(decoder: e_2): MathematicsConfigEntity =
        decoder.b(descriptor).run {
            val serializers = MathematicsConfigEntity.serializers
            // Bit 1 records complexity and bit 2 records id; input with only complexity leaves
            // seen at 1 and id at 0L.
            var seen = 0
            // complexity stays null when index 0 is absent from the input, and it is passed on to
            // the constructor that way.
            var complexity: MathematicsComplexity? = null
            var id = 0L
            while (true) {
                when (val index = q(descriptor)) {
                    0 -> {
                        // The previous complexity is handed back, so a repeated index 0 is decoded
                        // with the value read earlier available.
                        complexity = j(
                            descriptor,
                            0,
                            serializers[0]!!.value,
                            complexity
                        ) as MathematicsComplexity?
                        seen = seen or 1
                    }
                    1 -> {
                        id = z(descriptor, 1)
                        seen = seen or 2
                    }
                    -1 -> break
                    else -> {
                        // Unrecognised indices end decoding with UnknownFieldException.
                        throw UnknownFieldException(index)
                    }
                }
            }
            d(descriptor)
            MathematicsConfigEntity(seen, complexity, id, null)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: f_2, value: MathematicsConfigEntity) =
        encoder.b(descriptor).run {
            // The serializer from the shared array is cast to the concrete element type so it can
            // encode value.complexity directly.
            this.f(
                descriptor,
                0,
                MathematicsConfigEntity.serializers[0]!!.value as b_2<MathematicsComplexity>,
                value.complexity
            )
            // A zero id is skipped unless m(descriptor) is true, because 0L matches the default.
            if (m(descriptor) || value.id != 0L) {
                this.n(descriptor, 1, value.id)
            }
            d(descriptor)
        }
}
