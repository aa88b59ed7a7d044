package app.database

/**
 * Singleton ApiVersion.fromNumber returns for 7; toString gives VERSION_7.
 */
object Version7: ApiVersion() {
    override fun toString() = "VERSION_7"

    override fun equals(other: Any?) = this === other || other is Version7

    override fun hashCode() = 1767939612
}
