/*
 * Data-free FileTransferAction singleton that marks a confirmed import.
 */
package backup

data object ImportConfirmed : FileTransferAction()
