/*
 * Data-free FileTransferAction singleton that requests an import through Drive.
 */
package backup

data object ImportViaDrive : FileTransferAction()
