/*
 * Packs several unrelated builders and helpers into one class whose three untyped slots, primary,
 * secondary and tertiary, are read back with casts chosen by whichever method is called, while
 * kind records which constructor filled them. The image constructors (kinds 3 and 4) store a
 * source, a parser list and a context in different slot orders, and decodeBitmap and getImageType
 * pick the layout by kind. The emoji constructor (kind 10) stores a span factory, a metadata
 * repository and a paint holder, then at once runs processEmojiSequence over each supplied
 * sequence. The key build methods read an id requirement from primary, parameters from secondary
 * and key material from tertiary. setKeySize and setTagSize fill primary and secondary for
 * buildAesCmacParameters.
 */
package app.imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.Selection
import android.view.Choreographer
import android.view.KeyEvent
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.spec.ECPoint
import kotlin.jvm.internal.Ref
import actions.ActionLambdaSource
import bytes.Bytes
import checks.ArgumentChecks
import contracts.Builder
import cryptoutil.EllipticCurveChecks
import cryptoutil.OutputPrefixes
import emoji.AmbiguousFormat
import emoji.EmojiNode
import emoji.EmojiPaintHolder
import emoji.EmojiSequenceState
import emoji.EmojiSpan
import emoji.EmojiSpanFactory
import emoji.StoredEntry
import frames.FrameCallbackAdapter
import graphics.GlyphSupport
import headers.HeaderTypeResolver
import app.publish.PublicationImporter
import app.publish.RunningState
import markers.SequenceMarker
import metadata.EmojiMetadataRepo
import parsers.HeaderParserEntry
import pools.ImageContext
import importing.ImportProgress
import progress.ImportStage
import ranges.LineRanges
import registry.ListenerRegistry
import app.firebase.KeyData
import signature.EcdsaKey
import signature.EcdsaParameters
import signature.EcdsaVariant
import signature.RsaSsaPkcs1Key
import signature.RsaSsaPkcs1Parameters
import signature.RsaSsaPkcs1Variant
import signature.RsaSsaPssKey
import signature.RsaSsaPssParameters
import signature.RsaSsaPssVariant
import sources.ImageFileSource
import sources.ImageStreamSource
import streams.BufferedImageStream
import text.StringConcat

// Holds up to three values whose meaning depends on kind.
class TaggedBuilder : Builder {
    /**
     * Tag chosen by the constructor: 3 for a stream image, 4 for a file-descriptor image, 9 for
     * the frame callback, 10 for emoji. decodeBitmap and getImageType test only for 3 and treat
     * every other value as the file-descriptor layout.
     */
    @JvmField
    var kind: Int

    /**
     * Holds the id requirement or AES key size for the key methods, the stream source for kind 3,
     * the context for kind 4, the span factory for kind 10, the key data for kind 9, the ObjectRef
     * for applyStateChange and the ListenerRegistry for removeListener.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds parameters or the tag size for the key methods, the context for kind 3, the parser
     * list for kind 4, the metadata repository for kind 10, the Choreographer for kind 9, the
     * importer for applyStateChange and the event name for removeListener.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds key material or the AES-CMAC variant for the key methods, the parser list for kind 3,
     * the ImageFileSource for kind 4, the paint holder for kind 10, the frame callback for kind 9,
     * the FloatRef for applyStateChange and the action for removeListener.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Leaves every slot null, so setKeySize, setTagSize or direct field writes must fill them
     * before a build method is called.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Callers must put each value in the slot the later method casts it from; a value of the wrong
     * type there makes that cast throw ClassCastException.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Stream layout: source in primary, context in secondary, parsers in tertiary. Both arguments
     * go through ArgumentChecks.checkNotNull before the stream is wrapped in an ImageStreamSource.
     */
    constructor(stream: InputStream?, parsers: List<HeaderParserEntry>?, ctx: ImageContext?) {
        kind = 3
        ArgumentChecks.checkNotNull(ctx, "Argument must not be null")
        secondary = ctx
        ArgumentChecks.checkNotNull(parsers, "Argument must not be null")
        tertiary = parsers
        primary = ImageStreamSource(stream, ctx)
    }

    /**
     * File-descriptor layout reverses the stream order, with context in primary, parsers in
     * secondary and the ImageFileSource in tertiary; decodeBitmap and getImageType rely on this
     * order.
     */
    constructor(pfd: ParcelFileDescriptor?, parsers: List<HeaderParserEntry>?, ctx: ImageContext?) {
        kind = 4
        ArgumentChecks.checkNotNull(ctx, "Argument must not be null")
        primary = ctx
        ArgumentChecks.checkNotNull(parsers, "Argument must not be null")
        secondary = parsers
        tertiary = ImageFileSource(pfd)
    }

    /**
     * The slots are set before the loop because processEmojiSequence reads the repository from
     * secondary. Each code-point array becomes a String scanned with a limit of one match and
     * forceReplace true, so the glyph check is skipped and each SequenceMarker receives at most
     * one emoji.
     */
    constructor(
        engine: EmojiMetadataRepo,
        spanFactory: EmojiSpanFactory,
        glyphChecker: EmojiPaintHolder,
        selectedSequences: Set<IntArray>,
    ) {
        kind = 10
        primary = spanFactory
        secondary = engine
        tertiary = glyphChecker
        if (selectedSequences.isNotEmpty()) {
            for (codePoints in selectedSequences) {
                val text = String(codePoints, 0, codePoints.size)
                val marker = SequenceMarker(text, false)
                processEmojiSequence(text, 0, text.length, 1, true, marker)
            }
        }
    }

    /**
     * Choreographer.getInstance is per thread and needs a thread with a Looper, so this
     * constructor must run on such a thread; the FrameCallbackAdapter keeps a reference back to
     * this builder.
     */
    constructor(
        accessor: KeyData,
    ) {
        kind = 9
        kind = 9
        primary = accessor
        secondary = Choreographer.getInstance()
        tertiary = FrameCallbackAdapter(this, 1)
    }

    // Builds the AES-CMAC parameters from the key size, tag size and variant
    // previously set on this builder.
    @Throws(GeneralSecurityException::class)
    fun buildAesCmacParameters(): AesCmacParameters {
        // Each slot is cast before its null check, so a slot holding a value of another type
        // throws ClassCastException instead of the GeneralSecurityException.
        val keySizeBytes = primary as Int? ?: throw GeneralSecurityException("key size not set")
        val tagSizeBytes = secondary as Int? ?: throw GeneralSecurityException("tag size not set")
        val variant = tertiary as AesCmacVariant? ?: throw GeneralSecurityException("variant not set")
        return AesCmacParameters(keySizeBytes, tagSizeBytes, variant)
    }

    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): HmacKey {
        // Parameters and key data are both required, and the key's byte length must equal
        // parameters.keySizeBytes: parameters for 32 bytes with 16 key bytes throw Key size
        // mismatch.
        val parameters = secondary as HmacParameters?
        val keyData = tertiary as KeyData?
        if (parameters == null || keyData == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        val keyData2 = keyData
        if (parameters.keySizeBytes != (keyData2.keyBytes as Bytes).array.size) {
            throw GeneralSecurityException("Key size mismatch")
        }
        // The id requirement in primary must be present exactly when the parameters demand one;
        // the two checks reject each direction of mismatch.
        if (parameters.hasIdRequirement() && primary as Int? == null) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement",
            )
        }
        if (!(secondary as HmacParameters).hasIdRequirement() && primary as Int? != null) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement",
            )
        }
        val keyParams = secondary as HmacParameters
        val idRequirement = primary as Int?
        val serializedKeyBytesRaw = when (keyParams.variant) {
            HmacVariant.NO_PREFIX -> OutputPrefixes.EMPTY
            HmacVariant.LEGACY, HmacVariant.CRUNCHY -> OutputPrefixes.legacyPrefix(idRequirement)
            HmacVariant.TINK -> OutputPrefixes.tinkPrefix(idRequirement)
            else -> throw IllegalStateException(
                "Unknown HmacParameters.Variant: " + (secondary as HmacParameters).variant,
            )
        }
        return HmacKey(
            secondary as HmacParameters,
            keyData2,
            serializedKeyBytesRaw,
            idRequirement,
        )
    }

    @Throws(GeneralSecurityException::class)
    fun buildEcdsaKey(): EcdsaKey {
        // Unlike buildHmacKey, each missing input is reported with its own message.
        val parameters = secondary as EcdsaParameters?
            ?: throw GeneralSecurityException("Cannot build without parameters")
        val point = tertiary as ECPoint?
            ?: throw GeneralSecurityException("Cannot build without public point")
        // The point is checked against the curve of the parameters' curve type before any id
        // check.
        EllipticCurveChecks.checkPointOnCurve(point, parameters.curveType.parameterSpec.curve)
        if (parameters.hasIdRequirement() && primary as Int? == null) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement",
            )
        }
        if (!(secondary as EcdsaParameters).hasIdRequirement() && primary as Int? != null) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement",
            )
        }
        val ecdsaParams = secondary as EcdsaParameters
        val idRequirement = primary as Int?
        val serializedKeyBytesRaw = when (ecdsaParams.variant) {
            EcdsaVariant.NO_PREFIX -> OutputPrefixes.EMPTY
            EcdsaVariant.LEGACY, EcdsaVariant.CRUNCHY -> OutputPrefixes.legacyPrefix(idRequirement)
            EcdsaVariant.TINK -> OutputPrefixes.tinkPrefix(idRequirement)
            else -> throw IllegalStateException(
                "Unknown EcdsaParameters.Variant: " + (secondary as EcdsaParameters).variant,
            )
        }
        return EcdsaKey(
            secondary as EcdsaParameters,
            point,
            serializedKeyBytesRaw,
            idRequirement,
        )
    }

    @Throws(GeneralSecurityException::class)
    fun buildRsaSsaPkcs1Key(): RsaSsaPkcs1Key {
        val parameters = secondary as RsaSsaPkcs1Parameters?
            ?: throw GeneralSecurityException("Cannot build without parameters")
        val modulus = tertiary as BigInteger?
            ?: throw GeneralSecurityException("Cannot build without modulus")
        // bitLength counts the bits of the magnitude, so a modulus for 2048-bit parameters must
        // have its top bit set; a value below 2^2047 reports fewer bits and is rejected with both
        // sizes in the message.
        val modulusSize = modulus.bitLength()
        val modulusSizeBits = parameters.modulusSizeBits
        if (modulusSize != modulusSizeBits) {
            throw GeneralSecurityException(
                StringConcat.joinInts(
                    modulusSize,
                    modulusSizeBits,
                    "Got modulus size ",
                    ", but parameters requires modulus size ",
                ),
            )
        }
        // Same id-requirement rule and variant-to-prefix mapping as the other key builders.
        if (parameters.hasIdRequirement() && primary as Int? == null) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement",
            )
        }
        if (!(secondary as RsaSsaPkcs1Parameters).hasIdRequirement() && primary as Int? != null) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement",
            )
        }
        val pkcsParams = secondary as RsaSsaPkcs1Parameters
        val idRequirement = primary as Int?
        val serializedKeyBytesRaw = when (pkcsParams.variant) {
            RsaSsaPkcs1Variant.NO_PREFIX -> OutputPrefixes.EMPTY
            RsaSsaPkcs1Variant.LEGACY, RsaSsaPkcs1Variant.CRUNCHY -> OutputPrefixes.legacyPrefix(idRequirement)
            RsaSsaPkcs1Variant.TINK -> OutputPrefixes.tinkPrefix(idRequirement)
            else -> throw IllegalStateException(
                "Unknown RsaSsaPkcs1Parameters.Variant: " + (secondary as RsaSsaPkcs1Parameters).variant,
            )
        }
        return RsaSsaPkcs1Key(
            secondary as RsaSsaPkcs1Parameters,
            tertiary as BigInteger,
            serializedKeyBytesRaw,
            idRequirement,
        )
    }

    @Throws(GeneralSecurityException::class)
    fun buildRsaSsaPssKey(): RsaSsaPssKey {
        val parameters = secondary as RsaSsaPssParameters?
            ?: throw GeneralSecurityException("Cannot build without parameters")
        val modulus = tertiary as BigInteger?
            ?: throw GeneralSecurityException("Cannot build without modulus")
        // Follows buildRsaSsaPkcs1Key step for step, differing only in the parameter, variant and
        // key types.
        val modulusSize = modulus.bitLength()
        val modulusSizeBits = parameters.modulusSizeBits
        if (modulusSize != modulusSizeBits) {
            throw GeneralSecurityException(
                StringConcat.joinInts(
                    modulusSize,
                    modulusSizeBits,
                    "Got modulus size ",
                    ", but parameters requires modulus size ",
                ),
            )
        }
        if (parameters.hasIdRequirement() && primary as Int? == null) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement",
            )
        }
        if (!(secondary as RsaSsaPssParameters).hasIdRequirement() && primary as Int? != null) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement",
            )
        }
        val pssParams = secondary as RsaSsaPssParameters
        val idRequirement = primary as Int?
        val serializedKeyBytesRaw = when (pssParams.variant) {
            RsaSsaPssVariant.NO_PREFIX -> OutputPrefixes.EMPTY
            RsaSsaPssVariant.LEGACY, RsaSsaPssVariant.CRUNCHY -> OutputPrefixes.legacyPrefix(idRequirement)
            RsaSsaPssVariant.TINK -> OutputPrefixes.tinkPrefix(idRequirement)
            else -> throw IllegalStateException(
                "Unknown RsaSsaPssParameters.Variant: " + (secondary as RsaSsaPssParameters).variant,
            )
        }
        return RsaSsaPssKey(
            secondary as RsaSsaPssParameters,
            tertiary as BigInteger,
            serializedKeyBytesRaw,
            idRequirement,
        )
    }

    /**
     * Kind 3 calls reset on the buffered stream before decoding, so repeated calls read from the
     * same position; other kinds rewind the descriptor through rewindAndGet. options goes straight
     * to BitmapFactory, so inJustDecodeBounds can be used to read only dimensions.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return if (kind == 3) {
            val stream = (primary as ImageStreamSource).stream
            stream.reset()
            BitmapFactory.decodeStream(stream, null, options)
        } else {
            val source = tertiary as ImageFileSource
            BitmapFactory.decodeFileDescriptor(source.rewindAndGet().fileDescriptor, null, options)
        }
    }

    @Throws(IOException::class)
    fun getImageType(): ImageType {
        return if (kind == 3) {
            @Suppress("UNCHECKED_CAST")
            val parsers = tertiary as List<HeaderParserEntry>
            val stream = (primary as ImageStreamSource).stream
            stream.reset()
            HeaderTypeResolver.resolve(stream, parsers, secondary as ImageContext)
        } else {
            @Suppress("UNCHECKED_CAST")
            val parsers = secondary as List<HeaderParserEntry>
            val source = tertiary as ImageFileSource
            val ctx = primary as ImageContext
            for (entry in parsers) {
                var capturedStream: BufferedImageStream? = null
                val imageType = try {
                    // Each parser gets a fresh BufferedImageStream over the rewound descriptor, so
                    // one parser's reads do not shift the next parser's start.
                    capturedStream = BufferedImageStream(FileInputStream(source.rewindAndGet().fileDescriptor), ctx)
                    entry.getType(capturedStream)
                } finally {
                    // Close errors are swallowed, while an IOException from getType still
                    // propagates after this cleanup; the extra rewind leaves the descriptor ready
                    // for the next parser or a later decodeBitmap.
                    try {
                        capturedStream?.close()
                    } catch (ignored: IOException) {
                    }
                    source.rewindAndGet()
                }
                if (imageType != ImageType.UNKNOWN) {
                    return imageType
                }
            }
            ImageType.UNKNOWN
        }
    }

    // Returns true if the paint has a glyph for the text in [start, end).
    // The result is cached in the low bits of the metadata flags.
    fun updateGlyphFlags(text: CharSequence, start: Int, end: Int, metadata: AmbiguousFormat): Boolean {
        // Low two bits: 0 not yet checked, 1 no glyph, 2 glyph present; bit 4 is kept across the
        // update. Example: flags 4 with a supported glyph become 6, and later calls return true
        // without touching the paint.
        if ((metadata.flags and 3) == 0) {
            val holder = tertiary as EmojiPaintHolder
            val item = metadata.metadataItem()
            val offset = item.offset(8)
            if (offset != 0) {
                item.buffer.getShort(offset + item.position)
            }
            // The builderCache StringBuilder is created on first use and cleared before the chars
            // from start up to end are copied into it.
            val builderCache = EmojiPaintHolder.builderCache
            if (builderCache.get() == null) {
                builderCache.set(StringBuilder())
            }
            val builder = builderCache.get()
            builder.setLength(0)
            for (index in start until end) {
                builder.append(text[index])
            }
            val paint = holder.paint
            val candidate = builder.toString()
            GlyphSupport.version
            val supported = paint.hasGlyph(candidate)
            val retained = metadata.flags and 4
            metadata.flags = if (supported) retained or 2 else retained or 1
        }
        return (metadata.flags and 3) == 2
    }

    // Walks the emoji metadata tree over [startOffset, endOffset) and reports each
    // matched emoji to the callback, up to maxEmojiSequenceCount matches.
    fun processEmojiSequence(
        sequence: CharSequence,
        startOffset: Int,
        endOffset: Int,
        maxEmojiSequenceCount: Int,
        forceReplace: Boolean,
        callback: StoredEntry,
    ): Any? {
        // A new state machine starts at the repository root on every call, so no match state
        // carries over between calls; the return value is whatever the callback's getResult
        // reports.
        val machine = EmojiSequenceState((secondary as EmojiMetadataRepo).rootNode as EmojiNode)
        var start = startOffset
        var current = startOffset
        // The first code point is read before the loop tests current against endOffset, so
        // startOffset must index into the sequence even when the range is empty.
        var codePoint = Character.codePointAt(sequence, current)
        var emojiCount = 0
        var processing = true
        while (current < endOffset && emojiCount < maxEmojiSequenceCount && processing) {
            val children = machine.currentNode.children
            val lookupResult = if (children == null) null else children.get(codePoint) as EmojiNode?
            // 1: skip the first code point, 2: extend the current sequence, 3: flush a matched emoji.
            val state: Int
            // Outside a match, a child of the root starts one at depth 1; without a child the code
            // point is dropped.
            if (machine.state != 2) {
                if (lookupResult == null) {
                    machine.reset()
                    state = 1
                } else {
                    machine.state = 2
                    machine.currentNode = lookupResult
                    machine.currentDepth = 1
                    state = 2
                }
            } else if (lookupResult != null) {
                machine.currentNode = lookupResult
                machine.currentDepth++
                state = 2
            } else if (codePoint == 65038) {
                // U+FE0E, text variation selector
                machine.reset()
                state = 1
            } else if (codePoint != 65039) {
                val node = machine.currentNode
                if (node.metadata != null) {
                    if (machine.currentDepth == 1) {
                        if (!machine.usesEmojiPresentation()) {
                            machine.reset()
                            state = 1
                        } else {
                            machine.flushNode = machine.currentNode
                            machine.reset()
                            state = 3
                        }
                    } else {
                        machine.flushNode = node
                        machine.reset()
                        state = 3
                    }
                } else {
                    machine.reset()
                    state = 1
                }
            } else {
                // U+FE0F, emoji variation selector
                state = 2
            }
            machine.lastCodePoint = codePoint

            when (state) {
                1 -> {
                    // A skip resumes one code point after start, not after current, so a broken
                    // multi-code-point prefix is rescanned: if A B matched and C failed, scanning
                    // restarts at B.
                    current = Character.charCount(Character.codePointAt(sequence, start)) + start
                    start = current
                    if (current < endOffset) {
                        codePoint = Character.codePointAt(sequence, current)
                    }
                }
                2 -> {
                    current = Character.charCount(codePoint) + current
                    if (current < endOffset) {
                        codePoint = Character.codePointAt(sequence, current)
                    }
                }
                // current is not advanced on a flush, so the code point that ended the match is
                // looked up again from the root on the next pass. Only emoji passed to the
                // callback count toward the limit, and a false return from handleEmoji stops the
                // scan.
                3 -> {
                    if (forceReplace || !updateGlyphFlags(sequence, start, current, machine.flushNode.metadata)) {
                        processing = callback.handleEmoji(sequence, start, current, machine.flushNode.metadata)
                        emojiCount++
                    }
                    start = current
                }
            }
        }
        // A sequence still in progress at the end of the range may be a complete emoji.
        if (machine.state == 2 && machine.currentNode.metadata != null &&
            (machine.currentDepth > 1 || machine.usesEmojiPresentation()) &&
            emojiCount < maxEmojiSequenceCount && processing &&
            (forceReplace || !updateGlyphFlags(sequence, start, current, machine.currentNode.metadata))
        ) {
            // The return value is ignored because no further matches are scanned.
            callback.handleEmoji(sequence, start, current, machine.currentNode.metadata)
        }
        return callback.getResult()
    }

    /**
     * The stage is always stored in the ObjectRef. The fraction goes through LineRanges.coerceIn
     * with 0.02 and 0.94, and the FloatRef keeps the larger of that and its old value, so the
     * stored maximum never decreases.
     */
    fun applyStateChange(update: ImportProgress) {
        val importer = secondary as PublicationImporter
        val stateFlow = importer.stateFlow
        @Suppress("UNCHECKED_CAST")
        val state = primary as Ref.ObjectRef<Any?>
        state.element = update.stage
        val percent = update.fraction
        if (percent != null) {
            val maxProgress = tertiary as Ref.FloatRef
            maxProgress.element = maxOf(maxProgress.element, LineRanges.coerceIn(percent.toFloat(), 0.02f, 0.94f))
        }
        // The flow changes only while it holds a RunningState whose stage differs by reference
        // from the new one, so repeating the same stage writes nothing and other states stay
        // untouched.
        val running = stateFlow.value as? RunningState
        if (running != null) {
            val newStage = state.element
            if (running.stage !== newStage) {
                stateFlow.updateState(null, running.copy(stage = newStage as ImportStage))
            }
        }
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(numBytes: Int) {
        if (numBytes != 16 && numBytes != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    Integer.valueOf(numBytes * 8),
                ),
            )
        }
        this.primary = numBytes
    }

    @Throws(GeneralSecurityException::class)
    fun setTagSize(numBytes: Int) {
        if (numBytes < 10 || 16 < numBytes) {
            throw GeneralSecurityException(
                StringConcat.joinInt(numBytes, "Invalid tag size for AesCmacParameters: "),
            )
        }
        this.secondary = numBytes
    }

    companion object {
        /**
         * Deletes a whole EmojiSpan in one step when the cursor touches it: forward with the
         * cursor at the span's start, backward with it at the end, or either way with it strictly
         * inside. Returns false when modifiers are held, text is selected, there is no cursor or
         * no span qualifies; the first qualifying span wins.
         */
        @JvmStatic
        fun deleteSpanAtCursor(
            editable: Editable,
            event: KeyEvent,
            isForward: Boolean,
        ): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }

            val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
            if (spans == null || spans.isEmpty()) {
                return false
            }

            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                if ((isForward && spanStart == selectionStart) ||
                    (!isForward && spanEnd == selectionStart) ||
                    (selectionStart > spanStart && selectionStart < spanEnd)
                ) {
                    editable.delete(spanStart, spanEnd)
                    return true
                }
            }
            return false // none of the spans match, so bail out
        }
    }

    private fun doNothing() {
    }

    /**
     * Removes the stored action from the event's list and writes the list back only if entries
     * remain; a missing list makes this do nothing.
     */
    fun removeListener() {
        val controller = primary as ListenerRegistry
        val event = secondary as String
        @Suppress("UNCHECKED_CAST")
        val list = controller.get(event) as MutableList<Any?>?
        list?.remove(tertiary as ActionLambdaSource<*>)
        if (!list.isNullOrEmpty()) {
            controller.set(event, list)
        }
    }
}
