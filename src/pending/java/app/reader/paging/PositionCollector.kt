/*
 * Adapts a collector so it receives the range's forward value along with the position.
 */
package app.reader.paging

class PositionCollector(val collector: suspend (z.b_2, d2.i_2) -> Unit) :
    suspend (PageNavigator.EdgeAnimator, d2.i_2) -> Unit {
    override suspend operator fun invoke(
        range: PageNavigator.EdgeAnimator,
        position: d2.i_2,
    ) {
        collector(range.forward, position)
    }
}
