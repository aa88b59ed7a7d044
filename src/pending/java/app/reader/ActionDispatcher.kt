/*
 * Sends each reader action to one of the three callbacks given at construction; the fullscreen
 * action passes its flag along.
 */
package app.reader

class ActionDispatcher(
    val requestDocumentPicker: () -> Unit,
    val setFullscreen: (Boolean) -> Unit,
    val exit: () -> Unit,
) {
    fun handleAction(action: ReaderAction) {
        when (action) {
            RequestDocumentPicker -> requestDocumentPicker()
            is SetFullscreen -> setFullscreen(action.fullscreen)
            Exit -> exit()
        }
    }
}
