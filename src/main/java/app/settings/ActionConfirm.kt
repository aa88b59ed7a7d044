/*
 * Payload-free SettingsAction singleton; all uses share one instance.
 */
package app.settings

object ActionConfirm : SettingsAction()
