package app.database

/**
 * Singleton that ApiVersion.fromNumber returns for 13; toString gives VERSION_13.
 */
object Version13: ApiVersion() {
    override fun toString(): String = "VERSION_13"

    override fun equals(other: Any?): Boolean = this === other || other is Version13

    override fun hashCode(): Int = -1028447011
}
