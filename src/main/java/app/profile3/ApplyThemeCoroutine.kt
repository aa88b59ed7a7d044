/*
 * Applies a chosen theme in two stages: the screen state records the name and closes the picker at
 * once, then after a one-second pause the app-wide night mode changes.
 */
package app.profile3

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import profile.ProfileEvent

suspend fun ProfileViewModel.applyTheme(intent: ProfileEvent.OnThemeSelected) {
    state.update { it.copy(themeType = intent.themeName, isThemeTypeExpanded = false) }

    delay(1000L)

    AppCompatDelegate.setDefaultNightMode(
        when (intent.themeName) {
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            "dark" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
        }
    )
}
