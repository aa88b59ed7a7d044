/*
 * Holds a text field's layout settings and applies edit commands through the layout state's
 * processor, passing the result to onLayoutUpdate.
 */
package app.core.dispatch

internal class TextFieldLayoutState(
    val layoutState: ResourceReader,
    val style: TextStyle2,
    val textValue: TextValueHolder = TextValueHolder(),
    val singleLine: Boolean = true,
    val softWrap: Boolean = false,
    selection: TextLayoutHolder,
    val onTextChanged: TextMapping = DefaultTextMapping,
    val keyboardOptions: KeyboardHolder? = null,
    val textLayoutResult: InputCombiner,
    val transformed: InputMapping = defaultInputMapping,
    val onLayoutUpdate: (TextValueHolder) -> Unit = {},
    val maxLines: Int
) {

    val selection: TextLayoutHolder = selection

    fun applySpans(list: List<EditCommand>) {
        val obtain = layoutState.processor
        // Composition is finished before the given commands are applied.
        val result = obtain.build(list.toMutableList().apply { add(0, FinishComposingCommand()) })
        onLayoutUpdate.invoke(result)
    }
}
