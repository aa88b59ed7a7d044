/*
 * A SelectionState singleton with no fields, beside Loading and SelectProduct.
 */
package app.uistate

object Idle : SelectionState()
