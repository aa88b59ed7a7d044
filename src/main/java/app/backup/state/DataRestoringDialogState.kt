/*
 * Sealed state of the restore progress dialog: either hidden or at a given percent.
 */
package app.backup.state

/** The restoring dialog: hidden, or showing the restore's progress in percent. */
sealed interface DataRestoringDialogState {
    data object Hidden : DataRestoringDialogState
    data class Progress(val percent: Int) : DataRestoringDialogState
}
