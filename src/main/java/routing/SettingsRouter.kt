/*
 * Declares the three screens the profile can navigate to.
 */
package routing

/** Opens the screens reached from the profile: settings, language and backup. */
interface SettingsRouter {
    fun showLanguageSettings()
    fun showSettings()
    fun showBackup()
}
