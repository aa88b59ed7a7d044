package app.database

/**
 * Singleton ApiVersion.fromNumber returns for 2; toString gives VERSION_2.
 */
object Version2: ApiVersion() {
    override fun toString() = "VERSION_2"

    override fun equals(other: Any?) = this === other || other is Version2

    override fun hashCode() = 1767939607
}
