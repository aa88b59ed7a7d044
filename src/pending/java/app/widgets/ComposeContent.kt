/*
 * Adapts stored arguments to a (Composer, Int) function, passing them to pr.a_2.a with bit 0 of
 * changed set.
 */
package app.widgets

import androidx.compose.runtime.Composer as p_2

class ComposeContent(val flag: Boolean, val block: () -> Unit,
                     val changed: Int, val defaultFlags: Int) : (p_2, Int) -> Unit {

  override operator fun invoke(composer: p_2, frameCount: Int) {
    pr.a_2.a(flag, block, composer, changed or 1, defaultFlags)
  }
}
