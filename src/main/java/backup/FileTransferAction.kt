/*
 * Sealed actions for exporting to an optional URI string or importing from a Uri.
 */
package backup

import android.net.Uri

// --- Actions ---
sealed class FileTransferAction {
    data class ExportViaFile(val uri: String?) : FileTransferAction()

    data class ImportViaFile(val uri: Uri) : FileTransferAction()
}
