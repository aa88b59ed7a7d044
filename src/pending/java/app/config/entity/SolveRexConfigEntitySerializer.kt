/*
 * Reads and writes SolveRexConfigEntity as two Long elements, with id at index 0 and delay at
 * index 1, following the entity's constructor order. deserialize collects the values in a loop
 * with a bitmask of the indices it has read, then calls the entity constructor with that mask.
 * serialize does the same work step by step on an explicit output. It writes id first and only
 * when needed, then delay on every call.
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

object SolveRexConfigEntitySerializer :
    k0_2<SolveRexConfigEntity> {
    /**
     * Here id is listed before delay, so unlike the sibling serializers id is index 0 and the
     * required field is index 1.
     */
    override val descriptor: p_2 =
        w1_2("com.drabevia.ralvilin.training.data.datasource.room.entity.config.SolveRexConfigEntity", this, 2).apply {
            j("id", true)
            j("delay", false)
        }

    override fun childSerializers(): Array<b_2<*>> = arrayOf(
        d1_2.a,
        d1_2.a
    )

    override fun deserialize(decoder: e_2): SolveRexConfigEntity =
        decoder.b(descriptor).run {
            // Bit 1 marks id and bit 2 marks delay; input with only delay leaves seen at 2.
            var seen = 0
            var id = 0L
            var delay = 0L
            while (true) {
                when (val index = q(descriptor)) {
                    0 -> {
                        id = z(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        delay = z(descriptor, 1)
                        seen = seen or 2
                    }
                    -1 -> break
                    else -> {
                        // Indices other than 0, 1 and the -1 that ends the loop raise
                        // UnknownFieldException.
                        throw UnknownFieldException(index)
                    }
                }
            }
            d(descriptor)
            SolveRexConfigEntity(seen, id, delay, null)
        }

    override fun serialize(encoder: f_2, value: SolveRexConfigEntity) {
        val id: Long = value.id
        val serialDesc: p_2 = descriptor
        val output = encoder.b(serialDesc)
        // id is written ahead of delay to keep index order, and it is skipped when it is 0L unless
        // m(serialDesc) is true.
        if (output.m(serialDesc) || id != 0L) {
            output.n(serialDesc, 0, id)
        }
        // delay is written on every call, because it has no default in the entity.
        output.n(serialDesc, 1, value.delay)
        output.d(serialDesc)
    }
}
