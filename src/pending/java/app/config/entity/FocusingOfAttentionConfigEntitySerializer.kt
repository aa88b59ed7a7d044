/*
 * Reads and writes FocusingOfAttentionConfigEntity as a two-element structure through the
 * kotlinx.serialization GeneratedSerializer contract, with fieldType at index 0 and id at index 1.
 * deserialize loops over the indices the decoder yields and records each one that arrives in a
 * bitmask. It then passes that mask, with the decoded values, to the entity constructor. serialize
 * writes fieldType on every call and writes id only under a condition. The element order in
 * descriptor must match the index cases in both methods.
 */
package app.config.entity

import kotlinx.serialization.KSerializer as b_2
import kotlinx.serialization.descriptors.SerialDescriptor as p_2
import kotlinx.serialization.encoding.Decoder as e_2
import kotlinx.serialization.encoding.Encoder as f_2
import kotlinx.serialization.internal.LongSerializer as d1_2
import kotlinx.serialization.internal.GeneratedSerializer as k0_2
import kotlinx.serialization.internal.IntSerializer as t0_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as w1_2
import kotlinx.serialization.UnknownFieldException

object FocusingOfAttentionConfigEntitySerializer :
    k0_2<FocusingOfAttentionConfigEntity> {
    /**
     * The order of the two elements fixes the indices that deserialize and serialize switch on, so
     * reordering them here shifts every index case below.
     */
    override val descriptor: p_2 =
        w1_2("com.drabevia.ralvilin.training.data.datasource.room.entity.config.FocusingOfAttentionConfigEntity", this, 2).apply {
            j("fieldType", false)
            j("id", true)
        }

    override fun childSerializers(): Array<b_2<*>> = arrayOf(
        t0_2.a,
        d1_2.a
    )

    override fun deserialize(decoder: e_2): FocusingOfAttentionConfigEntity =
        decoder.b(descriptor).run {
            // Bit 1 marks fieldType as read and bit 2 marks id; an input carrying only fieldType
            // ends with seen at 1, and id keeps its starting 0L.
            var seen = 0
            var fieldType = 0
            var id = 0L
            while (true) {
                when (val index = q(descriptor)) {
                    0 -> {
                        fieldType = l(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        id = z(descriptor, 1)
                        seen = seen or 2
                    }
                    -1 -> break
                    else -> {
                        // Any index other than 0, 1 or -1 stops decoding with
                        // UnknownFieldException, so an element that descriptor does not list
                        // cannot be skipped silently.
                        throw UnknownFieldException(index)
                    }
                }
            }
            d(descriptor)
            FocusingOfAttentionConfigEntity(seen, fieldType, id, null)
        }

    override fun serialize(encoder: f_2, value: FocusingOfAttentionConfigEntity) =
        encoder.b(descriptor).run {
            this.t(0, value.fieldType, descriptor)
            // id is left out when it equals its default 0L, unless m(descriptor) is true; for
            // example, an entity with id 0 normally writes only fieldType.
            if (m(descriptor) || value.id != 0L) {
                this.n(descriptor, 1, value.id)
            }
            d(descriptor)
        }
}
