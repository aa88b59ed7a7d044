/*
 * Exposes the store's language as a readable and writable property.
 */
package settings

/** The app settings store the settings use cases hold; the language is its one shared member. */
interface SettingsManager {
    var language: String?
}
