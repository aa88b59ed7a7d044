/*
 * Reads and writes GreenDotConfigEntity as a two-element structure through the
 * kotlinx.serialization GeneratedSerializer contract, with duration at index 0 and id at index 1,
 * both as Long. deserialize collects the values in a loop, keeps a bitmask of which indices
 * appeared and passes it to the entity constructor. serialize writes duration on every call and
 * writes id only when it differs from 0L or when m(descriptor) is true.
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

object GreenDotConfigEntitySerializer :
    k0_2<GreenDotConfigEntity> {
    /**
     * Element order sets the indices 0 and 1 used by both deserialize and serialize.
     */
    override val descriptor: p_2 =
        w1_2("com.drabevia.ralvilin.training.data.datasource.room.entity.config.GreenDotConfigEntity", this, 2).apply {
            j("duration", false)
            j("id", true)
        }

    override fun childSerializers(): Array<b_2<*>> = arrayOf(
        d1_2.a,
        d1_2.a
    )

    override fun deserialize(decoder: e_2): GreenDotConfigEntity =
        decoder.b(descriptor).run {
            // Bit 1 means duration was read and bit 2 means id was read; decoding both gives seen
            // 3, while id alone gives 2.
            var seen = 0
            var duration = 0L
            var id = 0L
            while (true) {
                when (val index = q(descriptor)) {
                    0 -> {
                        duration = z(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        id = z(descriptor, 1)
                        seen = seen or 2
                    }
                    -1 -> break
                    else -> {
                        // Indices outside 0, 1 and the -1 that ends the loop raise
                        // UnknownFieldException.
                        throw UnknownFieldException(index)
                    }
                }
            }
            d(descriptor)
            GreenDotConfigEntity(seen, duration, id, null)
        }

    override fun serialize(encoder: f_2, value: GreenDotConfigEntity) =
        encoder.b(descriptor).run {
            this.n(descriptor, 0, value.duration)
            // A zero id is normally omitted from the output, since 0L is already the entity's
            // default.
            if (m(descriptor) || value.id != 0L) {
                this.n(descriptor, 1, value.id)
            }
            d(descriptor)
        }
}
