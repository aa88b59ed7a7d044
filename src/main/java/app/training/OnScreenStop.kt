/*
 * Singleton ScreenEvent carrying nothing; matched by identity or type checks.
 */
package app.training

object OnScreenStop : ScreenEvent()
