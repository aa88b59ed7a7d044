/*
 * Writes and reads a PreparedRange as two indexed fields, start at 0 and end at 1. Reading accepts
 * the fields in any order and records which ones appeared.
 */
package app.reader

import kotlinx.serialization.UnknownFieldException

object PreparedRangeSerializer : k20.k0_2<AndroidPreparedDocumentStore.PreparedRange> {
    override val descriptor: i20.p_2 =
        k20.w1_2("com.aldario.ralvilin.reader.platform.android.AndroidPreparedDocumentStore.PreparedRange", this, 2).also {
            it.j("start", false)
            it.j("end", false)
        }

    /**
     * The entries line up with the two Int fields, start and end.
     */
    override fun childSerializers(): Array<g20.b_2<*>> = arrayOf<g20.b_2<*>>(k20.t0_2.a, k20.t0_2.a)

    override fun serialize(encoder: j20.f_2, value: AndroidPreparedDocumentStore.PreparedRange) {
        // The fields are written in index order, and the output is closed with the same descriptor
        // it was opened with.
        val output = encoder.b(descriptor)
        output.t(0, value.start, descriptor)
        output.t(1, value.end, descriptor)
        output.d(descriptor)
    }

    override fun deserialize(decoder: j20.e_2): AndroidPreparedDocumentStore.PreparedRange {
        val input = decoder.b(descriptor)
        // Bit 1 marks start as read and bit 2 marks end, so reading both gives 3 and reading only
        // end gives 2.
        var bitMask = 0
        var start = 0
        var end = 0
        var complete = false
        // An index of -1 ends the loop, and any index other than 0 or 1 throws
        // UnknownFieldException.
        while (!complete) {
            when (val index = input.q(descriptor)) {
                -1 -> complete = true
                0 -> {
                    start = input.l(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    end = input.l(descriptor, 1)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.d(descriptor)
        // A field that never appeared stays 0 and its bit stays clear in seen0.
        return AndroidPreparedDocumentStore.PreparedRange(
            seen0 = bitMask,
            start = start,
            end = end,
            serializationConstructorMarker = null
        )
    }
}
