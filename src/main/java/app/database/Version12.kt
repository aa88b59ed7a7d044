package app.database

/**
 * Singleton that ApiVersion.fromNumber returns for 12; toString gives VERSION_12.
 */
object Version12: ApiVersion() {
    override fun toString(): String = "VERSION_12"

    override fun equals(other: Any?): Boolean = this === other || other is Version12

    override fun hashCode(): Int = -1028447012
}
