/*
 * Converts MistakeResultEntity to and from kotlinx.serialization encoders as an id plus two Int
 * counts, by element index 0 to 2. deserialize uses the same index loop and bit mask as the
 * composite serializer but requires both counts. serialize writes the counts every time, and
 * writes id only when it is non-zero or when output.m(descriptor) is true.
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
import kotlinx.serialization.internal.IntSerializer as t0_2
import k20.u1_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as w1_2
import kotlinx.serialization.UnknownFieldException

object MistakeResultEntitySerializer  : k0_2<MistakeResultEntity> {
    override val descriptor : p_2 =   w1_2(
        "com.drabevia.ralvilin.training.data.datasource.room.entity.result.MistakeResultEntity",
        MistakeResultEntitySerializer, 3).apply {
        // Only id is marked true, matching the serialize side, where id is the only element that
        // can be left out.
        j("id", true)
        j("mistakeCount", false)
        j("foundMistakeCount", false)
    }
    /**
     * The order must match the j calls: d1_2 for the Long id and t0_2 for both Int counts.
     */
    override fun childSerializers(): Array<b_2<*>> = arrayOf(d1_2.a, t0_2.a, t0_2.a)
    override fun deserialize(decoder: e_2): MistakeResultEntity {

        val descriptor = this.descriptor
        val input : c_2 = decoder.b(descriptor)
        var decoding = true
        var seen = 0
        var index = 0
        var id = 0L
        var mistakeCount = 0
        var foundMistakeCount = 0
        while (decoding) {
            index = input.q(descriptor)
            when (index) {
                -1 -> decoding = false//END_OF_TYPE
                0 -> {
                    id = input.z(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    mistakeCount = input.l(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    foundMistakeCount = input.l(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.d(descriptor)
        // mistakeCount and foundMistakeCount have no default value and must have been read
        if (6 != (seen and 6)) {
            // Mask 6 covers bits 1 and 2. If only mistakeCount was read, seen = 2 and 2 and 6 = 2,
            // so this branch runs. If id is missing, seen = 6, the check passes and id stays 0.
            u1_2.i(seen, 6, descriptor)
            throw NullPointerException()
        }
        return MistakeResultEntity(id, mistakeCount, foundMistakeCount)
    }
    override fun serialize(encoder: f_2, value: MistakeResultEntity) {
        val descriptor = this.descriptor
        val output : d_2 = encoder.b(descriptor)
        if (output.m(descriptor) || value.id != 0L) {
            output.n(descriptor, 0, value.id)
        }
        // Counts are written unconditionally, so a count of 0 still appears in the output and
        // satisfies the decoder's mask check.
        output.t(1, value.mistakeCount, descriptor)
        output.t(2, value.foundMistakeCount, descriptor)
        output.d(descriptor)
    }

}
