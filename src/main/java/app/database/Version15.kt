package app.database

/**
 * Singleton that ApiVersion.fromNumber returns for 15; its toString gives VERSION_15.
 */
object Version15 : ApiVersion() {
    override fun toString(): String = "VERSION_15"

    override fun equals(other: Any?): Boolean = this === other || other is Version15

    override fun hashCode(): Int = -1028447009
}
