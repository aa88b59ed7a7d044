package app.database

/**
 * Singleton ApiVersion.fromNumber returns for 8; toString gives VERSION_8.
 */
object Version8: ApiVersion() {
    override fun toString() = "VERSION_8"

    override fun equals(other: Any?) = this === other || other is Version8

    override fun hashCode() = 1767939613
}
