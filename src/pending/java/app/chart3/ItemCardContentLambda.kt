/*
 * Runs the item's content lambda inside a card body, passing $onClick, $index and $item through
 * with changed 0.
 */
package app.chart3

/**
 * Card content that renders one item through the item content lambda.
 */
class ItemCardContentLambda(
    @JvmField
    val `$content`: Function5<j0.b_2, Int, Any?, j1.p_2, Int, Unit>,
    @JvmField
    val `$onClick`: j0.b_2,
    @JvmField
    val `$index`: Int,
    @JvmField
    val `$item`: Any?,
    @JvmField
    val `$tag`: Int,
) : Function3<h0.x_2, j1.p_2, Int, Unit> {
    override fun invoke(`$this$Card`: h0.x_2, `$composer`: j1.p_2, `$changed`: Int) {
        val `$dirty`: Int = `$changed`
        // False only when bit 0x10 is set and bit 0x1 is clear in $changed, in which case d0 runs
        // instead.
        val dirtyChanged: Boolean = (`$changed` and 0x11) != 16
        val composer = `$composer` as j1.r_2
        if (composer.a0(`$dirty` and 0x1, dirtyChanged)) {
            `$content`.invoke(`$onClick`, `$index`, `$item`, composer, 0)
        } else {
            composer.d0()
        }
    }
}
