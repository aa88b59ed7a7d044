/*
 * Converts WeldeVioConfigEntity to and from a structure of two Long properties, with id at index 0
 * and delay at index 1. Decoding loops over incoming indices, stores each value and marks it in
 * seen, stops at -1, and then builds the entity from seen, id and delay. Encoding writes id only
 * under a condition, always writes delay, and then ends the structure. The descriptor order, the
 * childSerializers order and the indices used in both methods must all agree.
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

/**
 * Same layout as SolveRex: index 0 is an optional id, index 1 is the required delay.
 */
object WeldeVioConfigEntitySerializer :
    k0_2<WeldeVioConfigEntity> {
    /**
     * The count 2 must equal the number of entries added below.
     */
    override val descriptor: p_2 =
        w1_2("com.drabevia.ralvilin.training.data.datasource.room.entity.config.WeldeVioConfigEntity", this, 2).apply {
            j("id", true)
            j("delay", false)
        }

    /**
     * Array positions follow the descriptor indices, and both entries are Long serializers.
     */
    override fun childSerializers(): Array<b_2<*>> = arrayOf(
        d1_2.a,
        d1_2.a
    )

    override fun deserialize(decoder: e_2): WeldeVioConfigEntity =
        decoder.b(descriptor).run {
            // A property that never arrives keeps its 0 default, so input holding only delay 5
            // yields id 0, delay 5 and seen 2.
            var seen = 0
            var id = 0L
            var delay = 0L
            while (true) {
                // Bits 1 and 2 record id and delay; the constructor only requires bit 2.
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
                        // Any index outside the descriptor aborts decoding.
                        throw UnknownFieldException(index)
                    }
                }
            }
            d(descriptor)
            // A repeated key overwrites the earlier value and leaves seen unchanged.
            WeldeVioConfigEntity(seen, id, delay, null)
        }

    override fun serialize(encoder: f_2, value: WeldeVioConfigEntity) {
        val id: Long = value.id
        val serialDesc: p_2 = descriptor
        val output = encoder.b(serialDesc)
        // The default id of 0 is omitted unless the encoder requests defaults.
        if (output.m(serialDesc) || id != 0L) {
            output.n(serialDesc, 0, id)
        }
        // delay is written even when it is 0.
        output.n(serialDesc, 1, value.delay)
        output.d(serialDesc)
    }
}
