/*
 * A single ViewState instance that carries no fields, beside Showing.
 */
package app.uistate

object Empty : ViewState()
