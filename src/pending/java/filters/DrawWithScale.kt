/*
 * Draws the held output into each entry at origin 0,0, reading the selection context's factor on
 * every call.
 */
package filters

import output.OutputHolder

private class DrawWithScale(
    private val drawable: OutputHolder,
    val scale: SelectionContext
) : (OutputHolder.OutputHolderEntry) -> Unit {
    override fun invoke(entry: OutputHolder.OutputHolderEntry) {
        entry.draw(drawable, 0, 0, scale.factor)
    }
}
