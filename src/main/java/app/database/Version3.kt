package app.database

/**
 * Singleton ApiVersion.fromNumber returns for 3; toString gives VERSION_3.
 */
object Version3: ApiVersion() {
    override fun toString() = "VERSION_3"

    override fun equals(other: Any?) = this === other || other is Version3

    override fun hashCode() = 1767939608
}
