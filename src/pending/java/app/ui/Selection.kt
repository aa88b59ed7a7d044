/*
 * Describes a text selection as two anchors, each with an offset, a direction and a selectable id.
 */
package app.ui

import androidx.compose.ui.text.style.ResolvedTextDirection

internal data class Selection(
  val start: AnchorInfo,
  val end: AnchorInfo,
  val handlesCrossed: Boolean = false,
) {
  data class AnchorInfo(
    val direction: ResolvedTextDirection,
    val offset: Int,
    val selectableId: Long,
  )
}
