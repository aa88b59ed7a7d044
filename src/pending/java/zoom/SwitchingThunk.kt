/*
 * Zero-argument function that calls block with null and drops the result; both kind values take
 * the same path.
 */
package zoom

import kotlin.jvm.functions.Function0 as ActionLambdaSource
import kotlin.jvm.functions.Function1 as ConnectionQuery
import kotlin.jvm.internal.Lambda

class SwitchingThunk(
    val kind: Int,
    val block: ConnectionQuery<Any?, Any?>,
) : Lambda<Unit>(0), ActionLambdaSource<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> block.invoke(null)
            else -> block.invoke(null)
        }
    }
}
