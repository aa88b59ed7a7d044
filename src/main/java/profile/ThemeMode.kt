package profile

/** The app themes the settings offer, in the order of R.array.settings_theme_array. */
enum class ThemeMode { LIGHT, DARK, SYSTEM_DEFAULT }
