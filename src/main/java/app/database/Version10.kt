package app.database

/**
 * Singleton that ApiVersion.fromNumber returns for 10; toString gives VERSION_10.
 */
object Version10: ApiVersion() {
    override fun toString(): String = "VERSION_10"

    override fun equals(other: Any?): Boolean = this === other || other is Version10

    override fun hashCode(): Int = -1028447014
}
