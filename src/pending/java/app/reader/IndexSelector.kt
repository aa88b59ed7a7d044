/*
 * Passes an Int to state's k: the value itself in mode 0, otherwise a PageWindow's startOffset.
 */
package app.reader

class IndexSelector(
    val state: j1.o1_2,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> (state as j1.m3_2).k(value as Int)

            else ->
                (state as j1.m3_2).k((value as PageWindow).startOffset)
        }
    }
}
