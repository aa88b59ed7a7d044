/*
 * Data-free FileTransferAction singleton that marks a dismissed backup installation.
 */
package backup

data object BackupInstallationDismissed : FileTransferAction()
