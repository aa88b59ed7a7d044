/*
 * Builds a reader settings sheet as a padded column holding three parts. A header row shows the
 * reading mode badge and title and ends in an icon button that calls onAction. Below it is a
 * scrolling section with a highlight style choice, a pace control and a mode value control, each
 * shown only for some modes and state values. A full-width apply button closes the sheet's
 * content. Each layout node is opened with startNode and closed by endGroup(true) in nesting
 * order. Callbacks are kept in the composer's remembered slots and rebuilt only when the state
 * objects they capture report a change.
 */
package app.reader

import dramerex.RowSetLayout
import buttons.Buttons
import callbacks.StateSetter
import checks.Requirements
import com.ralvilin.alexander.ralvilin.R
import helpers.ComposeHelpers
import layout.Arrangements
import layout.ColumnContentScope
import layout.ColumnPolicies
import layout.LayoutHelpers
import layout.RowPolicies
import layout.SizeModifiers
import layout.WeightModifier
import material.ApplyAction
import material.TextViews
import material.TypeScale
import material.TypeScaleLocals
import reader.domain.model.PaceUnit
import reader.domain.model.ReadingMode
import modes.ReadingModeBadges
import modifiers.ModifierMaterializer
import node.NodeSetters
import runtime.ComposeRuntime
import runtime.IntValueState
import runtime.IntValueStateImpl
import runtime.MutableValueState
import runtime.NodeUpdates
import runtime.Remembered
import runtime.UiComposer
import runtime.UiComposerImpl
import scroll.Scrolling
import shapes.Shapes
import ui.Alignments
import ui.EmptyModifier
import units.DpValues

class ReaderModalSheetContent(
    @JvmField val innerContent: (Any?, Any?, Any?) -> Any?,
    @JvmField val pageCountState: IntValueState,
    @JvmField val highlightState: MutableValueState<Int?>,
    @JvmField val classicHighlightFlag: MutableValueState<Boolean?>,
    @JvmField val onAction: () -> Any?,
    @JvmField val readingMode: ReadingMode,
    @JvmField val title: String,
    @JvmField val displaySettings: PaceUnit,
    @JvmField val position: Int,
    @JvmField val colorScheme: IntRange,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Bits 0x11 equal to exactly 16 mean no change, so shouldRun can skip the group; flags 16
     * gives changed false, while 17 gives true.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val folderPill = scopeArg as ColumnContentScope
        val additionalContent = composerArg as UiComposer
        val flags = flagsArg as Int
        val changed = (flags and 0x11) != 16
        val forceFlag = flags and 1
        val composer = additionalContent as UiComposerImpl
        val shouldRun = composer.shouldRun(forceFlag, changed)
        val applier = composer.applier
        if (shouldRun) {
            val traceMarker = ComposeRuntime.traceMarker
            val modifier = EmptyModifier.INSTANCE
            val fullWidth = SizeModifiers.fillWidth(modifier, 1.0f)
            val outerPadding = 20f
            val dpCompanion = DpValues.COMPANION
            val gap = 8f
            val padded = LayoutHelpers.padding(fullWidth, outerPadding, gap, outerPadding, outerPadding)
            val top = Arrangements.TOP
            val start = Alignments.START
            val columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
            // The key hash and locals are read before startNode so they belong to the node about
            // to be opened.
            val keyHash = composer.compoundKey.hashCode()
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, padded)
            val factory = NodeSetters.CONSTRUCTOR
            // The node cannot be built without an applier, so this stops before any node is
            // started.
            if (applier == null) {
                NodeUpdates.invalidApplier()
                throw NullPointerException()
            }
            // When inserting, a new node is created from the factory; otherwise the node already
            // in that slot is reused. Either way the setters below then bring its policy, locals,
            // key hash and modifier up to date.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // These setter objects are reused for every node below, in the same order: policy,
            // locals, key hash check, then modifier.
            val setPolicy = NodeSetters.SET_MEASURE_POLICY
            NodeUpdates.set(setPolicy, composer, columnPolicy)
            val setLocals = NodeSetters.SET_LOCALS
            NodeUpdates.set(setLocals, composer, locals)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            NodeUpdates.setKeyHash(composer, keyHash, setKeyHash)
            val checkNode = NodeSetters.CHECK_NODE
            NodeUpdates.check(composer, checkNode)
            val setModifier = NodeSetters.SET_MODIFIER
            NodeUpdates.set(setModifier, composer, materialized)

            // Header row: mode badge, title and action button
            val rowModifier = SizeModifiers.fillWidth(modifier, 1.0f)
            val spacedGap = Arrangements.spaced(gap)
            val centerVertical = Alignments.CENTER_VERTICAL
            // The header row spaces its children 8 apart and centers them vertically.
            val rowPolicy = RowPolicies.rowPolicy(spacedGap, centerVertical, composer, 54)
            val rowKeyHash = composer.compoundKey.hashCode()
            val rowLocals = composer.currentLocals()
            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(setPolicy, composer, rowPolicy)
            NodeUpdates.set(setLocals, composer, rowLocals)
            // This applies the key hash and the node check in one call, in the same place the
            // outer column applies them separately.
            RowSetLayout.setKeyHash(rowKeyHash, composer, setKeyHash, composer, checkNode)
            NodeUpdates.set(setModifier, composer, rowMaterialized)
            // Weights must be positive
            val weight = 1.0
            // With weight 1.0 this gives 1, so the check passes and the inner row gets a weight of
            // 1 within the header.
            val weightSign = if (weight > 0.0) 1 else if (weight == 0.0) 0 else -1
            if (weightSign <= 0) {
                Requirements.fail("invalid weight; must be greater than zero")
            }
            val weighted = WeightModifier(1.0f, true)
            val innerRowPolicy = RowPolicies.rowPolicy(Arrangements.spaced(gap), centerVertical, composer, 54)
            val innerKeyHash = composer.compoundKey.hashCode()
            val innerLocals = composer.currentLocals()
            val innerMaterialized = ModifierMaterializer.materialize(composer, weighted)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(setPolicy, composer, innerRowPolicy)
            NodeUpdates.set(setLocals, composer, innerLocals)
            RowSetLayout.setKeyHash(innerKeyHash, composer, setKeyHash, composer, checkNode)
            NodeUpdates.set(setModifier, composer, innerMaterialized)
            val mode = readingMode
            // Badge and title sit inside the weighted inner row, so the icon button after it stays
            // at the row's end.
            ReadingModeBadges.badge(mode, composer, 0)
            val titleStyle = (composer.readLocal(TypeScaleLocals.CURRENT) as TypeScale).titleStyle
            TextViews.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131070)
            // Closes the inner row; the icon button that follows belongs to the header row itself.
            composer.endGroup(true)
            val iconContent = SheetSingletons.iconContent
            Buttons.iconButton(onAction, null, false, null, null, null, iconContent, composer, 805306368, 510)
            // Closes the header row; the 12-unit spacer separates it from the settings.
            composer.endGroup(true)
            LayoutHelpers.spacer(composer, SizeModifiers.height(modifier, 12f))

            // Scrollable settings section
            if (weightSign <= 0) {
                Requirements.fail("invalid weight; must be greater than zero")
            }
            // The section is weighted and scrolls vertically with a remembered scroll state, so it
            // fills the height between the header and the apply button.
            val scrollable = Scrolling.vertical(WeightModifier(1.0f, false), Scrolling.rememberState(composer), true)
            val sectionGap = 24f
            // Sections inside the scrolling column are spaced 24 apart.
            val sectionPolicy = ColumnPolicies.columnPolicy(Arrangements.spaced(sectionGap), start, composer, 6)
            val sectionKeyHash = composer.compoundKey.hashCode()
            val sectionLocals = composer.currentLocals()
            val sectionMaterialized = ModifierMaterializer.materialize(composer, scrollable)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(setPolicy, composer, sectionPolicy)
            NodeUpdates.set(setLocals, composer, sectionLocals)
            RowSetLayout.setKeyHash(sectionKeyHash, composer, setKeyHash, composer, checkNode)
            NodeUpdates.set(setModifier, composer, sectionMaterialized)
            val phraseReading = ReadingMode.PHRASE_READING
            val flagState = classicHighlightFlag
            val empty = Remembered.EMPTY
            // Each branch opens its own group key, so the composer keeps the slots of each branch
            // apart when the mode or flag changes.
            if (mode == phraseReading) {
                composer.startGroup(-59226038)
                val value = flagState.value
                // A null flag leaves the chooser out and opens only an empty group.
                if (value == null) {
                    composer.startGroup(-1836007177)
                    composer.endGroup(false)
                } else {
                    composer.startGroup(-1836007176)
                    val classic = if (value) 1 else 0
                    val options = listOf(
                        ComposeHelpers.string(R.string.reader_highlight_classic, composer),
                        ComposeHelpers.string(R.string.reader_highlight_blocks, composer),
                    )
                    // classic is 1 when the flag is true, so selected is 0, the first option; a
                    // false flag gives selected 1, the second option.
                    val selected = classic xor 1
                    val flagChanged = composer.changed(flagState)
                    var onSelect = composer.rememberedValue()
                    // The selection callback is rebuilt only when the flag state object changes or
                    // nothing is remembered yet.
                    if (flagChanged || onSelect === empty) {
                        onSelect = StateSetter(flagState, 6)
                        composer.updateRemembered(onSelect)
                    }
                    ReaderSettingsViews.choiceRow(options, selected, onSelect as (Any?) -> Any?, composer, 0)
                    composer.endGroup(false)
                }
                composer.endGroup(false)
            } else {
                composer.startGroup(-1835516508)
                composer.endGroup(false)
            }
            val pageState = pageCountState
            // The current page count is read from the int state and passed to the pace control as
            // its value.
            val pageCount = (pageState as IntValueStateImpl).readInt()
            val unit = displaySettings
            // The range comes from the display unit and the position field.
            val range = ReaderSettingsViews.rangeFor(unit, position)
            val pageChanged = composer.changed(pageState)
            var onPageChange = composer.rememberedValue()
            // The page callback is kept across compositions and built again only when the page
            // state object changes.
            if (pageChanged || onPageChange === empty) {
                onPageChange = IntStateSetter(pageState, 0)
                composer.updateRemembered(onPageChange)
            }
            val pageCallback = onPageChange as (Any?) -> Any?
            val pageChangedAgain = composer.changed(pageState)
            val scheme = colorScheme
            val rangeChanged = pageChangedAgain or composer.changedInstance(scheme)
            var onRangeChange = composer.rememberedValue()
            val flagView = flagState
            // The range callback captures both the color scheme range and the page state, so a
            // change to either rebuilds it.
            if (rangeChanged || onRangeChange === empty) {
                onRangeChange = IndexedLambda(7, scheme, pageState)
                composer.updateRemembered(onRangeChange)
            }
            ReaderSettingsViews.paceControl(unit, pageCount, range, scheme, pageCallback, onRangeChange as (Any?) -> Any?, composer, 0)
            val greenDot = ReadingMode.GREEN_DOT
            val valueState = highlightState
            // The value control shows only in GREEN_DOT mode, or in PHRASE_READING when the flag
            // is exactly false; a null or true flag in phrase reading gives the empty group.
            if (mode != greenDot && (mode != phraseReading || flagView.value != false)) {
                composer.startGroup(-1834776476)
                composer.endGroup(false)
            } else {
                composer.startGroup(-59190727)
                val value = valueState.value
                // A null highlight value leaves the control out, much as the chooser is left out
                // for a null flag.
                if (value == null) {
                    composer.startGroup(-1834912536)
                    composer.endGroup(false)
                } else {
                    composer.startGroup(-1834912535)
                    val current = value.toInt()
                    val valueChanged = composer.changed(valueState)
                    var onValueChange = composer.rememberedValue()
                    if (valueChanged || onValueChange === empty) {
                        onValueChange = StateSetter(valueState, 7)
                        composer.updateRemembered(onValueChange)
                    }
                    // The callback built here is handed to the control, which passes the mode and
                    // the current value.
                    ReaderSettingsViews.modeValueControl(mode, current, onValueChange as (Any?) -> Any?, composer, 0)
                    composer.endGroup(false)
                }
                composer.endGroup(false)
            }
            // Closes the scrolling section column; the 24-unit spacer then separates it from the
            // apply button.
            composer.endGroup(true)
            LayoutHelpers.spacer(composer, SizeModifiers.height(modifier, sectionGap))
            val content = innerContent
            // The apply action captures the inner content and all three state holders, so a change
            // in any of them rebuilds it.
            val actionChanged = composer.changed(content) or composer.changed(pageState) or
                composer.changed(valueState) or composer.changed(flagView)
            var onApply = composer.rememberedValue()
            if (actionChanged || onApply === empty) {
                val action = ApplyAction(content, pageState, valueState, flagView, 4)
                composer.updateRemembered(action)
                onApply = action
            }
            // The button fills the width and keeps a minimum height of 56 with 16-unit rounded
            // corners.
            Buttons.button(
                onApply as () -> Any?,
                SizeModifiers.heightRange(SizeModifiers.fillWidth(modifier, 1.0f), 56f, 0.0f, 2),
                false,
                Shapes.rounded(16),
                null,
                null,
                null,
                null,
                SheetSingletons.buttonContent,
                composer,
                805306416,
                500,
            )
            // Closes the outer column opened at the start of this group.
            composer.endGroup(true)
        } else {
            // When nothing changed, the whole sheet's group is skipped and its nodes stay as they
            // were.
            composer.skipGroup()
        }
        return Unit
    }
}
