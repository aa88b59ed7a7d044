/*
 * SettingsEvent singleton with no data; all uses share one instance.
 */
package app.settings

object SettingsSave : SettingsEvent()
