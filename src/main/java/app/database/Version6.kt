package app.database

/**
 * Singleton ApiVersion.fromNumber returns for 6; toString gives VERSION_6.
 */
object Version6: ApiVersion() {
    override fun toString() = "VERSION_6"

    override fun equals(other: Any?) = this === other || other is Version6

    override fun hashCode() = 1767939611
}
