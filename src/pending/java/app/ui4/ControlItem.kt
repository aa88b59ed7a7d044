/*
 * Models the two kinds of tagged control rows: a Select holding values and a selected index, and a
 * Switch holding a checked flag.
 */
package app.ui4

sealed class ControlItem(open val tag: ItemTag) {
    data class Select(
        override val tag: ItemTag,
        val type: ItemType,
        val isExpanded: Boolean,
        val values: List<Any>,
        val selectedItemIndex: Int
    ) : ControlItem(tag)

    data class Switch(
        override val tag: ItemTag,
        val isChecked: Boolean,
        val type: ItemType,
        val description: String? = null
    ) : ControlItem(tag)

}
