/*
 * Turns a callback argument into a call on sink, with kind choosing the conversion. Most kinds
 * wrap the argument in an event object and return Unit. Kinds 0 and 9 and the final fallback
 * return a result instead. The argument's runtime type must match the cast for its kind, or a
 * ClassCastException is thrown.
 */
package app.dispatch

import android.net.Uri
import app.dialog.DialogEvent
import app.reader.SelectFilter
import callbacks.ConnectionQuery
import library.LibraryRecord
import profile.OnIgnoreLevelClick
import profile.OnIgnorePremiumClick
import profile.OnWeekStartsOnMondayClick
import profile.ProfileEvent
import snapshots.ListenerRegistry
import snapshots.RegistryEvent
import snapshots.StateSnapshot
import templates.TemplateEvent
import backup.FileTransferAction
import yads.bz4
import yads.yy4

public class ForwardingCallback(
    public val kind: Int,
    public val sink: ConnectionQuery,
) : ConnectionQuery
{
    public override operator fun invoke(
        a0: Any?,
    ): Any?
    {
        return when (kind)
        {
            0 -> yy4.a(sink, a0 as bz4)
            1 -> (a0 as Int).let {
                sink.invoke(
                    when(it) {
                        // Theme index 0 maps to light and 1 maps to dark. Any other index, such as
                        // 5 or -1, falls back to default.
                        0 -> ProfileEvent.OnThemeSelected("light")
                        1 -> ProfileEvent.OnThemeSelected("dark")
                        else -> ProfileEvent.OnThemeSelected("default")
                    },
                )
            }.let { Unit }
            2 -> (a0 as Boolean).let {
                // The Boolean is cast but not used, so the same click event is sent whatever its
                // value.
                sink.invoke(OnWeekStartsOnMondayClick)
            }.let { Unit }
            3 -> (a0 as Boolean).let {
                sink.invoke(OnIgnoreLevelClick)
            }.let { Unit }
            4 -> (a0 as Boolean).let {
                sink.invoke(OnIgnorePremiumClick)
            }.let { Unit }
            5 -> (a0 as LibraryRecord).let {
                sink.invoke(SelectFilter(it))
            }.let { Unit }
            6 -> (a0 as Int).let {
                sink.invoke(DialogEvent.ItemSelected(it))
            }.let { Unit }
            7 -> (a0 as Int).let {
                sink.invoke(TemplateEvent.DeleteTemplateClick(it))
            }.let { Unit }
            8 -> (a0 as Int).let {
                sink.invoke(TemplateEvent.ConfigTemplatePressed(it))
            }.let { Unit }
            9 -> (sink.invoke(a0 as RegistryEvent) as StateSnapshot).let {
                // Registers the new snapshot's id under the registry lock
                synchronized(ListenerRegistry.lock) {
                    // Reading and replacing activeIds inside one lock keeps concurrent
                    // registrations from losing each other's id.
                    ListenerRegistry.activeIds = ListenerRegistry.activeIds.add(it.snapshotId())
                }
                // The snapshot itself is returned rather than Unit, so the caller receives what
                // sink produced.
                it
            }
            10 -> (a0 as Uri).let {
                sink.invoke(FileTransferAction.ImportViaFile(it))
            }.let { Unit }
            11 -> (a0 as String).let {
                sink.invoke(FileTransferAction.ExportViaFile(it))
            }.let { Unit }
            // A null Uri skips the sink call entirely.
            12 -> (a0 as Uri?)?.let {
                sink.invoke(it)
            }.let { Unit }
            // Unlike kind 12, a null Uri is not skipped: toString on null gives the text "null",
            // and that text is passed on.
            13 -> (a0 as Uri?).toString().let {
                sink.invoke(it)
            }.let { Unit }
            else -> (a0 as Long).let {
                sink.invoke(it)
            }
        }
    }
}
