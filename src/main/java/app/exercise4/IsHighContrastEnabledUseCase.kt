package app.exercise4

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import storage.Dao

/**
 * Tells whether the system's high-contrast text is on; it changes the colours words are drawn in,
 * so the colour-confusion drill warns about it.
 */
class IsHighContrastEnabledUseCase(private val repository: Dao, context: Context) {

    val settings = SystemSettings(context.contentResolver)

    /** The accessibility setting, read from the system's secure settings. */
    class SystemSettings(private val resolver: ContentResolver) {
        fun isHighContrastEnabled(): Boolean = Settings.Secure.getInt(resolver, "high_text_contrast_enabled", 0) == 1
    }
}
