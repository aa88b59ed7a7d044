/*
 * Lists the settings sections a settings screen can switch between, one at a time.
 */
package app.settings

/** Which part of an exercise's settings the settings screen shows. */
enum class SettingsMode {
    BASIC_SETTINGS,
    TEMPLATES_SETTINGS,
    CUSTOM_TRAINING_TEMPLATE_SETTINGS,
}
