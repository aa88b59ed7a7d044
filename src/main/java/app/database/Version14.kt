package app.database

/**
 * Singleton that ApiVersion.fromNumber returns for 14; its toString gives VERSION_14.
 */
object Version14 : ApiVersion() {
    override fun toString(): String = "VERSION_14"

    override fun equals(other: Any?): Boolean = this === other || other is Version14

    override fun hashCode(): Int = -1028447010
}
