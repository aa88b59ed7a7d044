package app.database

/**
 * Singleton ApiVersion.fromNumber returns for 5; toString gives VERSION_5.
 */
object Version5: ApiVersion() {
    override fun toString() = "VERSION_5"

    override fun equals(other: Any?) = this === other || other is Version5

    override fun hashCode() = 1767939610
}
