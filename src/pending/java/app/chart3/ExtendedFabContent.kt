/*
 * Adapts a two-argument composable lambda to row-scoped content, running it only when the composer
 * decides to execute and otherwise skipping the group.
 */
package app.chart3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class ExtendedFabContent(
    val content: (Composer, Int) -> Unit
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            content(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
