/*
 * Declares an empty class whose only member is an unnamed companion object.
 */
package app.datastore

class SettingsHolder {
    companion object
}
