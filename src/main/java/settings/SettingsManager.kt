package settings

/** The app settings (language, theme, week start, reminder, ignore-level and premium keys). */
interface SettingsManager
