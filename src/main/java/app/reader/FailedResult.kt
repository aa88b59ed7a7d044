/*
 * Result marking a failed migration by error code, retryable unless stated.
 */
package app.reader

data class Failed(val errorCode: String, val canRetry: Boolean = true) : MigrationResult
