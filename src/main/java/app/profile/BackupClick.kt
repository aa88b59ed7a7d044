/*
 * Singleton ProfileAction carrying no data, so every dispatch compares equal.
 */
package app.profile

internal data object BackupClick : ProfileAction()
