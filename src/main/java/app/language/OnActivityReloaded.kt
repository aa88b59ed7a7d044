/*
 * Singleton UiEvent carrying no data, so one instance serves every occurrence.
 */
package app.language

data object OnActivityReloaded : UiEvent()
