/*
 * Another data-free UiEvent object, told apart from ClosePromo only by its type.
 */
package app.dialog

object DismissPromo : UiEvent()
