/*
 * One-argument function whose kind selects what to do with block. Kind 0 splits a PackedVector
 * into its two float halves, passes them to block as a PackedPoint and returns Unit. Kinds 1 and 3
 * replace the high 32 bits of an IntOffsetValue with block applied to them, kinds 2 and 4 replace
 * the low 32 bits the same way, and any other kind returns an IntSizeValue holding block's result
 * in the low half.
 */
package zoom

import app.util4.TimeFormatter
import kotlin.jvm.functions.Function1 as ConnectionQuery
import geometry.PackedVector
import app.geometry.PackedPoint
import units.IntOffsetValue
import units.IntSizeValue
import kotlin.jvm.internal.Lambda

class SwitchingBlockLambda(
    val kind: Int,
    val block: ConnectionQuery<Any?, Any?>,
) : Lambda<Any?>(1), ConnectionQuery<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val v = (p1 as PackedVector).packed
                // The high 32 bits and the low 32 bits are each read as the raw bits of a float.
                block.invoke(PackedPoint(TimeFormatter.packFloats(Float.fromBits((v shr 32).toInt()), Float.fromBits((v and 0xFFFFFFFFL).toInt()))))
                Unit
            }
            1 -> {
                val v = (p1 as IntOffsetValue).packed
                val y = (block.invoke((v shr 32).toInt()) as Number).toInt()
                // With v = (3 shl 32) or 7 and block(3) = 10, the result packs 10 and 7; masking
                // the low half stops a negative value from spreading its sign into the high half.
                IntOffsetValue((y.toLong() shl 32) or ((v and 0xFFFFFFFFL).toInt().toLong() and 0xFFFFFFFFL))
            }
            2 -> {
                val v = (p1 as IntOffsetValue).packed
                val x = (block.invoke((v and 0xFFFFFFFFL).toInt()) as Number).toInt()
                IntOffsetValue(((v shr 32).toInt().toLong() shl 32) or (x.toLong() and 0xFFFFFFFFL))
            }
            3 -> {
                val v = (p1 as IntOffsetValue).packed
                val y = (block.invoke((v shr 32).toInt()) as Number).toInt()
                IntOffsetValue((y.toLong() shl 32) or ((v and 0xFFFFFFFFL).toInt().toLong() and 0xFFFFFFFFL))
            }
            4 -> {
                val v = (p1 as IntOffsetValue).packed
                val x = (block.invoke((v and 0xFFFFFFFFL).toInt()) as Number).toInt()
                IntOffsetValue(((v shr 32).toInt().toLong() shl 32) or (x.toLong() and 0xFFFFFFFFL))
            }
            5 -> {
                val v = (p1 as IntOffsetValue).packed
                val w = (block.invoke((v and 0xFFFFFFFFL).toInt()) as Number).toInt()
                // The high half is always 0, so block returning 40 gives a packed value of 40.
                IntSizeValue((0L shl 32) or (w.toLong() and 0xFFFFFFFFL))
            }
            else -> {
                val v = (p1 as IntOffsetValue).packed
                val h = (block.invoke((v and 0xFFFFFFFFL).toInt()) as Number).toInt()
                IntSizeValue((0L shl 32) or (h.toLong() and 0xFFFFFFFFL))
            }
        }
    }
}
