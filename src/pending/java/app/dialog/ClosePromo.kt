/*
 * Data-free UiEvent case, declared as an object, so it has one instance.
 */
package app.dialog

object ClosePromo : UiEvent()
