/*
 * Adapts a ComposableLambda to a four-argument function, and index selects how the arguments are
 * forwarded.
 */
package app.reader

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

internal class ComposeLambdaAdapter(
    private val content: ComposableLambda,
    private val index: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (index) {
            0 -> {
                // Pager page content: forwards the page number.
                val page = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                // Only p2 is passed as the page, p1 is ignored, and the changed flags are shifted
                // and masked before forwarding.
                content.invoke(page, composer, (changed shr 3) and 0xe)
            }

            else -> {
                // Scoped content: forwards the receiver scope, skipping when unchanged.
                val composer = p3 as Composer
                var changed = p4 as Int
                // When the incoming flags carry nothing for p1, composer.changed(p1) chooses the
                // bit to add. shouldExecute then chooses between invoking the content and skipping
                // the group.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(p1)) 4 else 2
                }
                if (composer.shouldExecute(changed and 0x83 != 130, changed and 1)) {
                    content.invoke(p1, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
