/*
 * Groups stateless helpers that the object itself holds no fields for: RxJava error routing,
 * parsing of a compact source-information string into a w1.t_2 record, arithmetic on two 32-bit
 * halves packed into a Long, table-of-contents filtering for one bundled publication, entity/model
 * mappers, JSON error messages, copy-on-write array edits, coroutine/executor adapters,
 * dependency-registration keys and an app-op aware permission check. Most methods are independent.
 * The JSON message builders share truncateForDisplay to shorten the input they quote, and the TOC
 * collector recurses through collectMatchingResourcesRecursive, which filters titles with
 * containsLetterOrDigit. The TOC helpers return early for every publication whose id is not
 * "bundled-ralvilin-all-secrets".
 */
package app.utils

import dramerex.wa_2

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.dispatch.j6_2

import app.serial.mapper.e1_2

import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException

import java.io.File
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.Executor

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException

import p.i3_2
import p.k3_2

import reader.domain.model.Publication
import reader.domain.model.PublicationId
import reader.domain.model.TocItem

import app.data.layout.BoundsModel
import app.data.local.SpanEntity
import app.data.mode.DurationConfig
import app.domain.layout.Bounds
import app.domain.model.SpanModel
import app.domain.model.TextRangeModel

import app.reader.chapters.BundledBookChapter
import app.reader.chapters.ChapterLayout
import app.reader.chapters.ChapterOffsets

object ResultMapper {
    /**
     * Normalises an error no subscriber could take, prints its stack trace, then hands it straight
     * to the current thread's uncaught-exception handler, so it is never silently dropped.
     */
    fun reportUnhandledError(throwable: Throwable?) {
        var error = throwable
        // A null throwable is replaced by a NullPointerException so the handler always receives a
        // real error.
        if (error == null) {
            error =
                NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
        } else if (error !is OnErrorNotImplementedException && error !is MissingBackpressureException && error !is IllegalStateException && error !is NullPointerException && error !is IllegalArgumentException && error !is CompositeException) {
            // Types outside the six listed ones are wrapped, e.g. an IOException reaches the
            // handler as UndeliverableException(IOException); the listed types pass through
            // unwrapped.
            error = UndeliverableException(error)
        }
        error.printStackTrace()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, error)
    }

    // Parses a source information string: call markers, parameter groups, locations, file name and package hash.
    fun parseMethodSignature(str: String): w1.t_2 {
        // All parsing goes through this one parser, whose position field b is advanced by hand
        // after every matched character, so each branch below must leave b just past what it
        // consumed.
        val parser = w1.s_2(str)
        val isInline: Boolean
        val functionName: String?
        val isCall: Boolean
        // A leading 'C' marks a call, a second 'C' marks it inline, and an optional parenthesised
        // name that follows becomes functionName; without a leading 'C' all three stay false or
        // null.
        if (parser.c('C')) {
            parser.b++
            if (parser.c('C')) {
                parser.b++
                isInline = true
            } else {
                isInline = false
            }
            if (parser.c('(')) {
                parser.b++
                functionName = parser.e(")")
                parser.b()
                parser.b++
            } else {
                functionName = null
            }
            isCall = true
        } else {
            isInline = false
            functionName = null
            isCall = false
        }
        var locations: List<w1.n_2> = emptyList()
        var parameters: List<w1.p_2> = emptyList()
        // Reads zero or more groups shaped as a letter followed by '(' and stops at the first
        // position that does not match that shape, including when fewer than two characters
        // remain.
        while (true) {
            val text = parser.a
            if (parser.b >= text.length - 1 || !Character.isLetter(text[parser.b]) || text[parser.b + 1] != '(') {
                break
            }
            when (text[parser.b]) {
                'N' -> {
                    // An 'N' group lists parameters as name or name:type, separated by commas;
                    // each gets the next position in the list as its index, and a later 'N' or 'P'
                    // group replaces the list.
                    parser.b = 2 + parser.b
                    val found = ArrayList<w1.p_2>()
                    parameters = found
                    while (!parser.a() && !parser.c(')')) {
                        val name = parser.e(":,)")
                        val type =
                            if (parser.c(':')) {
                                parser.b++
                                expandComposePrefix(parser.e(",)"))
                            } else null
                        found.add(w1.p_2(found.size, name, type))
                        if (parser.c(',')) parser.b++
                    }
                    parser.b()
                    parser.b++
                }
                'P' -> {
                    // A 'P' group lists parameter indices with optional types; "!n" adds n indices
                    // that are not yet used, lowest first, and a bare "!" makes the next listed
                    // index first fill every lower unused index.
                    parser.b = 2 + parser.b
                    val found = ArrayList<w1.p_2>()
                    parameters = found
                    var fillGaps = false
                    while (!parser.a() && !parser.c(')')) {
                        if (parser.c('!')) {
                            parser.b++
                            val countText = parser.e("!,)")
                            if (countText.isEmpty()) {
                                fillGaps = true
                            } else {
                                var remaining = countText.toInt()
                                var index = 0
                                // Worked case: with index 0 already listed, "!2" skips 0 and adds
                                // 1 and 2.
                                while (remaining > 0) {
                                    if (found.any { it.a == index }) {
                                        index++
                                    } else {
                                        found.add(w1.p_2(index))
                                        remaining--
                                    }
                                }
                            }
                        } else {
                            val sortedIndex = parser.d("!:,)")
                            val type =
                                if (parser.c(':')) {
                                    parser.b++
                                    expandComposePrefix(parser.e("!,)"))
                                } else null
                            // E.g. "!,3" adds 0, 1 and 2 before 3, then clears the flag so later
                            // entries are added as listed.
                            if (fillGaps) {
                                // Adds the unlisted parameters that come before this one.
                                for (index in 0..<sortedIndex) {
                                    if (found.none { it.a == index }) {
                                        found.add(w1.p_2(index))
                                    }
                                }
                                fillGaps = false
                            }
                            found.add(w1.p_2(sortedIndex, null, type))
                        }
                        if (parser.c(',')) parser.b++
                    }
                    parser.b()
                    parser.b++
                }
                else -> {
                    // Any other group is skipped whole; depth counts nested parentheses so a ')'
                    // inside "(…)" does not end the group early.
                    parser.b = 2 + parser.b
                    var depth = 0
                    while (depth > 0 || !parser.c(')')) {
                        if (parser.a()) {
                            // Reaching the end of the text inside an unclosed group is reported
                            // through the parser's f.
                            parser.f("unexpected end")
                        }
                        if (parser.c('(')) {
                            depth++
                        } else if (parser.c(')')) depth--
                        parser.b++
                    }
                    parser.b()
                    parser.b++
                }
            }
        }
        // Everything up to ':' is a list of locations; when the text is already at ':' the list
        // stays empty and only the ':' is skipped.
        if (!parser.c(':')) {
            val found = ArrayList<w1.n_2>()
            locations = found
            while (!parser.a() && !parser.c(':')) {
                val isRepeatable = parser.c('*')
                if (isRepeatable) parser.b++
                val lineNumber: Int? = if (parser.c('@')) null else 1 + parser.d("@")
                parser.b++
                val offset = parser.d("L,:")
                val length: Int? =
                    if (parser.c('L')) {
                        parser.b++
                        parser.d(",:")
                    } else null
                found.add(w1.n_2(
                    lineNumber ?: -1,
                    offset,
                    length ?: -1,
                    isRepeatable
                ))
                if (parser.c(',')) parser.b++
            }
            parser.b++
        } else {
            parser.b++
        }
        // The file name runs up to '#'; an empty name becomes null, and everything after '#' is
        // kept as the package hash.
        val fileName = parser.e("#")
        val sourceFile: String? =
            if (fileName.isNotEmpty()) {
                fileName
            } else null
        val packageHash =
            if (parser.c('#')) {
                parser.b++
                val source = parser.a
                source.substring(parser.b, source.length)
            } else null
        return w1.t_2(isCall, isInline, functionName, sourceFile, parameters, packageHash, locations, str)
    }

    // Adds packed integer offsets to packed float coordinates.
    fun addPackedFloats(position: Long, delta: Long): Long {
        // The high 32 bits hold x and the low 32 bits hold y as float bits, while each half of
        // delta is read as a signed Int; e.g. x=1.5, y=2.0 and delta (3 shl 32) or 4 give x=4.5,
        // y=6.0.
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt()) + (delta and 0xffffffffL).toInt()
        // y is masked to 32 bits so its sign bits cannot spill into the x half.
        return ((x + (delta shr 32).toInt()).toRawBits().toLong() shl 32) or
            (y.toRawBits().toLong() and 0xffffffffL)
    }

    fun getPreferencesFile(context: Context, name: String): File {
        // E.g. name "settings" is passed on as "settings.preferences_pb".
        return zz.b_2.k(context, name + ".preferences_pb")
    }

    /**
     * Returns null for any other publication or when no TOC entry points at "srt-content9.html";
     * otherwise the entry's offset is clamped into 0..text length so callers can index the layout
     * text with it.
     */
    fun findSrtContentOffset(publication: Publication, layout: ChapterLayout, list: ArrayList<TocItem>): Int? {
        if (publication.id.value != "bundled-ralvilin-all-secrets") {
            return null
        }
        val items = TocUtils.flatten(list)
        val item = items.firstOrNull { it.locator.resource.href == "srt-content9.html" } ?: return null
        return ChapterOffsets.offsetOf(layout, item.locator).coerceIn(0, layout.text.length)
    }

    /**
     * Only the first "c#" is expanded, e.g. "c#ui.Modifier" becomes
     * "androidx.compose.ui.Modifier"; text without "c#" is returned as is.
     */
    fun expandComposePrefix(raw: String): String {
        val index = raw.indexOf("c#")
        if (index < 0) return raw
        return raw.replaceRange(index, 2 + index, "androidx.compose.").toString()
    }

    fun collectMatchingResources(
        list: List<TocItem>,
        publicationId: PublicationId,
        resourceIds: Collection<Any?>
    ): ArrayList<TocItem> {
        // The id set is created once and shared across all roots, so an id kept under one root is
        // dropped everywhere else in the forest.
        val set = resourceIds.toSet()
        val linkedHashSet = LinkedHashSet<String>()
        return ArrayList<TocItem>().also { result ->
            list.forEach { item ->
                result.addAll(
                    collectMatchingResourcesRecursive(
                        publicationId,
                        set,
                        linkedHashSet,
                        item
                    )
                )
            }
        }
    }

    /**
     * Returns either a copy of item with filtered children, or, when item itself fails the filter,
     * its kept descendants lifted up one level in its place.
     */
    fun collectMatchingResourcesRecursive(
        publicationId: PublicationId,
        set: Set<Any?>,
        linkedHashSet: LinkedHashSet<String>,
        item: TocItem
    ): List<TocItem> {
        val children = ArrayList<TocItem>()
        // Children are filtered first, so when an item and one of its descendants share an id, the
        // descendant keeps it and the item is dropped.
        for (child in item.children) {
            children.addAll(collectMatchingResourcesRecursive(publicationId, set, linkedHashSet, child))
        }
        val locator = item.locator
        // An item is kept only when it belongs to publicationId, its resource is in set, its title
        // has a letter or number, and its id has not been seen; the add runs last, so only kept
        // items claim an id.
        if (locator.publicationId != publicationId || !set.contains(locator.resource) || !containsLetterOrDigit(item.title) || !linkedHashSet.add(
                item.id
            )
        ) {
            return children
        }
        return listOf(item.copy(children = children))
    }

    fun buildRalvilinItems(
        publication: Publication,
        layout: ChapterLayout,
        list: ArrayList<TocItem>
    ): List<BundledBookChapter> {
        // Any other publication gets an empty list.
        if (publication.id.value != "bundled-ralvilin-all-secrets") {
            return emptyList()
        }
        val items = TocUtils.flatten(list)
        // Both sections must exist and have children; the return inside map leaves the whole
        // function with an empty list because map is inline.
        val sections = listOf(
            "srt-content9.html",
            "srt-content18.html"
        ).map { href ->
            items.firstOrNull { it.locator.resource.href == href && it.children.isNotEmpty() }
                ?: return emptyList()
        }
        val result = ArrayList<BundledBookChapter>()
        for (section in sections) {
            // Results come section by section in order, keeping each section's child order.
            result.addAll(section.children.mapIndexed { index, child ->
                // The first chapter of a section is positioned at the section itself.
                BundledBookChapter(
                    child.locator.resource,
                    child.title,
                    ChapterOffsets.offsetOf(layout, (if (index == 0) section else child).locator)
                )
            })
        }
        return result
    }

    fun roundPackedFloats(value: Long): Long {
        // Each half is rounded to an Int and stored as plain integer bits, not float bits; e.g.
        // x=1.6, y=-2.5 give 2 and -2, since Math.round rounds halves upward.
        val round = Math.round(Float.fromBits((value shr 32).toInt()))
        val round2 = Math.round(Float.fromBits((value and 0xffffffffL).toInt()))
        return (round.toLong() shl 32) or (round2.toLong() and 0xffffffffL)
    }

    /**
     * Only when drawable.c.b is present and its flag a is set, sums f5.r0_2.f over every View
     * ancestor up to the root and stores the total in drawable.c.l.
     */
    fun updateParentOffset(view: View, drawable: md.h_2) {
        val overlayProvider = drawable.c.b
        if (overlayProvider != null && overlayProvider.a) {
            var elevation = 0.0f
            var parent = view.parent
            while (parent is View) {
                elevation += f5.r0_2.f(parent)
                parent = parent.parent
            }
            val state = drawable.c
            // drawable.u() runs only when the total changed, so repeated calls with an unchanged
            // hierarchy do no extra work.
            if (state.l != elevation) {
                state.l = elevation
                drawable.u()
            }
        }
    }

    /**
     * Backgrounds of any other type are ignored.
     */
    fun refreshBackgroundOffset(viewGroup: ViewGroup) {
        val background = viewGroup.background
        if (background is md.h_2) {
            updateParentOffset(
                viewGroup,
                background
            )
        }
    }

    /**
     * API 26 and later delegate to i3_2.a; older versions use the k3_2 handlers.
     */
    fun setTooltipText(view: View, text: CharSequence?) {
        if (Build.VERSION.SDK_INT >= 26) {
            i3_2.a(view, text)
            return
        }
        val activeHandler = k3_2.m
        // First detaches this view from k3_2.m if that handler belongs to it.
        if (activeHandler != null && activeHandler.c == view) {
            k3_2.b(null)
        }
        // Null or empty text removes the tooltip: a pending handler bound to this view is told to
        // finish, and the long-click and hover listeners are cleared.
        if (TextUtils.isEmpty(text)) {
            val pendingHandler = k3_2.n
            if (pendingHandler != null && pendingHandler.c == view) {
                pendingHandler.a()
            }
            view.setOnLongClickListener(null)
            view.isLongClickable = false
            view.setOnHoverListener(null)
            return
        }
        // The new k3_2 instance is not kept by this method.
        k3_2(view, text)
    }

    /**
     * m20.a_2.r never returns normally, which is what lets this function declare Nothing.
     */
    fun throwUnexpectedFloatingPoint(lexer: m20.a_2, number: Number): Nothing {
        m20.a_2.r(
            lexer,
            ("Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification"), 0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'",
            2
        )
    }

    fun toSpanModel(entity: SpanEntity): SpanModel {
        return SpanModel(
            entity.id,
            entity.key.value,
            entity.start,
            entity.end,
            entity.color,
            entity.note
        )
    }

    fun toTextRangeModel(config: DurationConfig): TextRangeModel {
        return TextRangeModel(config.start, config.end)
    }

    /**
     * Reports the whole text as changed: startOffset 0, partialStartOffset -1 and partialEndOffset
     * at the text length.
     */
    fun toExtractedText(value: n3.l0_2): ExtractedText {
        val extractedText = ExtractedText()
        val text = value.a.d
        extractedText.text = text
        extractedText.startOffset = 0
        extractedText.partialEndOffset = text.length
        extractedText.partialStartOffset = -1
        val selection = value.b
        // The selection bounds are both taken from value.b through e1_2.
        extractedText.selectionStart = e1_2.f(selection)
        extractedText.selectionEnd = e1_2.e(selection)
        // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no newline.
        extractedText.flags = if (!value.a.d.contains('\n')) 1 else 0
        return extractedText
    }

    fun toDurationConfig(model: TextRangeModel): DurationConfig {
        return DurationConfig(model.start, model.end)
    }

    fun toBoundsModel(bounds: Bounds): BoundsModel {
        return BoundsModel(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    fun collectInViewLifecycle(
        fragment: Fragment,
        list: RecyclerView,
        callback: i10.a_2<*>
    ) {
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view, so this
        // must be called between view creation and destruction; the work is tied to the view's
        // lifecycle.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        m20.s0_2.H(
            he.g0_2.N(viewLifecycleOwner), null, null, n0.i_2(viewLifecycleOwner, callback, list, null, 6), 3)
    }

    fun buildNonFiniteMessage(
        number: Number,
        str: String,
        str2: String
    ): String {
        // The quoted output goes through truncateForDisplay(-1, …), so output of 200 or more
        // characters shows only its last 60, prefixed with ".....".
        return "Unexpected special floating-point value " + number + " with key " + str + ". " + "By default, non-finite floating point values are prohibited because they do not conform JSON specification. " + "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" + "Current output: " + truncateForDisplay(
            -1,
            str2
        )
    }

    fun applyFloatModifier(modifier: x1.t_2, f: Float): x1.t_2 {
        return modifier.j(x1.x_2(f))
    }

    fun createNonFiniteException(
        output: String,
        number: Number
    ): JsonEncodingException {
        return JsonEncodingException("Unexpected special floating-point value $number. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: ${truncateForDisplay(
            -1,
            output
        )}")
    }

    /**
     * The message names the key type from keyDescriptor.h() and its kind, and points to
     * allowStructuredMapKeys.
     */
    fun createInvalidMapKeyException(keyDescriptor: i20.p_2): JsonEncodingException {
        return JsonEncodingException(
            ("Value of type '" + keyDescriptor.h() + "' can't be used in JSON as a key in the map. It should " + "have either primitive or enum kind, but its kind is '" + keyDescriptor.kind + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."))
    }

    /**
     * Appends an excerpt of input around offset i; see truncateForDisplay for how long inputs are
     * cut.
     */
    fun createJsonDecodingException(i: Int, input: CharSequence, message: String): JsonDecodingException {
        return createUnexpectedTokenException(
            i,
            message + "\nJSON input: " + truncateForDisplay(i, input)
        )
    }

    fun createUnexpectedTokenException(i: Int, message: String): JsonDecodingException {
        // A negative offset leaves out the "at offset" prefix.
        return JsonDecodingException(if (i >= 0) "Unexpected JSON token at offset $i: $message" else message)
    }

    /**
     * Returns a new array two longer with obj and obj2 at i and i+1; e.g. [a,b,c,d] with i=2
     * becomes [a,b,obj,obj2,c,d]. i must lie in 0..size.
     */
    fun insertPair(obj: Any?, obj2: Any?, objArr: Array<Any?>, i: Int): Array<Any?> {
        val objArr2 = arrayOfNulls<Any>(objArr.size + 2)
        objArr.copyInto(objArr2, endIndex = i)
        objArr.copyInto(objArr2, i + 2, i, objArr.size)
        objArr2[i] = obj
        objArr2[i + 1] = obj2
        return objArr2
    }

    /**
     * Returns a new array without the entries at i and i+1; e.g. [a,b,c,d] with i=0 becomes [c,d].
     * Needs i+2 <= size.
     */
    fun removePair(i: Int, objArr: Array<Any?>): Array<Any?> {
        val objArr2 = arrayOfNulls<Any>(objArr.size - 2)
        objArr.copyInto(objArr2, endIndex = i)
        objArr.copyInto(objArr2, i, i + 2, objArr.size)
        return objArr2
    }

    /**
     * Returns a new array without the entry at i; objArr is left untouched.
     */
    fun removeElement(i: Int, objArr: Array<Any?>): Array<Any?> {
        val objArr2 = arrayOfNulls<Any>(objArr.size - 1)
        objArr.copyInto(objArr2, endIndex = i)
        objArr.copyInto(objArr2, i, i + 1, objArr.size)
        return objArr2
    }

    /**
     * Reuses the dispatcher's own executor when it has one; otherwise wraps it in v10.o0_2, which
     * asDispatcher unwraps again.
     */
    fun asExecutor(dispatcher: CoroutineDispatcher): Executor {
        return if (dispatcher is ExecutorCoroutineDispatcher) {
            dispatcher.executor ?: v10.o0_2(dispatcher)
        } else v10.o0_2(dispatcher)
    }

    suspend fun awaitAll(collection: Collection<Deferred<Any?>>): Any? {
        // An empty collection returns an empty list at once, without building a v10.c_2.
        if (collection.isEmpty()) {
            return emptyList<Any?>()
        }
        return v10.c_2(collection.toTypedArray()).a()
    }

    /**
     * Appends type to the definition's type list, then maps the key "type:qualifier:scope" to the
     * factory, using w50.a_2's string for type; a null qualifier leaves the middle part empty, and
     * an existing entry with the same key is overwritten.
     */
    fun registerFactory(definition: m50.d_2<*>, type: KClass<*>) {
        val factory = definition.b
        val beanDefinition = factory.a
        beanDefinition.f = beanDefinition.f + type
        val qualifier = beanDefinition.c
        val scopeQualifier = beanDefinition.a
        val sb = StringBuilder()
        sb.append(w50.a_2.a(type))
        sb.append(':')
        sb.append(qualifier?.value ?: "")
        sb.append(':')
        sb.append(scopeQualifier)
        definition.a.d[sb.toString()] = factory
    }

    /**
     * Same as registerFactory for each type in order; all types are first appended to the type
     * list together.
     */
    fun registerFactories(definition: m50.d_2<*>, types: Array<KClass<*>>) {
        val factory = definition.b
        val beanDefinition = factory.a
        beanDefinition.f = beanDefinition.f + types
        for (type in types) {
            val qualifier = beanDefinition.c
            val scopeQualifier = beanDefinition.a
            val sb = StringBuilder()
            sb.append(w50.a_2.a(type))
            sb.append(':')
            sb.append(qualifier?.value ?: "")
            sb.append(':')
            sb.append(scopeQualifier)
            definition.a.d[sb.toString()] = factory
        }
    }

    /**
     * Any throwable, including the null check and a failed cast, is passed through p00.g_2.c and
     * the result is thrown.
     */
    fun requireSchedulerResult(callable: Callable<*>): wz.q_2 {
        return try {
            val obj: Any? = callable.call()
            d00.d_2.a(obj, "Scheduler Callable result can't be null")
            obj as wz.q_2
        } catch (th: Throwable) {
            throw p00.g_2.c(th)
        }
    }

    /**
     * Returns 0 when granted, -1 when the permission itself is denied or no package can be found,
     * and -2 when the permission is granted but its app op is not allowed.
     */
    fun checkPermissionGranted(context: Context, str: String): Int {
        val myPid = Process.myPid()
        val myUid = Process.myUid()
        var packageName: String? = context.packageName
        if (context.checkPermission(str, myPid, myUid) == -1) {
            return -1
        }
        // A permission with no app op counts as granted once checkPermission passed.
        val permissionToOp = AppOpsManager.permissionToOp(str) ?: return 0
        if (packageName == null) {
            val packagesForUid = context.packageManager.getPackagesForUid(myUid)
            if (packagesForUid == null || packagesForUid.size <= 0) {
                return -1
            }
            packageName = packagesForUid[0]
        }
        var noteProxyOpNoThrow: Int
        val myUid2 = Process.myUid()
        val packageName2 = context.packageName
        if (myUid2 == myUid && Objects.equals(packageName2, packageName)) {
            // On API 29 and later the op is checked for the Binder calling uid, and only if that
            // is allowed, again for this uid with the package from r4.g_2.e; a missing
            // AppOpsManager counts as not allowed.
            if (Build.VERSION.SDK_INT >= 29) {
                val systemService = context.getSystemService(AppOpsManager::class.java)
                val callingUid = Binder.getCallingUid()
                noteProxyOpNoThrow = if (systemService == null) {
                    1
                } else {
                    systemService.checkOpNoThrow(permissionToOp, callingUid, packageName)
                }
                if (noteProxyOpNoThrow == 0) {
                    val opPackageName = r4.g_2.e(context)
                    noteProxyOpNoThrow = if (systemService == null) {
                        1
                    } else {
                        systemService.checkOpNoThrow(
                            permissionToOp,
                            myUid,
                            opPackageName
                        )
                    }
                }
                if (noteProxyOpNoThrow != 0) {
                    return -2
                }
                return 0
            }
            // Below API 29, and when the resolved package differs from context.packageName, the op
            // is noted as a proxy op for packageName instead.
            noteProxyOpNoThrow = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(
                permissionToOp, packageName
            )
            if (noteProxyOpNoThrow != 0) {
                return -2
            }
            return 0
        }

        noteProxyOpNoThrow = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(
            permissionToOp,
            packageName
        )
        if (noteProxyOpNoThrow != 0) {
            return -2
        }
        return 0
    }

    /**
     * Builds a hf.b_2 for rh.a_2 with e set to 1 and a j6_2 wrapping the rh.a_2 created from the
     * two strings.
     */
    fun createSessionComponent(str: String, str2: String): hf.b_2<*> {
        val version = rh.a_2(str, str2)
        val builder = hf.b_2.b(rh.a_2::class.java)
        builder.e = 1
        builder.f = j6_2(version, 14)
        return builder.b()
    }

    fun createStrategy(i: Int): md.d_2 {
        // 1 selects md.e_2; 0 and every other value select md.j_2.
        return if (i != 0) {
            if (i != 1) md.j_2()
            else md.e_2()
        } else md.j_2()
    }

    fun currentThreadId(): Long {
        return Thread.currentThread().id
    }

    fun asDispatcher(executor: Executor): CoroutineDispatcher {
        return if (executor is v10.o0_2) {
            executor.c ?: v10.a1_2(executor)
        } else v10.a1_2(executor)
    }

    /**
     * Same builder shape as createSessionComponent, plus a Context dependency and an h6.f_2
     * holding str and wa.
     */
    fun createContextComponent(str: String, wa: wa_2): hf.b_2<*> {
        val builder = hf.b_2.b(rh.a_2::class.java)
        builder.e = 1
        builder.a(hf.j_2.c(Context::class.java))
        builder.f = h6.f_2(22, str, wa)
        return builder.b()
    }

    fun extractBits(i: Int, i2: Int): Int {
        // Extracts a 5-bit field starting at bit i2; e.g. i=108 (0b1101100) and i2=2 give 27
        // (0b11011).
        return (i shr i2) and 31
    }

    fun throwTrailingComma(lexer: m20.a_2, str: String): Nothing {
        // The error is reported one position before lexer.a.
        lexer.q(lexer.a - 1, "Trailing comma before the end of JSON " + str, "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.")
    }

    fun containsLetterOrDigit(str: String): Boolean {
        for (c in str) {
            // Besides letters and decimal digits, letter numbers such as Roman numeral characters
            // and other numbers such as superscript digits count, so a title of only punctuation
            // or spaces returns false.
            if (Character.isLetterOrDigit(c) || c.category == CharCategory.LETTER_NUMBER || c.category == CharCategory.OTHER_NUMBER) {
                return true
            }
        }
        return false
    }

    suspend fun forEachSuspend(
        collection: Collection<Job>
    ) {
        // Joins jobs one after another in collection order; join does not rethrow a job's failure.
        for (job in collection) {
            job.join()
        }
    }

    fun launchFlow(context: CoroutineContext, block: i10.e_2<*, *, *>): a4.l_2 {
        // The block is started with CoroutineStart.DEFAULT in the given context before pr.a_2.x
        // wraps it.
        return pr.a_2.x(ch.o_2(context, CoroutineStart.DEFAULT, block))
    }

    fun truncateForDisplay(i: Int, charSequence: CharSequence): CharSequence {
        // Text under 200 characters is returned unchanged.
        if (charSequence.length < 200) return charSequence

        // Offset -1 means no position: the last 60 characters are kept with a "....." prefix.
        if (i == -1) {
            val tail = charSequence.length - 60
            return if (tail > 0) {
                "....." + charSequence.subSequence(
                    tail,
                    charSequence.length
                )
            } else charSequence

        }

        // Otherwise keeps a window of 30 characters on each side of i, clamped to the text, with
        // "....." marking each cut side; e.g. length 300 and i=100 give "....." + chars 70..129 +
        // ".....", while i=10 gives chars 0..39 + ".....".
        val start = i - 30
        val end = i + 30
        val sb = StringBuilder()
        var suffix = ""
        sb.append(if (start <= 0) suffix else ".....")
        if (end < charSequence.length) suffix = "....."
        sb.append(charSequence.subSequence(start.coerceAtLeast(0), kotlin.math.min(charSequence.length, end)).toString())
        sb.append(suffix)
        return sb.toString()
    }

    fun scaleSize(value: Long, fraction: Float): Long {
        // Only shrinks: a NaN fraction or one of 1 or more returns value unchanged; otherwise the
        // result comes from e2.d0_2.b with the scaled size, 14 and value.
        if (!fraction.isNaN() && fraction < 1.0f) return e2.d0_2.b(e2.d0_2.d(value) * fraction, 14, value)
        return value
    }

    fun identity(source: wz.i_2): wz.i_2 {
        return source
    }
}
