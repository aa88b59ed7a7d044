/*
 * Packs many small callbacks into one zero-argument function object. Its behaviour is picked by
 * kind, and its two captured values, first and second, are cast to whatever types that branch
 * expects. Most branches call a callback, write a MutableState or forward to a view model, then
 * return Unit. Others build and return objects such as lazy item providers, serial descriptors, a
 * settings repository or an object trace. A kind with no branch of its own passes second to a
 * ValueSink. Captured values that don't match the kind fail with a ClassCastException only when
 * invoke runs.
 */
package app.reader

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.text.TextAnnotatorScope
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.slotAnchor
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.round
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import standalone.ColorChoice
import callbacks.CallbackArgument
import callbacks.CallbackHolder
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import app.course.CourseViewModel
import app.training.data.CourseWorkoutId
import courseui.CourseEvent
import dialog.UiEvent
import events.ValueSink
import app.evvevel.ui.EditTemplatesClick
import app.evvevel.ui.ScreenState
import jsonnames.JsonNamesMap
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import reader.domain.model.ReadingMode
import reader.domain.model.TocItem
import okio.Path
import positioning.PositionProvider
import settings.ContextHolder
import app.reader.prefs.ReaderSettingsRepository
import textactions.TextClassificationLauncher
import app.reader2.ColorTheme
import tracing.CompositionObjectLocator
import tracing.ObjectLocation
import tracing.ObjectTrace
import tracing.traceFrames
import app.training.BottomSheetExercise

// One function object for several captured actions; [kind] selects which one runs.
class ThunkFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    /**
     * Builds the link-opening action, kind 19, with the range as first and the URI handler as
     * second.
     */
    constructor(
        linkScope: TextLinkScope?,
        range: AnnotatedString.Range<*>,
        uriHandler: AndroidUriHandler,
    ) : this(19, range, uriHandler)

    /**
     * Action kinds return Unit, factory kinds return the built value, and kinds 0 and 7 return a
     * Boolean.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val extractorLoader = first as EmptyMarker?
                val vaderPermittanceGate = second as State<Boolean?>
                // True when the state holds true, and a null value counts as false. Otherwise it
                // is true only if a loader is present and its controller's gate is open.
                return vaderPermittanceGate.value == true ||
                    extractorLoader != null && (extractorLoader as SingleActivity).getController().gate.isOpen()
            }
            24 -> {
                val q6 = second as () -> Any?
                (first as Ref.ObjectRef<Any?>).element = q6()
                return Unit
            }
            2 -> {
                val readingModeDescriptor = first as ReadingModeDescriptor
                (second as MutableState<Any?>).value = readingModeDescriptor.mode
                return Unit
            }
            3 -> {
                val onReadingModeChanged = first as (ReadingMode) -> Unit
                val readingModeState = second as MutableState<*>
                // The mode is read from the state when invoke runs, not when the thunk was built.
                onReadingModeChanged(readingModeState.value as ReadingMode)
                return Unit
            }
            5 -> {
                // Hides the visible overlay first; only when none is shown does the view model handle it.
                val readerViewModel = first as ReaderViewModel
                val vaderPermittanceGate = second as MutableState<Boolean>
                if (vaderPermittanceGate.value) {
                    vaderPermittanceGate.value = false
                } else {
                    readerViewModel.dismiss()
                }
                return Unit
            }
            6 -> {
                val readerViewModel = first as ReaderViewModel
                val value = second as CharSequence
                // Only the character count reaches the view model, not the text itself.
                readerViewModel.onLengthChanged(value.length)
                return Unit
            }
            15 -> {
                // Maps every accepted JSON name of an element to the element's index.
                val descriptor = first as SerialDescriptor
                val json = second as Json
                val names = LinkedHashMap<String, Int>()
                // Names are lowercased only for enum descriptors, and only when this Json decodes
                // enums case-insensitively.
                val useLowercaseNames =
                    json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
                JsonNamesMap.validate(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    val jsonNames = descriptor.getElementAnnotations(index)
                        .filterIsInstance<JsonNames>()
                        .singleOrNull()
                    if (jsonNames != null) {
                        for (alias in jsonNames.names) {
                            // Each JsonNames alias maps to its element index. For example, an enum
                            // element Red at index 0 with alias Crimson, under case-insensitive
                            // decoding, yields crimson→0.
                            val name = if (useLowercaseNames) alias.lowercase() else alias
                            JsonNamesMap.putOrThrow(names, descriptor, name, index)
                        }
                    }
                    // The element's own name is added only in the lowercase case, so Red from the
                    // example adds red→0. Under case-sensitive decoding the map holds only the
                    // aliases.
                    val elementName = if (useLowercaseNames) {
                        descriptor.getElementName(index).lowercase()
                    } else {
                        null
                    }
                    if (elementName != null) {
                        JsonNamesMap.putOrThrow(names, descriptor, elementName, index)
                    }
                }
                // An empty result returns emptyMap() instead of the LinkedHashMap. Otherwise keys
                // keep insertion order: aliases first, then the name, element by element.
                return if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            14 -> {
                val intervalContentState = first as State<LazyGridIntervalContent>
                val gridState = second as LazyGridState
                val intervalContent = intervalContentState.value
                // The key index map covers only the nearest range held by the grid's scroll
                // position when invoke runs.
                val nearestRange = gridState.scrollPosition.nearestRangeState.value
                val keyIndexMap = NearestRangeKeyIndexMap(nearestRange, intervalContent)
                return LazyGridItemProviderImpl(gridState, intervalContent, keyIndexMap)
            }
            // The saveable holder starts with an empty map of restored values.
            13 -> return LazySaveableStateHolder(
                first as SaveableStateRegistry?,
                emptyMap(),
                second as SaveableStateHolder,
            )
            10 -> {
                val intervalContentState = first as State<LazyListIntervalContent>
                val listState = second as LazyListState
                val intervalContent = intervalContentState.value
                // Same construction as the grid branch, using the list's nearest range and
                // interval content.
                val nearestRange = listState.scrollPosition.nearestRangeState.value
                val keyIndexMap = NearestRangeKeyIndexMap(nearestRange, intervalContent)
                return LazyListItemProviderImpl(listState, intervalContent, keyIndexMap)
            }
            11 -> {
                val serializer = first as EnumSerializer<*>
                val serialName = second as String
                // An overridden descriptor wins. Otherwise a new EnumDescriptor lists every
                // constant name in the order of values, each marked non-optional. It is not stored
                // back on the serializer, so every call builds a fresh one.
                var descriptor: SerialDescriptor? = serializer.overriddenDescriptor
                if (descriptor == null) {
                    val values = serializer.values
                    val enumDescriptor = EnumDescriptor(serialName, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                return descriptor
            }
            17 -> {
                val newValue = first as TextFieldValue
                val state = second as MutableState<TextFieldValue>
                // Stores the new value only when selection or composition differs. For example,
                // with selection 3..3 in state, a new value that changes only the text but keeps
                // selection 3..3 and the same composition is dropped.
                if (newValue.selection != state.value.selection ||
                    newValue.composition != state.value.composition
                ) {
                    state.value = newValue
                }
                return Unit
            }
            20 -> {
                val path = first as Path
                val context = second as Context
                // Each call creates a new preferences DataStore, whose file lambda returns the
                // captured path.
                val dataStore = PreferenceDataStoreFactory.createWithPath(produceFile = { path })
                return ReaderSettingsRepository(dataStore, ContextHolder(context))
            }
            26 -> {
                (first as CallbackHolder).callback.invoke(second as CallbackArgument)
                return Unit
            }
            1 -> {
                (first as (UiEvent) -> Unit)(second as UiEvent)
                return Unit
            }
            9 -> {
                (first as (TocItem) -> Unit)(second as TocItem)
                return Unit
            }
            16 -> {
                (first as (Any?) -> Unit)((second as BottomSheetExercise).exercise)
                return Unit
            }
            12 -> {
                val serialName = first as String
                val serializer = second as ObjectSerializer<*>
                // Describes an object with no elements that carries the serializer's annotations.
                return buildSerialDescriptor(serialName, StructureKind.OBJECT) {
                    annotations = serializer._annotations
                }
            }
            18 -> {
                // Applies the pending annotators to the link scope's text, falling back to the given text.
                val linkScope = first as TextLinkScope?
                val text = second as AnnotatedString
                val styledText = linkScope?.let { scope ->
                    val annotators = scope.annotators
                    // Annotators run in list order on one shared TextAnnotatorScope, and the
                    // styled result is written back to scope.text.
                    val result = if (annotators.isEmpty()) {
                        scope.text
                    } else {
                        val annotatorScope = TextAnnotatorScope(scope.text)
                        for (i in 0 until annotators.size) {
                            annotators[i](annotatorScope)
                        }
                        annotatorScope.styledText
                    }
                    scope.text = result
                    result
                }
                // With no link scope, the given text is returned unchanged.
                return styledText ?: text
            }
            19 -> {
                val range = first as AnnotatedString.Range<*>
                val uriHandler = second as AndroidUriHandler
                val link = range.item as LinkAnnotation
                // Only Url links are opened; other link annotations do nothing.
                if (link is LinkAnnotation.Url) {
                    try {
                        val url = link.url
                        try {
                            val context = uriHandler.context
                            val uri = Uri.parse(url)
                            context.startActivity(Intent("android.intent.action.VIEW", uri))
                        } catch (e: ActivityNotFoundException) {
                            // A missing activity becomes an IllegalArgumentException. The outer
                            // catch discards it, along with any other IllegalArgumentException
                            // from parsing or starting, and the call returns Unit.
                            throw IllegalArgumentException("Can't open $url.", e)
                        }
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
                return Unit
            }
            25 -> {
                // The coordinates lambda is invoked at call time, and the provider's position
                // within those coordinates is rounded to integers.
                val coordinates = (second as () -> Any?)() as LayoutCoordinates
                return (first as PositionProvider).positionIn(coordinates).round()
            }
            27 -> {
                TextClassificationLauncher.launch(first as Context, second as TextClassification)
                return Unit
            }
            28 -> {
                // Finds the slot holding [second] and returns the composition trace that leads to it.
                val composition = (first as CompositionObjectLocator).composition
                val slotTable = composition.slotTable
                val reader = slotTable.openReader()
                // location stays null unless a match is found. The scan walks every group in order
                // and stops at the first match.
                var location: ObjectLocation? = null
                try {
                    var group = 0
                    search@ while (group < slotTable.groupsSize) {
                        if (reader.hasObjectKey(group)) {
                            val key = reader.groupObjectKey(group)
                            // A match is by identity, either on the object itself or on the object
                            // wrapped in a RememberObserverHolder. A match on a group key records
                            // a null slot index.
                            if (key === second || (key as? RememberObserverHolder)?.wrapped === second) {
                                location = ObjectLocation(group, null)
                                break@search
                            }
                        }
                        val groups = reader.groups
                        val slotStart = slotAnchor(group, groups)
                        val nextGroup = group + 1
                        // The group's slots end where the next group's slots begin.
                        val slotCount = (if (nextGroup < reader.groupsSize) groups[nextGroup * 5 + 4] else reader.slotsSize) - slotStart
                        for (index in 0 until slotCount) {
                            val slot = reader.slot(group, index)
                            if (slot === second || (slot as? RememberObserverHolder)?.wrapped === second) {
                                location = ObjectLocation(group, index)
                                break@search
                            }
                        }
                        group = nextGroup
                    }
                } finally {
                    // Closing in finally releases the reader even if the scan throws.
                    reader.close()
                }
                val found = location
                val trace = if (found != null) {
                    val traceReader = slotTable.openReader()
                    val frames = try {
                        // A second reader is opened because the first was closed after the scan.
                        traceFrames(traceReader, found.group, found.dataOffset)
                    } finally {
                        traceReader.close()
                    }
                    // The composition's parent trace comes before the frames leading to the found
                    // slot. No match gives an empty trace.
                    composition.parentTrace() + frames
                } else {
                    emptyList()
                }
                return ObjectTrace(trace)
            }
            8 -> {
                val colorTheme = first as ColorTheme
                (second as MutableState<Any?>).value = colorTheme
                return Unit
            }
            23 -> {
                (first as CourseViewModel).onEvent(CourseEvent.OpenTraining(second as CourseWorkoutId))
                return Unit
            }
            21 -> {
                val loaded = first as ScreenState.Loaded
                val onEvent = second as (Any?) -> Unit
                val templates = loaded.templates
                // EditTemplatesClick fires only when at least one template exists; null or empty
                // lists do nothing.
                if (templates != null && templates.isNotEmpty()) {
                    onEvent(EditTemplatesClick)
                }
                return Unit
            }
            22 -> {
                val readerViewModel = first as ColorChoice
                val vaderPermittanceGate = second as MutableState<ColorChoice?>
                // Compared with equals, so an equal choice leaves the state untouched.
                if (readerViewModel != vaderPermittanceGate.value) {
                    vaderPermittanceGate.value = readerViewModel
                }
                return Unit
            }
            // The state's number is truncated to Int first: a value of 3.9 against 3 gives 3 > 3,
            // which is false.
            7 -> return (first as MutableState<Number>).value.toInt() > (second as MutableIntState).intValue
            4 -> {
                val gate = second as ReaderPremiumGate
                (first as (Any?) -> Unit)(if (gate.isPremium) PremiumTarget else FreeTarget)
                return Unit
            }
            else -> {
                (first as ValueSink).accept(second)
                // Reached for every kind without its own branch, including any unlisted number,
                // after second has gone to the ValueSink in first.
                return Unit
            }
        }
    }
}
