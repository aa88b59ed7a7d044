/*
 * Payload-free ScreenEvent singleton, declared as a plain object, not a data object.
 */
package app.training

object OnScreenStart : ScreenEvent()
