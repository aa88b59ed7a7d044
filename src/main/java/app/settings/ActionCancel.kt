/*
 * Payload-free SettingsAction singleton; every reference shares one instance.
 */
package app.settings

object ActionCancel : SettingsAction()
