package app.database

/**
 * Singleton ApiVersion.fromNumber returns for 9; toString gives VERSION_9.
 */
object Version9: ApiVersion() {
    override fun toString() = "VERSION_9"

    override fun equals(other: Any?) = this === other || other is Version9

    override fun hashCode() = 1767939614
}
