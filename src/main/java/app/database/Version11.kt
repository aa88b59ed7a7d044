package app.database

/**
 * Singleton that ApiVersion.fromNumber returns for 11; toString gives VERSION_11.
 */
object Version11: ApiVersion() {
    override fun toString(): String = "VERSION_11"

    override fun equals(other: Any?): Boolean = this === other || other is Version11

    override fun hashCode(): Int = -1028447013
}
