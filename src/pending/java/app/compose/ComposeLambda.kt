/*
 * Runs one of fifteen behaviours from a single Function3 implementation, chosen by the integer
 * given at construction, and casts the captured value to whatever that behaviour expects. Several
 * branches are composable bodies that take the composer as the second argument and change flags as
 * the third. They skip when those flags allow and cache objects in the composer's slot table.
 * Other branches are plain callbacks that forward their arguments to a view model, release a lock
 * or apply a text field selection. Branch 11 builds a layout modifier whose measure block is
 * another instance of this class with arity 12, and the two share one mutable TextFieldSize.
 */
package app.compose

import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.NoIndication
import androidx.compose.foundation.NoIndicationInstance
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.room.t_2
import app.lambdas.ContentLambda
import app.lambdas.MagnifierLambda
import app.lambdas.MaterialLambda
import app.lambdas.PlacementLambda
import app.reader.screens.ScreenLambda
import app.lambdas.SelectionLambda
import practice.PracticeViewModel
import app.practicecentre.ScreenContainer
import app.reader.ReaderPremiumGate
import app.theme.AppTypography
import app.training.TrainingAction
import app.trainingtable.TrainingTableEvent
import app.icon.Icon
import app.icon.IconColor
import app.ui.fragment.ForecastViewModel
import com.ralvilin.alexander.ralvilin.R
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import training.creator.CreatorViewModel
import yads.az2
import yads.co3
import yads.lq3
import yads.yn3

/**
 * Holds several small three-argument lambdas in one class; [arity] selects the one that [invoke] runs
 * and [captured] is the value that lambda closes over.
 */
class ComposeLambda(
    @JvmField val captured: Any?,
    @JvmField val arity: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the arity-0 variant, capturing the indication so that invoke returns a remembered
     * IndicationModifier.
     */
    constructor(indication: NoIndication, interactionSource: InteractionSource) : this(indication, 0)

    /**
     * Casts the arguments according to arity and returns whatever the chosen branch yields, such
     * as a Modifier, a MeasureResult, a Boolean, another lambda object or Unit; any arity outside
     * 0 to 13 falls through to the final text selection branch, which then expects a
     * CoreTextFieldSemanticsModifierNode as the captured value.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(param1: Any?, param2: Any?, param3: Any?): Any? {
        return when (arity) {
            0 -> {
                // In every composable branch param2 is the composer, so a wrong argument type
                // fails at this cast with a ClassCastException.
                val composer = param2 as ComposerImpl
                composer.startReplaceableGroup(-353972293)
                captured as NoIndication
                composer.startReplaceableGroup(1257603829)
                composer.endReplaceableGroup()
                // Remember keyed on the shared NoIndicationInstance: the modifier is rebuilt only
                // when the composer reports that the instance changed or the slot is still empty
                // on first composition.
                val instance = NoIndicationInstance
                val changed = composer.changed(instance)
                var result = composer.nextSlot()
                if (changed || result === Composer.Empty) {
                    result = IndicationModifier(instance)
                    composer.updateRememberedValue(result)
                }
                composer.endReplaceableGroup()
                result
            }
            1 -> {
                val manager = captured as TextFieldSelectionManager
                val modifier = param1 as Modifier
                val composer = param2 as ComposerImpl
                composer.startReplaceableGroup(1980580247)
                val density = composer.consume(LocalDensity) as Density
                // Unkeyed remember: the size state starts at IntSize.Zero and survives
                // recompositions, so the center lambda and the platform lambda created below share
                // one value.
                var sizeState = composer.nextSlot()
                if (sizeState === Composer.Empty) {
                    sizeState = mutableStateOf(IntSize.Zero)
                    composer.updateRememberedValue(sizeState)
                }
                val magnifierSize = sizeState as MutableState<IntSize>
                // The center lambda is recreated whenever the selection manager instance changes,
                // so it never keeps an old manager.
                val managerChanged = composer.changedInstance(manager)
                var center = composer.nextSlot()
                if (managerChanged || center === Composer.Empty) {
                    center = FoundationLambda(3, manager, magnifierSize)
                    composer.updateRememberedValue(center)
                }
                val magnifierCenter = center as () -> Any?
                val densityChanged = composer.changed(density)
                // The platform lambda captures density, so it is keyed on the density read from
                // LocalDensity above.
                var platform = composer.nextSlot()
                if (densityChanged || platform === Composer.Empty) {
                    platform = SelectionLambda(density, magnifierSize, 0)
                    composer.updateRememberedValue(platform)
                }
                val platformMagnifier = platform as (Any?) -> Any?
                val factory = MagnifierLambda(0, magnifierCenter, platformMagnifier)
                // composed builds the magnifier modifier per element it is applied to; the factory
                // carries both remembered lambdas.
                val result = modifier.composed(NoInspectorInfo, factory)
                composer.endReplaceableGroup()
                result
            }
            // Ignores all three arguments, releases the captured semaphore or mutex and returns
            // Unit.
            2 -> {
                (captured as SemaphoreAndMutexImpl).release()
                Unit
            }
            // Passes the captured az2 and all three arguments to az2.a and returns its result
            // unchanged.
            3 -> az2.a(captured as az2, param1 as yn3, param2 as lq3, param3 as co3)
            4 -> {
                val typography = captured as AppTypography
                val composer = param2 as ComposerImpl
                val changed = param3 as Int
                // shouldRun is false only when bit 4 is set and bit 0 is clear; for example
                // changed = 16 gives 16 and 0x11 = 16, so the composer may skip, while changed =
                // 17 gives 17 and the body runs.
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    // Shows the acknowledge label in SemiBold, centred, using the app typography's
                    // buttonText style; param1 is not read.
                    val text = stringResource(R.string.recommendation_rewarded_acknowledge, composer)
                    val style = typography.buttonText
                    Text(text, null, 0L, 0L, FontWeight.SemiBold, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 129982)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val viewModel = captured as PracticeViewModel
                val paddingValues = param1 as PaddingValues
                val composer = param2 as ComposerImpl
                var changed = param3 as Int
                // When bits 1 and 2 are both clear, the change state of paddingValues is read from
                // the composer and merged in as 4 if it changed or 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Example: changed = 16 with unchanged padding becomes 18, and 18 and 0x13 = 18,
                // so the body may be skipped; with changed padding it becomes 20, and 20 and 0x13
                // = 16, so the body runs.
                val shouldRun = (changed and 0x13) != 18
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    // Collecting the view model's state here makes this body recompose on each new
                    // state value.
                    val state = collectAsState(viewModel.state, composer).value
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onIntent = composer.nextSlot()
                    // The intent callback is a reference to onHandleIntent on the current view
                    // model and is rebuilt only when the view model instance changes.
                    if (viewModelChanged || onIntent === Composer.Empty) {
                        onIntent = t_2(1, viewModel, PracticeViewModel::class.java, "onHandleIntent",
                            "onHandleIntent(Lcom/drabevia/ralvilin/training/presentation/practice/centre/mvi/PracticeCentreIntent;)V",
                            0, 21)
                        composer.updateRememberedValue(onIntent)
                    }
                    // The received padding is applied inside the full-size modifier, so the
                    // container's content sits within it.
                    ScreenContainer(state, onIntent as (Any?) -> Unit, Modifier.fillMaxSize().padding(paddingValues), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val viewModel = captured as ForecastViewModel
                val name = param1 as String
                val icon = param2 as Icon
                val color = param3 as IconColor
                // Wraps the three dialog values in an Added event for the forecast view model;
                // nothing is checked here.
                viewModel.onEvent(TrainingTableEvent.Added(name, icon, color))
                Unit
            }
            7 -> {
                val genres = captured as List<String>
                val composer = param2 as ComposerImpl
                val changed = param3 as Int
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    // Shows a genre header in labelSmall with the onSurfaceVariant colour, above a
                    // horizontally scrolling row of chips.
                    val title = stringResource(R.string.reader_metadata_genres, composer)
                    val style = (composer.consume(LocalTypography) as Typography).labelSmall
                    Text(title, null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                    // The same 8 dp value sets both the gap above the row and the spacing between
                    // chips.
                    val spacing = 8.dp
                    val rowModifier = Modifier.fillMaxWidth(1.0f)
                        .padding(top = spacing)
                        .horizontalScroll(rememberScrollState(composer), false)
                    val measurePolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing), Alignment.Top, composer, 6)
                    // The composer supplies these three values, and the updaters below write them
                    // into the row node.
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(rowModifier)
                    // A node can only be emitted through an applier, so invalidApplier is called
                    // when none is present.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Emits the row's layout node and fills it with one chip per genre.
                    composer.startReusableNode()
                    // On first composition the node is created; on recomposition the existing node
                    // is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // Each set writes its value into the node only when it differs from the value
                    // last recorded in the slot table.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceableGroup(-688486601)
                    // An empty genres list still emits the header and an empty row.
                    for (genre in genres) {
                        // Each loop pass takes its own slot, so every chip gets its own remembered
                        // onClick in list order.
                        var onClick = composer.nextSlot()
                        if (onClick === Composer.Empty) {
                            onClick = MaterialLambda(11)
                            composer.updateRememberedValue(onClick)
                        }
                        // The chip label is a remembered composable lambda with a constant key,
                        // built around the current genre.
                        SuggestionChip(onClick as () -> Unit, rememberComposableLambda(1066970206, ContentLambda(genre, 5), composer), null, false, null,
                            null, null, null, composer, 54)
                    }
                    composer.endReplaceableGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val gate = captured as ReaderPremiumGate
                val composer = param2 as ComposerImpl
                val changed = param3 as Int
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    // The button label switches on returnToModePicker between the back string and
                    // the continue string.
                    Text(stringResource(if (gate.returnToModePicker) R.string.reader_mode_limit_back else R.string.reader_mode_limit_continue, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                // page may be null and is passed as the only format argument of the return-to-page
                // string.
                val page = captured as Int?
                val composer = param2 as ComposerImpl
                val changed = param3 as Int
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    Text(stringResource(R.string.reader_return_to_page, arrayOf<Any?>(page), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val viewModel = captured as CreatorViewModel
                val name = param1 as String
                val icon = param2 as Icon
                val color = param3 as IconColor
                // Turns the saved dialog values into an OnCredentialsDialogSaved intent for the
                // creator view model.
                viewModel.onIntent(TrainingAction.OnCredentialsDialogSaved(name, icon, color))
                Unit
            }
            11 -> {
                val style = captured as TextStyle
                val composer = param2 as ComposerImpl
                composer.startReplaceableGroup(1582736677)
                val density = composer.consume(LocalDensity) as Density
                val fontFamilyResolver = composer.consume(LocalFontFamilyResolver) as FontFamily.Resolver
                val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
                // The resolved style depends on both the style and the layout direction, so a
                // change in either reruns resolveDefaults; the direction is keyed by its ordinal.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection.ordinal)
                var rememberedStyle = composer.nextSlot()
                if (styleChanged || rememberedStyle === Composer.Empty) {
                    rememberedStyle = resolveDefaults(style, layoutDirection)
                    composer.updateRememberedValue(rememberedStyle)
                }
                val resolvedStyle = rememberedStyle as TextStyle
                val typefaceChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var rememberedTypeface = composer.nextSlot()
                if (typefaceChanged || rememberedTypeface === Composer.Empty) {
                    // Missing font attributes fall back to Normal weight, Normal style and
                    // FontSynthesis.All before resolution; the result is a State holding the
                    // typeface.
                    val spanStyle = resolvedStyle.spanStyle
                    rememberedTypeface = fontFamilyResolver.resolve(
                        spanStyle.fontFamily,
                        spanStyle.fontWeight ?: FontWeight.Normal,
                        spanStyle.fontStyle ?: FontStyle.Normal,
                        spanStyle.fontSynthesis ?: FontSynthesis.All
                    )
                    composer.updateRememberedValue(rememberedTypeface)
                }
                val typeface = rememberedTypeface as State<Any>
                // The TextFieldSize is remembered without keys and updated in place below, so the
                // same object is kept across recompositions.
                var rememberedSize = composer.nextSlot()
                if (rememberedSize === Composer.Empty) {
                    rememberedSize = TextFieldSize(layoutDirection, density, fontFamilyResolver, style, typeface.value)
                    composer.updateRememberedValue(rememberedSize)
                }
                val minSizeState = rememberedSize as TextFieldSize
                val typefaceValue = typeface.value
                // Recomputes the minimum size only when one of its inputs changed.
                if (layoutDirection != minSizeState.layoutDirection || density != minSizeState.density
                    || fontFamilyResolver != minSizeState.fontFamilyResolver
                    || resolvedStyle != minSizeState.resolvedStyle || typefaceValue != minSizeState.typeface) {
                    // Every input is stored before minSize is recomputed, so the next comparison
                    // checks against the values this size came from.
                    minSizeState.layoutDirection = layoutDirection
                    minSizeState.density = density
                    minSizeState.fontFamilyResolver = fontFamilyResolver
                    minSizeState.resolvedStyle = resolvedStyle
                    minSizeState.typeface = typefaceValue
                    minSizeState.minSize = computeSizeForDefaultText(resolvedStyle, density, fontFamilyResolver)
                }
                // While minSizeState stays the same object the measure block is kept, and it reads
                // minSize at measure time, not during composition.
                val sizeChanged = composer.changedInstance(minSizeState)
                var measureBlock = composer.nextSlot()
                if (sizeChanged || measureBlock === Composer.Empty) {
                    // Arity 12 of this same class holds the measure logic that uses the shared
                    // size.
                    measureBlock = ComposeLambda(minSizeState, 12)
                    composer.updateRememberedValue(measureBlock)
                }
                val result = Modifier.layout(measureBlock as MeasureScope.(Measurable, Constraints) -> MeasureResult)
                composer.endReplaceableGroup()
                result
            }
            12 -> {
                val minSizeState = captured as TextFieldSize
                val scope = param1 as MeasureScope
                val measurable = param2 as Measurable
                val constraints = param3 as Constraints
                val minSize = minSizeState.minSize
                // Raises the minimum width and height to the computed size but keeps them inside
                // the incoming range; with minWidth 0 and maxWidth 300, a computed width of 120
                // gives minWidth 120, and 500 gives 300.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight)
                    )
                )
                // The layout takes exactly the child's measured size and hands placement to
                // PlacementLambda along with the placeable.
                scope.layout(placeable.width, placeable.height, emptyMap(), PlacementLambda(placeable, 12))
            }
            13 -> {
                val channel = captured as BufferedChannel<*>
                val select = param1 as SelectInstance<*>
                // Does not touch the channel here; it returns a new ScreenLambda built from the
                // third argument, the channel and the select instance.
                ScreenLambda(param3, channel, select, 6)
            }
            else -> {
                val node = captured as CoreTextFieldSemanticsModifierNode
                // When relativeToOriginalText is false, the offsets are positions in the
                // transformed text and are mapped back through offsetMapping first.
                var start = param1 as Int
                var end = param2 as Int
                val relativeToOriginalText = param3 as Boolean
                if (!relativeToOriginalText) {
                    start = node.offsetMapping.transformedToOriginal(start)
                }
                if (!relativeToOriginalText) {
                    end = node.offsetMapping.transformedToOriginal(end)
                }
                // The result starts as true and is set to false on each path that leaves the
                // selection alone: a disabled field, an unchanged range or offsets out of range.
                var selectionChanged = true
                if (node.enabled) {
                    val selection = node.value.selection
                    // Only call onValueChange if the selection would be changed.
                    if (start != selection.start || end != selection.end) {
                        // Make sure we can create new TextRange(range) with the range
                        if (minOf(start, end) >= 0 && maxOf(start, end) <= node.value.annotatedString.text.length) {
                            // A non-collapsed range given in transformed coordinates enters
                            // selection mode; a collapsed range, or one relative to the original
                            // text, hides the toolbar and handles instead.
                            if (!relativeToOriginalText && start != end) {
                                node.manager.enterSelectionMode(true)
                            } else {
                                val manager = node.manager
                                manager.showFloatingToolbar = false
                                manager.setHandleState(HandleState.None)
                            }
                            // The new value keeps the current text and replaces only the
                            // selection.
                            node.state.onValueChange.invoke(
                                TextFieldValue(node.value.annotatedString, TextRange(start, end))
                            )
                        } else {
                            // Example: with a text length of 5, start 2 and end 7 fail the bounds
                            // check, so the toolbar and handles are hidden and false is returned.
                            val manager = node.manager
                            manager.showFloatingToolbar = false
                            manager.setHandleState(HandleState.None)
                            selectionChanged = false
                        }
                    } else {
                        selectionChanged = false
                    }
                } else {
                    selectionChanged = false
                }
                selectionChanged
            }
        }
    }
}
