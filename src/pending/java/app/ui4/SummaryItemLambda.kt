/*
 * Draws one summary row through a function object taking an item scope, a composer and changed
 * flags. When a0 on the composer returns true for the flags, it builds an item modifier with
 * z8_2.p and an 8f spacing and wraps each of the three stored actions in an ActionLambda. It then
 * calls SummaryItem with the header, count, data source, filter, modifier and the wrapped
 * callbacks, followed by h0.d_2.f with a value built from the same base and spacing. When a0
 * returns false, it calls d0 instead.
 */
package app.ui4

import com.applovin.impl.z8_2
import data.SummaryDataSource
import data.SummaryFilter
import rows.SummaryItem

class SummaryItemLambda(
    dataSource: SummaryDataSource,
    filter: SummaryFilter,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    count: Long?,
    headerText: String,
) : (j0.b_2, j1.p_2, Int) -> Unit {
    val headerText: String = headerText
    val count: Long? = count
    val dataSource: SummaryDataSource = dataSource
    val filter: SummaryFilter = filter
    val onFirstAction: () -> Unit = onFirstAction
    val onSecondAction: () -> Unit = onSecondAction
    val onThirdAction: () -> Unit = onThirdAction

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: j0.b_2, composer: j1.p_2, changed: Int) {
        val composerImpl = composer as j1.r_2
        // Here the mask is 0x11: changed = 16 makes the second value false, while 0, 1 or 17 make
        // it true.
        if (composerImpl.a0(changed and 1, (changed and 0x11) != 16)) {
            // The same spacing goes to the item modifier and to the h0.g2_2.g value used after the
            // item.
            val spacing = 8f
            val base = x1.q_2.a
            val itemModifier = z8_2.p(base, spacing, composerImpl, base, 1.0f)
            // Each action is remembered so the item keeps the same callback between recompositions.
            val firstAction = onFirstAction
            val firstChanged = composerImpl.f(firstAction)
            var firstCallback = composerImpl.V()
            // j1.o_2.a is read once and compared by identity in all three checks below.
            val empty = j1.o_2.a
            if (firstChanged || firstCallback === empty) {
                // A new wrapper is made only when f reports a change or V gives the j1.o_2.a
                // value, and its first argument, 0, 1 or 2, matches the action's position.
                firstCallback = ActionLambda(0, firstAction)
                composerImpl.u0(firstCallback)
            }
            val onFirst = firstCallback as () -> Unit
            val secondAction = onSecondAction
            val secondChanged = composerImpl.f(secondAction)
            var secondCallback = composerImpl.V()
            if (secondChanged || secondCallback === empty) {
                secondCallback = ActionLambda(1, secondAction)
                composerImpl.u0(secondCallback)
            }
            val onSecond = secondCallback as () -> Unit
            val thirdAction = onThirdAction
            val thirdChanged = composerImpl.f(thirdAction)
            var thirdCallback = composerImpl.V()
            if (thirdChanged || thirdCallback === empty) {
                thirdCallback = ActionLambda(2, thirdAction)
                composerImpl.u0(thirdCallback)
            }
            val onThird = thirdCallback as () -> Unit
            // SummaryItem receives the wrapped callbacks, not the raw actions passed to the
            // constructor.
            SummaryItem(
                headerText,
                count,
                dataSource,
                filter,
                itemModifier,
                onFirst,
                onSecond,
                onThird,
                composerImpl,
                24576
            )
            h0.d_2.f(composerImpl, h0.g2_2.g(base, spacing))
        } else {
            composerImpl.d0()
        }
    }
}
