/*
 * Dismisses the dialog before running the callback, so the callback always finds it closed.
 * MODE_DEFAULT and every other mode take this same path.
 */
package app.exercise3

import android.content.DialogInterface

class DialogDismissClickListener(
    val mode: Int,
    val callback: () -> Unit,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            ContinueDialogFragment.MODE_DEFAULT -> {
                dialog.dismiss()
                callback.invoke()
            }
            else -> {
                dialog.dismiss()
                callback.invoke()
            }
        }
    }
}
