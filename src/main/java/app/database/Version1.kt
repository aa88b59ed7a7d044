/*
 * Singleton that ApiVersion.fromNumber returns for 1; toString gives VERSION_1, and being an
 * object it has one instance.
 */
package app.database

object Version1: ApiVersion() {
    override fun toString(): String {
        return "VERSION_1"
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is Version1
    }

    override fun hashCode(): Int {
        return 1767939606
    }
}
