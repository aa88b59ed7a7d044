/*
 * Payload-free SettingsEvent singleton; every reference shares one instance.
 */
package app.settings

object SettingsBack : SettingsEvent()
