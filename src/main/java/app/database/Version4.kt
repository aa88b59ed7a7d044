package app.database

/**
 * Singleton ApiVersion.fromNumber returns for 4; toString gives VERSION_4.
 */
object Version4: ApiVersion() {
    override fun toString() = "VERSION_4"

    override fun equals(other: Any?) = this === other || other is Version4

    override fun hashCode() = 1767939609
}
