/*
 * Shows each settings screen as a new fragment under a fixed tag, with no history bookkeeping.
 */
package routing

import app.profile3.ProfileFragment as SettingsFragment
import app.backup3.ProfileFragment as BackupFragment
import app.navigation.FragmentNavigator
import settings.language.LanguageSettingsFragment

/** Opens the settings screens through the activity's navigator, under their screen names. */
class SettingsRouterImpl(val navigator: FragmentNavigator) : SettingsRouter {

    override fun showLanguageSettings() {
        navigator.showFragment(LanguageSettingsFragment(), "language_settings")
    }

    override fun showSettings() {
        // SettingsFragment and BackupFragment are import aliases for two different classes, both
        // named ProfileFragment: this one comes from app.profile3, and showBackup's from
        // app.backup3.
        navigator.showFragment(SettingsFragment(), "settings")
    }

    override fun showBackup() {
        navigator.showFragment(BackupFragment(), "backup")
    }
}
