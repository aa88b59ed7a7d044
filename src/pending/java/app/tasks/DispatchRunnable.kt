/*
 * Runs one of twelve numbered branches, or a cancel, against a single target chosen when the
 * runnable is built. Each branch casts target to the type its kind expects, so callers must pair
 * kind and target consistently or the cast fails. Kind 9 loads font metadata and reports the
 * outcome to a callback under a lock. Kind 11 compares previously seen ids with current nodes and
 * queues capture events. Trace sections open and close in try/finally pairs, so they stay balanced
 * when a step throws.
 */
package app.tasks

import dramerex.t44
import android.os.Trace
import androidx.compose.ui.platform.k
import callbacks.CallbackHost
import callbacks.DeferredCallback
import callbacks.ScheduledCallback
import capture.CaptureEvent
import capture.CaptureEventType
import capture.ContentCaptureTracker
import com.google.android.material.carousel.CarouselLayoutManager
import vm.ConcentrationFragment
import emoji.FontMetadataLoader
import files.FileMapping
import jobs.CancellableWork
import metadata.EmojiMetadataRepo
import options.CallbackOptions
import results.AdResult
import selection.ActionModeHolder
import tracing.TraceNames
import typeface.TypefaceFactory
import app.utils.ComposeUtils

class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    // the options argument is not kept
    constructor(host: CallbackHost?, options: CallbackOptions?, kind: Int) : this(host, kind)

    override fun run() {
        when (kind) {
            0 -> {
                target as ScheduledCallback
                throw NullPointerException()
            }
            1 -> {
                target as DeferredCallback
                throw NullPointerException()
            }
            // The flag stays true only if it was true and the ignore flag is false; true with true
            // gives false, and a false flag stays false.
            2 -> with(target as LayoutFlags) { mDataSetHasChanged = mDataSetHasChanged && !mIgnoreNextLayoutRequest }
            3 -> com.vungle.ads.internal.ui.x_2.a(true, target as com.vungle.ads.internal.ui.x_2)
            4 -> (target as CarouselLayoutManager).requestLayout()
            5 -> com.vungle.ads.internal.ui.view.g_2.a(target as com.vungle.ads.internal.ui.view.g_2)
            6 -> (target as t44).onSuccess(AdResult(25))
            7 -> (target as ActionModeHolder).actionMode?.finish()
            8 -> with((target as ConcentrationFragment).viewModel) {
                mutableCircles.j(manager.circles)
            }

            9 -> with(target as FontMetadataLoader) {
                // Because with and synchronized are inline, this return leaves run entirely when
                // no callback is registered, so no font is fetched.
                synchronized(lock) { callback ?: return }
                try {
                    val fontInfo = fetchFont()

                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(lock) { }
                    }
                    // Any nonzero code, including 2 after the lock block above, is thrown here and
                    // ends up in onFailed below.
                    if (resultCode != 0) throw RuntimeException("fetchFonts result is not OK. ($resultCode)")

                    // Two nested sections are open here; the inner one closes right after typeface
                    // creation, and the outer one closes at the end even if mapping or repo
                    // creation throws.
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.createFromFontInfo(context, arrayOf(fontInfo), 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = FileMapping.map(context, fontInfo.uri)
                        // The file is mapped before the typeface is checked, so a null typeface
                        // still reaches this throw only after the map attempt.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadataRepo(typeface, ComposeUtils.readMetadata(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // The callback is read again under the lock with a null-safe call, since it
                    // may have been cleared while the font was loading.
                    synchronized(lock) {
                        callback?.onLoaded(metadataRepo)
                    }
                    // cleanUp runs after both the success and the failure paths.
                    cleanUp()
                } catch (t: Throwable) {
                    synchronized(lock) {
                        callback?.onFailed(t)
                    }
                    cleanUp()
                }
            }

            // Each call runs in its own trace section closed in finally; L is cleared only when
            // both calls return normally.
            10 -> with(target as k) {
                Trace.beginSection("measureAndLayout")
                try {
                    f.x(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    e()
                } finally {
                    Trace.endSection()
                }
                L = false
            }

            11 -> with(target as ContentCaptureTracker) {
                // With capture disabled nothing runs, and changeCheckPending keeps its value.
                if (isCaptureEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.x(true)
                        previousIds.elements.let { ids ->
                            val metadata = previousIds.metadata
                            // The last metadata word is never scanned, because the loop stops one
                            // word before it.
                            val lastIndex = metadata.size - 2
                            // each metadata word packs eight slot bytes; a byte below 0x80 marks a used slot
                            for (i in 0..lastIndex) {
                                var word = metadata[i]
                                // The word is skipped only when every byte has its top bit set and
                                // its lowest bit clear, so no byte in it can mark a used slot.
                                val highBitsToClear = word.inv() shl 7 and word and 0x8080808080808080uL.toLong()
                                if (highBitsToClear != -0x7f7f7f7f7f7f7f80L) {
                                    // The count is 8 for every word before lastIndex and 7 for
                                    // lastIndex itself: there i minus lastIndex is 0, its inverse
                                    // is -1, and -1 ushr 31 is 1.
                                    for (j in 0 until (8 - ((i - lastIndex).inv() ushr 31))) {
                                        if ((word and 0xffL) < 128L) {
                                            // Slot j of word i maps to element (i * 8) + j; word
                                            // 2, byte 5 gives element 21.
                                            val extent = ids[(i shl 3) + j]
                                            // Each previously seen id that no longer appears in
                                            // the current nodes queues one disappear event and one
                                            // post to the update channel.
                                            if (!currentNodes().contains(extent)) {
                                                pendingEvents.add(CaptureEvent(extent, timestamp, CaptureEventType.VIEW_DISAPPEAR, null))
                                                updateChannel.post(Unit)
                                            }
                                        }
                                        word = word shr 8
                                    }
                                }
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            sendAppearEvents(view.semanticsOwner.a(), previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        // The snapshot is replaced only after both the disappear and the appear
                        // events have been queued, and the queued events are flushed afterwards.
                        updateSnapshot(currentNodes())
                        flushEvents()
                        // If any earlier step throws, the outer finally still closes the trace
                        // section, but the pending flag stays set.
                        changeCheckPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }

            else -> (target as CancellableWork?)?.cancel(null)
        }
    }
}
