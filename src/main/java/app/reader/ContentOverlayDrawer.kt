package app.reader

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// drawWithContent block that draws the content only while at least one
// of the three flags is set.
class ContentOverlayDrawer(
    private val hasBorder: Boolean,
    private val hasShadow: Boolean,
    private val hasHighlight: Boolean,
) : (ContentDrawScope) -> Unit {
    /**
     * Used with drawWithContent, where skipping drawContent hides the composable's own drawing.
     */
    override fun invoke(scope: ContentDrawScope) {
        // With all flags off nothing is drawn.
        if (hasBorder || hasShadow || hasHighlight) {
            scope.drawContent()
        }
    }
}
