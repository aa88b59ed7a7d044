/*
 * Fills a lazy list scope with one row per entry of the screen state. Kind 0 uses content.items
 * with ItemRowContent, and every other kind uses content.options with ListItemContent. The builder
 * callback and the state are handed to each row.
 */
package app.lambda

import model.ListScreen

import kotlin.Unit as l0_2

class LazyListContent(
    val content: ListScreen.State,
    val builder: i10.c_2,
    val kind: Int,
) : i10.c_2 {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // The count, the content-type lambda and the row renderer all read the same list, so
            // the row indexes stay in range of it.
            0 -> (arg as j0.i_2).f(
                content.items.size,
                null,
                ItemRowContentType(ItemContentType.INSTANCE, content.items),
                r1.f_2(802480018, true, ItemRowContent(content.items, content, builder))
            )

            else -> (arg as j0.i_2).f(
                content.options.size,
                null,
                OptionRowContentType(OptionContentType.INSTANCE, content.options),
                r1.f_2(802480018, true, ListItemContent(content.options, content, builder))
            )
        }
        return l0_2.a
    }
}
