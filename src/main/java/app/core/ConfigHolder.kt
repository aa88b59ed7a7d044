/*
 * Declares an empty class whose only member is an unnamed companion object.
 */
package app.core

class ConfigHolder {
    companion object
}
