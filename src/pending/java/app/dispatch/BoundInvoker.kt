/*
 * Forwards one argument to of1.a along with bound and source, casting it to tu_2 when kind is 0
 * and to oz2 for any other kind.
 */
package app.dispatch

import callbacks.ConnectionQuery
import yads.of1
import yads.oz2
import yads.tu_2
import yads.vg1

public class BoundInvoker(
    public val bound: kotlin.jvm.internal.h0_2,
    public val source: vg1,
    public val kind: Int,
) : ConnectionQuery
{
    public override operator fun invoke(
        a0: Any?,
    ): Any?
    {
        return when (kind)
        {
            0 -> of1.a(bound, source, a0 as tu_2)
            else -> of1.a(bound, source, a0 as oz2)
        }
    }
}
