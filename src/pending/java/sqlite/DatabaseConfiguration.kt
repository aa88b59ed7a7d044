/*
 * Holds the settings for opening a database, built through a mutable Builder that checks them
 * before it constructs the immutable configuration.
 */
package sqlite

import android.content.Context

class DatabaseConfiguration constructor(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val useNoBackupDirectory: Boolean = false,
    val extraOption: Boolean = false,
) {

    /**
     * Builder for [DatabaseConfiguration].
     */
    open class Builder @JvmOverloads constructor(
        private val context: Context
    ) {
        var name: String? = null
        var callback: DatabaseCallback? = null
        var useNoBackupDirectory: Boolean = false
        var extraOption: Boolean = false

        /**
         * Throws IllegalArgumentException if no callback is set, or if useNoBackupDirectory is
         * true while the name is null or empty. For example, useNoBackupDirectory true with a null
         * name fails.
         */
        fun build(): DatabaseConfiguration {
            val callback = requireNotNull(this.callback) { "Must set a callback to create the configuration." }

            require(!useNoBackupDirectory || name.isNullOrEmpty().not()) {
                "Must set a non-null database name to a configuration that uses the no backup directory."
            }

            return DatabaseConfiguration(context, name, callback, useNoBackupDirectory, extraOption)
        }
    }

    companion object
}
