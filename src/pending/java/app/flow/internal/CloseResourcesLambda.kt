package app.flow.internal

import app.reader.SyncedFileWriter
import app.reader.document.ByteReader
import kotlin.jvm.internal.Ref

// Cleanup action that closes the writer held by the reference at the time it runs.
internal fun closeResourceCloseable(closeable: Ref.ObjectRef<SyncedFileWriter?>): suspend () -> Unit = {
    closeable.element?.close()
}

// Cleanup action that invokes the reader held by the reference at the time it runs.
internal fun closeResourceCallback(callback: Ref.ObjectRef<ByteReader?>): suspend () -> Unit = {
    callback.element?.invoke()
}
