/*
 * Data-free UiEvent object, so every use refers to the same single instance.
 */
package app.dialog

object ReloadCourse : UiEvent()
