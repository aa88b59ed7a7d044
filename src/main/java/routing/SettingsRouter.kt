package routing

/** Opens the screens reached from the profile: settings and language. */
interface SettingsRouter {
    fun showLanguageSettings()
    fun showSettings()
}
