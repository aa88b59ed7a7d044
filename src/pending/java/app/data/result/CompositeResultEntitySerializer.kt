/*
 * Converts CompositeResultEntity to and from kotlinx.serialization encoders by element index 0 to
 * 4. deserialize reads indexes until -1, stores each Long, marks it in a bit mask and rejects
 * input that lacks scoreResultId. serialize always writes scoreResultId, and writes each other id
 * only when it is non-zero or when output.m(descriptor) is true.
 */
package app.data.result

import kotlinx.serialization.KSerializer as b_2
import kotlinx.serialization.descriptors.SerialDescriptor as p_2
import kotlinx.serialization.encoding.CompositeDecoder as c_2
import kotlinx.serialization.encoding.CompositeEncoder as d_2
import kotlinx.serialization.encoding.Decoder as e_2
import kotlinx.serialization.encoding.Encoder as f_2
import kotlinx.serialization.internal.LongSerializer as d1_2
import kotlinx.serialization.internal.GeneratedSerializer as k0_2
import k20.u1_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as w1_2
import kotlinx.serialization.UnknownFieldException

object CompositeResultEntitySerializer  : k0_2<CompositeResultEntity> {
    /**
     * The 5 passed here must match the five j calls, whose order sets each property's index; the
     * second argument is true for exactly the four properties that default to 0.
     */
    override val descriptor: p_2 = w1_2(
        "com.drabevia.ralvilin.training.data.datasource.room.entity.result.CompositeResultEntity", CompositeResultEntitySerializer, 5
    ).apply {
        j("scoreResultId", false)
        j("configId", true)
        j("speedResultId", true)
        j("timeResultId", true)
        j("mistakeResultId", true)
    }
    /**
     * Entries follow descriptor order, and all five come from d1_2 because every property is a
     * Long.
     */
    override fun childSerializers(): Array<b_2<*>> = arrayOf(d1_2.a, d1_2.a, d1_2.a, d1_2.a, d1_2.a)
    override fun deserialize(decoder: e_2): CompositeResultEntity {
        val descriptor = this.descriptor
        val input : c_2 = decoder.b(descriptor)
        var decoding = true
        // Bit i of seen is set once index i is read, so reading indexes 0 and 2 gives 0b101 = 5.
        var seen = 0
        var index = 0
        var scoreResultId = 0L
        var configId = 0L
        var speedResultId = 0L
        var timeResultId = 0L
        var mistakeResultId = 0L
        while (decoding) {
            index = input.q(descriptor)
            // Indexes may come in any order; a repeated index overwrites the earlier value, and
            // any index outside -1..4 throws UnknownFieldException.
            when (index) {
                -1 -> decoding = false//END_OF_TYPE
                0 -> {
                    scoreResultId = input.z(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    configId = input.z(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    speedResultId = input.z(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    timeResultId = input.z(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    mistakeResultId = input.z(descriptor, 4)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.d(descriptor)
        // scoreResultId has no default value and must have been read
        if (1 != (seen and 1)) {
            // Example: seen = 0b11110 gives seen and 1 = 0, so this branch runs even though the
            // other four ids were read.
            u1_2.i(seen, 1, descriptor)
            throw NullPointerException()
        }
        return CompositeResultEntity(scoreResultId, configId, speedResultId, timeResultId, mistakeResultId)
    }
    override fun serialize(encoder: f_2, value: CompositeResultEntity) {
        val descriptor = this.descriptor
        val output : d_2 = encoder.b(descriptor)
        output.n(descriptor, 0, value.scoreResultId)
        // A skipped 0 decodes back to 0 because unread variables start at 0, so the round trip
        // keeps the value.
        if (output.m(descriptor) || value.configId != 0L) {
            output.n(descriptor, 1, value.configId)
        }
        if (output.m(descriptor) || value.speedResultId != 0L) {
            output.n(descriptor, 2, value.speedResultId)
        }
        if (output.m(descriptor) || value.timeResultId != 0L) {
            output.n(descriptor, 3, value.timeResultId)
        }
        if (output.m(descriptor) || value.mistakeResultId != 0L) {
            output.n(descriptor, 4, value.mistakeResultId)
        }
        output.d(descriptor)
    }

}
