/*
 * Singleton ScreenEvent with no data; as a plain object, its toString is the default one.
 */
package app.training

object OnScreenResume : ScreenEvent()
