/*
 * Bundles many two-argument callbacks into one Function2 class. The constructor fixes a
 * switchIndex and two captured values, and invoke casts the captures and its arguments to the
 * types that index needs, then runs that branch. Most branches hand a Modifier or state object and
 * a Composer to a composable function and return the unit value. Others emit layout nodes
 * directly, fill a text-selection menu, track a scroll offset, sort slot entries, store a reminder
 * time or map a vertical position to a text offset. Case 16 builds a case-17 instance, so box
 * measuring hands its content on to a later call.
 */
package app.ui

import dramerex.tq_2
import app.host.ActivityHost
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import badgeprogress.BadgeProgress
import badgeres.BadgeResources
import badges.BadgeKind
import basics.UnitValue
import buttons.ButtonContent
import buttons.ButtonSpec
import checks.Preconditions
import collections.ListHelpers
import com.applovin.impl.z8_2
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.ralvilin.alexander.ralvilin.R
import androidx.compose.runtime.internal.ComposableLambda
import composable.ObserverRegistry
import contextmenu.TextActions
import coroutines.TaskScope
import app.exercise.ExerciseScreenKt
import extensions.Launchers
import extensions.ModifierMaterializer
import extensions.TextUnits
import app.ui.fragment.ForecastViewModel
import kotlin.jvm.functions.Function0 as Lambda0
import kotlin.jvm.functions.Function1 as Lambda1
import kotlin.jvm.functions.Function2 as Lambda2
import geometry.Offsets
import gestures.ScrollFilter
import image.ImageComposables
import importing.ImportStage
import importing.InternalFailure
import app.publish.CompletedState
import app.publish.DuplicateState
import app.publish.FailedState
import app.publish.Hook
import importstates.IdleState
import app.publish.RunningState
import layout.Arrangements
import layout.BoxMeasureHolder
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.RowPolicies
import layout.SizeModifiers
import layout.WeightModifier
import material.DialogHost
import material.DialogState
import material.MaterialLambda
import material.SheetHost
import androidx.compose.material3.SheetState
import material.TextComposable
import measure.LayoutPolicy
import measure.SubcomposeScope
import menubuilder.MenuBuilder
import modifier.Alignments
import androidx.compose.ui.Modifier
import modifier.ModifierRoot
import node.NodeSetters
import org.json.JSONObject
import painter.PainterResources
import palette.AppColors
import palette.ColorLocals
import pointer.PointerKeys
import profile.ProfileEvent
import profileholder.ProfileViewModelHolder
import profilescreens.ProfileScreenComposables
import profilestate.ProfileCardState
import app.profile2.ProfileComposables
import app.profile3.ProfileViewModel
import progressui.ProgressComposables
import reader.domain.model.PublicationFormat
import app.reader.NavigationEventAction
import readerui.PendingGate
import app.reader.ReaderComposablesKt
import app.reader.ReadingTimeLabel
import app.home.ReadingProgressSaver
import resources.LifecycleScopes
import resources.StringResources
import androidx.compose.runtime.Composer
import runtime.ComposerBackend
import runtime.EmptyValues
import androidx.compose.runtime.MovableContent
import runtime.NodeLifecycleCallback
import runtime.ObserverHolder
import runtime.RuntimeHelpers
import runtime.ScopeHolder
import runtime.SlotMarker
import androidx.compose.runtime.SlotWriter
import runtime.TraceMarkers
import app.settings.ui.SettingsScreensKt
import shared.SharedHelpers
import text.TextLayout
import text.TextRangeValue
import text.TextStyleSpec
import androidx.compose.ui.text.input.OffsetMapping
import textstyle.TextOverflows
import training.TrainingViewModel
import training.TrainingState
import ui.TrainingScreensKt
import app.ui.theme.AppTypography
import typography.TypographyLocals
import uistate.UiStateHolder
import units.ConstraintsValue
import units.DpUnits
import viewmodels.BaseViewModel
import warnings.InternetWarningsState
import yads.ci1
import yads.cx_2
import yads.de1
import yads.ie1
import yads.mt_2
import yads.oh1
import yads.wt5

/**
 * Each instance is tied to one branch by switchIndex. firstCapture and secondCapture hold whatever
 * that branch needs, and their meaning changes from index to index. A new constructor call must
 * put values in the slot order its branch reads, or the casts in invoke throw ClassCastException.
 */
class ComposeLambdaWrapper(
	@JvmField val switchIndex: Int,
	@JvmField val firstCapture: Any?,
	@JvmField val secondCapture: Any?
) : Lambda2<Any?, Any?, Any?> {

	/**
	 * param1 and param2 are supplied by the caller. In most composable branches param1 is the
	 * Composer and param2 an Int of change flags, while cases 1, 5, 18, 20 and 28 take other
	 * values. The result is the unit value except in cases 6 to 9, 16 and 28, which return what
	 * their branch computes.
	 */
	override fun invoke(param1: Any?, param2: Any?): Any? {
		val unit = UnitValue.INSTANCE
		when (switchIndex) {
			0 -> {
				val modifier = firstCapture as Modifier
				val content = secondCapture as ComposableLambda
				val composer = param1 as Composer
				// The modifier and content are passed on with a flags value from
				// RuntimeHelpers.flip_of. The other short composable branches follow the same
				// pattern with their own captures.
				SharedHelpers.themedContent(modifier, content, composer, RuntimeHelpers.flip_of(49))
				return unit
			}

			1 -> {
				val selectionState = firstCapture as TextSelectionState
				val scope = secondCapture as TaskScope
				val menuBuilder = param1 as MenuBuilder
				val context = param2 as Context
				// Builds a context menu for a text selection. Whether the text is editable, the
				// selected string and the selection range are all read from the same selection
				// state. Process-text items are added only when both a string and a mapped range
				// exist.
				val editable = selectionState.isEditable()
				val styledText = selectionState.selectedText()
				val selectedString: String? = styledText?.text
				val range = selectionState.selectionRange
				// Maps the selection from original to transformed text offsets.
				val mappedRange: TextRangeValue? = if (range != null) {
					// The range is packed with the start in the upper 32 bits and the end in the
					// lower 32 bits. With start 3 and end 7, each half is mapped through
					// originalToTransformed on its own, and packRange joins the mapped pair again.
					val packedRange = range.packed
					val mapping: OffsetMapping = selectionState.offsetMapping
					val packed = SharedHelpers.packRange(
						mapping.originalToTransformed((packedRange shr 32).toInt()),
						mapping.originalToTransformed((packedRange and 0xffffffffL).toInt())
					)
					TextRangeValue(packed)
				} else {
					null
				}
				val toolbar = selectionState.toolbar
				// This one action object is handed to the toolbar on the first path and called
				// directly with the menu builder on the second, so both paths run it.
				val defaultAction = ContextMenuAction(selectionState, scope, context, 1)
				val staticLocal = SelectionDefaults.STATIC_LOCAL
				// The toolbar path needs all of the following: API level 28 or higher, a selected
				// string, a mapped range and a toolbar of type PlatformSelectionToolbar. Missing
				// any one of them falls back to the else branch.
				if (Build.VERSION.SDK_INT >= 28 && selectedString != null && mappedRange != null && toolbar != null && toolbar is PlatformSelectionToolbar) {
					toolbar.showWithItems(menuBuilder, selectedString, mappedRange.packed, defaultAction)
					TextActions.appendProcessTextItems(menuBuilder, context, editable, selectedString, mappedRange.packed)
				} else {
					defaultAction.invoke(menuBuilder)
					// Without a string or a range, only the default action runs and no
					// process-text items are added.
					if (selectedString != null && mappedRange != null) {
						TextActions.appendProcessTextItems(menuBuilder, context, editable, selectedString, mappedRange.packed)
					}
				}
				return unit
			}

			2 -> {
				val modifier = firstCapture as Modifier
				val warningsState = secondCapture as InternetWarningsState
				val composer = param1 as Composer
				SettingsScreensKt.InternetWarnings(modifier, warningsState, composer, RuntimeHelpers.flip_of(7))
				return unit
			}

			3 -> {
				val button = firstCapture as ButtonContent
				val spec = secondCapture as ButtonSpec
				val composer = param1 as Composer
				button.render(spec, composer, RuntimeHelpers.flip_of(1))
				return unit
			}

			4 -> {
				val colors = firstCapture as AppColors
				val typography = secondCapture as AppTypography
				val flags = param2 as Int
				// Looks at the low two bits of flags: parametersChanged is false only when they
				// read 2. So flags 2 gives false, and flags 0 or 3 gives true. Bit 0 alone is
				// passed to shouldRun together with it.
				val parametersChanged = (flags and 3) != 2
				val composer = param1 as ComposerBackend
				val shouldRun = composer.shouldRun(flags and 1, parametersChanged)
				val applier = composer.applier
				// When shouldRun is false, the whole group is skipped and nothing below is
				// emitted.
				if (shouldRun) {
					val traceMarker = TraceMarkers.DEFAULT
					val padding = 16f
					val dpCompanion = DpUnits.COMPANION
					val spacing = 10f
					val root = ModifierRoot.INSTANCE
					// The padding values 16, 16, 16 and 10 go to paddingSides in that order. The
					// column then spaces its children 10 apart and aligns them to the start.
					val paddedModifier = LayoutModifiers.paddingSides(root, padding, padding, padding, spacing)
					val arrangement = Arrangements.spacedBy(spacing)
					val columnPolicy = ColumnPolicies.measurePolicy(arrangement, Alignments.startHorizontal, composer, 6)
					val hashCode = composer.compoundKeyHash.hashCode()
					val locals = composer.currentLocals()
					val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
					val factory = NodeSetters.NODE_FACTORY
					// A null applier is reported through RuntimeHelpers and then a
					// NullPointerException is thrown, before any node is started.
					if (applier == null) {
						RuntimeHelpers.invalidApplier()
						throw NullPointerException()
					}
					// Starts the column node: a new node is created from the factory while
					// inserting, otherwise the existing one is reused. The setters below then
					// write measure policy, locals, key hash and modifier into it, in that order.
					composer.startNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.reuseNode()
					}
					val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
					RuntimeHelpers.setNodeValue(setMeasurePolicy, composer, columnPolicy)
					val setLocals = NodeSetters.SET_LOCALS
					RuntimeHelpers.setNodeValue(setLocals, composer, locals)
					val setKeyHash = NodeSetters.SET_KEY_HASH
					RuntimeHelpers.setKeyHash(composer, hashCode, setKeyHash)
					val initNode = NodeSetters.INIT
					RuntimeHelpers.initNode(composer, initNode)
					val setModifier = NodeSetters.SET_MODIFIER
					RuntimeHelpers.setNodeValue(setModifier, composer, materialized)
					val verticalCenter = Alignments.centerVertical
					// The inner row holds the launcher icon at size 16, the app name and the
					// prompt text. Its children sit 6 apart and are centred vertically.
					val rowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(6f), verticalCenter, composer, 54)
					val rowHashCode = composer.compoundKeyHash.hashCode()
					val rowLocals = composer.currentLocals()
					val rowModifier = ModifierMaterializer.materialize(composer, root)
					composer.startNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.reuseNode()
					}
					RuntimeHelpers.setNodeValue(setMeasurePolicy, composer, rowPolicy)
					RuntimeHelpers.setNodeValue(setLocals, composer, rowLocals)
					tq_2.x(rowHashCode, composer, setKeyHash, composer, initNode)
					RuntimeHelpers.setNodeValue(setModifier, composer, rowModifier)
					ImageComposables.image(PainterResources.load(R.mipmap.launcher_round, 6, composer), null, SizeModifiers.size(root, padding), null, null, 0.0f, null,
						composer, 440, 120)
					val appName = StringResources.get(R.string.app_name, composer)
					if (!(1.0f > 0.0)) {
						Preconditions.illegalArgument("invalid weight; must be greater than zero")
					}
					// The app name gets weight 1, so it takes the row width left over by the icon
					// and the prompt text.
					val weight = WeightModifier(1.0f, true)
					val primaryText = colors.primaryText
					val titleStyle = TextStyleSpec.copyWith(typography.headline, 0L, TextUnits.sp(10), null, null, 0L, 0, TextUnits.sp(13), null, null,
						16646141)
					// The ellipsis overflow makes a name longer than its weighted width end in an
					// ellipsis.
					TextComposable.text(appName, weight, primaryText, 0L, null, null, 0L, null, 0L, TextOverflows.ELLIPSIS, false, 1, 0, titleStyle, composer, 0, 24960,
						110584)
					TextComposable.text(StringResources.get(R.string.notifications_prompt_now, composer), null, colors.secondaryText, 0L, null, null, 0L, null,
						0L, 0, false, 0, 0,
						TextStyleSpec.copyWith(typography.caption, 0L, TextUnits.spOf(7.5), null, null, 0L, 0, TextUnits.sp(10), null, null,
							16646141), composer, 0, 0, 131066)
					// Closes the row node. The reminder message below therefore becomes a second
					// child of the column, and the last endGroup closes the column.
					composer.endGroup(true)
					TextComposable.text(StringResources.get(R.string.notifications_reminder_message, composer), null, colors.primaryText, 0L, null, null, 0L,
						null, 0L, 0, false, 0, 0,
						TextStyleSpec.copyWith(typography.body, 0L, TextUnits.spOf(11.5), null, null, 0L, 0, TextUnits.sp(16), null, null,
							16646141), composer, 0, 0, 131066)
					composer.endGroup(true)
				} else {
					composer.skipToGroupEnd()
				}
				return unit
			}

			5 -> {
				val offsetRef = firstCapture as kotlin.jvm.internal.e0_2
				val filter = secondCapture as ScrollFilter
				val value = param1 as Float
				// offsetRef.c holds the running value, and value is the new position, so the delta
				// is value minus previous. With previous 10 and value 25 the delta is 15; if the
				// filter consumes 5 of it, the stored value becomes 15.
				val previous = offsetRef.c
				// Only the filtered part of the delta is added to the running offset.
				offsetRef.c = filter.consume(value - previous) + previous
				return unit
			}

			// Cases 6 to 9 only cast the captures and arguments and return the result of the
			// static call unchanged.
			6 -> return ci1.a(firstCapture as ci1, secondCapture as ArrayList<*>, param1 as JSONObject, param2 as oh1)

			7 -> return ie1.a(firstCapture as de1, secondCapture as String, param1 as Bitmap, param2 as cx_2)

			8 -> return mt_2.a(firstCapture as Lambda2<*, *, *>, secondCapture as GestureDetector, param1 as View, param2 as MotionEvent)

			9 -> return wt5.a(firstCapture as Animation, secondCapture as Animation, param1 as View, param2 as MotionEvent)

			10 -> {
				val cardState = secondCapture as ProfileCardState
				val modifier = firstCapture as Modifier
				val composer = param1 as Composer
				ProfileComposables.goBack(cardState, modifier, composer, RuntimeHelpers.flip_of(1))
				return unit
			}

			11 -> {
				// The view model is read from secondCapture and the modifier from firstCapture.
				// This is the order in which the four-argument constructor taking a BaseViewModel
				// stores them.
				val viewModelHolder = secondCapture as ProfileViewModelHolder
				val modifier = firstCapture as Modifier
				val composer = param1 as Composer
				ProfileScreenComposables.initState(viewModelHolder, modifier, composer, RuntimeHelpers.flip_of(49))
				return unit
			}

			12 -> {
				val items = firstCapture as List<*>
				val model = secondCapture as UiStateHolder
				val composer = param1 as Composer
				ProfileScreenComposables.bottomNavView(items, model, composer, RuntimeHelpers.flip_of(1))
				return unit
			}

			13 -> {
				val sheetHost = firstCapture as SheetHost
				val sheetState = secondCapture as SheetState
				val composer = param1 as Composer
				// The sheet and dialog branches call content on the captured host, passing the
				// captured state.
				sheetHost.content(sheetState, composer, RuntimeHelpers.flip_of(1))
				return unit
			}

			14 -> {
				val dialogHost = firstCapture as DialogHost
				val dialogState = secondCapture as DialogState
				val composer = param1 as Composer
				dialogHost.content(dialogState, composer, RuntimeHelpers.flip_of(1))
				return unit
			}

			15 -> {
				val viewModel = secondCapture as TrainingViewModel
				val modifier = firstCapture as Modifier
				val composer = param1 as Composer
				TrainingScreensKt.ExerciseRawFlow(viewModel, modifier, composer, RuntimeHelpers.flip_of(1))
				return unit
			}

			16 -> {
				val policy = firstCapture as LayoutPolicy
				val content = secondCapture as ComposableLambda
				val scope = param1 as SubcomposeScope
				val constraints = param2 as ConstraintsValue
				// Measures a box. The holder keeps the subcompose scope and the packed
				// constraints, and the content is wrapped in a case-17 instance through the
				// two-argument constructor. That wrapper is subcomposed under the unit key, and
				// the resulting measurables go to the policy with the same constraints. The
				// policy's result is returned.
				val holder = BoxMeasureHolder(scope, constraints.packed, null)
				val boxContent = ComposeLambdaWrapper(content, holder)
				return policy.measure(scope, scope.subcompose(unit, ComposableLambda(-431986394, true, boxContent)), constraints.packed)
			}

			17 -> {
				val content = secondCapture as ComposableLambda
				val holder = firstCapture as BoxMeasureHolder
				val flags = param2 as Int
				val parametersChanged = (flags and 3) != 2
				val composer = param1 as ComposerBackend
				// Runs the content with the holder as its receiver only when shouldRun allows;
				// otherwise the group is skipped.
				if (composer.shouldRun(flags and 1, parametersChanged)) {
					val traceMarker = TraceMarkers.DEFAULT
					content.invoke(holder, composer, 0)
				} else {
					composer.skipToGroupEnd()
				}
				return unit
			}

			18 -> {
				val host = firstCapture as ActivityHost
				val viewModel = secondCapture as ProfileViewModel
				val hour = param1 as Int
				val minute = param2 as Int
				// The cast throws ClassCastException unless the host is a SingleActivity. The
				// saver is launched in that activity's lifecycle scope before the view model
				// receives OnReminderDataChanged with the same hour and minute.
				val activity = host as SingleActivity
				Launchers.launch(LifecycleScopes.of(activity), null, null, ReadingProgressSaver(activity, hour, minute, null), 3)
				viewModel.onEvent(ProfileEvent.OnReminderDataChanged(hour, minute))
				return unit
			}

			19 -> {
				val movableContent = firstCapture as MovableContent<Any?>
				val flags = param2 as Int
				val parametersChanged = (flags and 3) != 2
				val composer = param1 as ComposerBackend
				if (composer.shouldRun(flags and 1, parametersChanged)) {
					val traceMarker = TraceMarkers.DEFAULT
					// The movable content is called with secondCapture as its parameter, so that
					// value is fixed when the wrapper is built.
					movableContent.content.invoke(secondCapture, composer, 0)
				} else {
					composer.skipToGroupEnd()
				}
				return unit
			}

			20 -> {
				val registry = firstCapture as ObserverRegistry
				val writer = secondCapture as SlotWriter
				val slotIndex = param1 as Int
				// Sorts one slot entry by type. A NodeLifecycleCallback is queued on the registry,
				// and a SlotMarker is ignored. An ObserverHolder is checked against the slot and
				// forgotten, while a ScopeHolder is checked and released. Anything else, null
				// included, is left alone. The callback test comes first, so an object that
				// matches several of these types is only queued.
				if (param2 is NodeLifecycleCallback) {
					registry.callbacks.add(param2)
				} else if (param2 !is SlotMarker) {
					if (param2 is ObserverHolder) {
						// In both holder branches, checkSlot runs with the writer and slot index
						// before the entry is dropped.
						RuntimeHelpers.checkSlot(writer, slotIndex, param2)
						registry.forget(param2)
					} else if (param2 is ScopeHolder) {
						RuntimeHelpers.checkSlot(writer, slotIndex, param2)
						param2.release()
					}
				}
				return unit
			}

			21 -> {
				val forecastViewModel = secondCapture as ForecastViewModel
				val modifier = firstCapture as Modifier
				val composer = param1 as Composer
				ExerciseScreenKt.overviewCardState(forecastViewModel, modifier, composer, RuntimeHelpers.flip_of(49))
				return unit
			}

			22 -> {
				val modifier = firstCapture as Modifier
				val trainingState = secondCapture as TrainingState
				val composer = param1 as Composer
				ExerciseScreenKt.setupDimensions(modifier, trainingState, composer, RuntimeHelpers.flip_of(7))
				return unit
			}

			23 -> {
				val badge = firstCapture as BadgeKind
				// progress may be null. In that case the progress bar is left out, and only the
				// icon, the spacer and the title are drawn.
				val progress = secondCapture as BadgeProgress?
				val flags = param2 as Int
				val parametersChanged = (flags and 3) != 2
				val composer = param1 as ComposerBackend
				if (composer.shouldRun(flags and 1, parametersChanged)) {
					val traceMarker = TraceMarkers.DEFAULT
					val root = ModifierRoot.INSTANCE
					// The column fills the width, has padding 12 on all sides and centres its
					// children horizontally. It holds a 48-sized badge icon, an 8-high spacer and
					// the title, drawn in the body style and primary colour read from the
					// composition locals.
					val fullWidth = SizeModifiers.fillMaxWidth(root, 1.0f)
					val dpCompanion = DpUnits.COMPANION
					val paddedModifier = LayoutModifiers.paddingAll(fullWidth, 12f)
					val horizontalCenter = Alignments.centerHorizontal
					val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, horizontalCenter, composer, 48)
					val hashCode = composer.compoundKeyHash.hashCode()
					val locals = composer.currentLocals()
					val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
					val factory = NodeSetters.NODE_FACTORY
					if (composer.applier == null) {
						RuntimeHelpers.invalidApplier()
						throw NullPointerException()
					}
					composer.startNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.reuseNode()
					}
					RuntimeHelpers.setNodeValue(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy)
					RuntimeHelpers.setNodeValue(NodeSetters.SET_LOCALS, composer, locals)
					RuntimeHelpers.setKeyHash(composer, hashCode, NodeSetters.SET_KEY_HASH)
					RuntimeHelpers.initNode(composer, NodeSetters.INIT)
					RuntimeHelpers.setNodeValue(NodeSetters.SET_MODIFIER, composer, materialized)
					ImageComposables.image(PainterResources.load(BadgeResources.iconRes(badge), 0, composer), null, SizeModifiers.size(root, 48f), null, null, 0.0f, null, composer, 440,
						120)
					LayoutModifiers.spacer(composer, SizeModifiers.height(root, 8f))
					val title = StringResources.get(BadgeResources.titleRes(badge), composer)
					val bodyStyle = (composer.readLocal(TypographyLocals.LOCAL_TYPOGRAPHY) as AppTypography).body
					TextComposable.text(title, null, (composer.readLocal(ColorLocals.LOCAL_COLORS) as AppColors).primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
						composer, 0, 0, 131066)
					if (progress != null) {
						// Each branch opens a replace group with its own key, the empty branch
						// too. So a group always sits at this spot, and switching between null and
						// non-null progress swaps one group for the other.
						composer.startReplaceGroup(-1558042949)
						ProgressComposables.progressBar(LayoutModifiers.paddingDefaults(root, 0.0f, 4f, 0.0f, 0.0f, 13), progress, composer, 6)
						composer.endGroup(false)
					} else {
						composer.startReplaceGroup(-1557895482)
						composer.endGroup(false)
					}
					composer.endGroup(true)
				} else {
					composer.skipToGroupEnd()
				}
				return unit
			}

			24 -> {
				val failedState = firstCapture as FailedState
				val onAction = secondCapture as Lambda1<*, *>
				val composer = param1 as Composer
				ReaderComposablesKt.setupViewImpl(failedState, onAction, composer, RuntimeHelpers.flip_of(1))
				return unit
			}

			25 -> {
				val runningState = firstCapture as RunningState
				val onAction = secondCapture as Lambda0<*>
				val composer = param1 as Composer
				ReaderComposablesKt.secondaryImportProgress(runningState, onAction, composer, RuntimeHelpers.flip_of(1))
				return unit
			}

			26 -> {
				val duplicateState = firstCapture as DuplicateState
				val onAction = secondCapture as Lambda1<*, *>
				val composer = param1 as Composer
				ReaderComposablesKt.importSuccessView(duplicateState, onAction, composer, RuntimeHelpers.flip_of(1))
				return unit
			}

			27 -> {
				val stage = firstCapture as Hook
				val onAction = secondCapture as Lambda1<*, *>
				val flags = param2 as Int
				val parametersChanged = (flags and 3) != 2
				val composer = param1 as ComposerBackend
				if (composer.shouldRun(flags and 1, parametersChanged)) {
					val traceMarker = TraceMarkers.DEFAULT
					// The box fills the available size and takes a pointer-input handler keyed on
					// PointerKeys.UNIT. The stage then decides which import view goes inside it.
					val boxModifier = LayoutModifiers.pointerInput(SizeModifiers.FILL_MAX_SIZE, PointerKeys.UNIT, MaterialLambda(17))
					val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
					val hashCode = composer.compoundKeyHash.hashCode()
					val locals = composer.currentLocals()
					val materialized = ModifierMaterializer.materialize(composer, boxModifier)
					val factory = NodeSetters.NODE_FACTORY
					if (composer.applier == null) {
						RuntimeHelpers.invalidApplier()
						throw NullPointerException()
					}
					composer.startNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.reuseNode()
					}
					RuntimeHelpers.setNodeValue(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy)
					RuntimeHelpers.setNodeValue(NodeSetters.SET_LOCALS, composer, locals)
					RuntimeHelpers.setKeyHash(composer, hashCode, NodeSetters.SET_KEY_HASH)
					RuntimeHelpers.initNode(composer, NodeSetters.INIT)
					RuntimeHelpers.setNodeValue(NodeSetters.SET_MODIFIER, composer, materialized)
					val isRunning = stage is RunningState
					val emptyValue = EmptyValues.EMPTY
					if (isRunning) {
						composer.startReplaceGroup(-170530294)
						val runningState = stage as RunningState
						// The NavigationEventAction wrapping onAction is remembered, and it is
						// rebuilt only when onAction has changed or nothing is stored yet. It is
						// built with index 0 here and with 1 in the completed branch.
						val actionChanged = composer.changed(onAction)
						var remembered = composer.rememberedValue()
						if (actionChanged || remembered === emptyValue) {
							remembered = NavigationEventAction(0, onAction)
							composer.updateRememberedValue(remembered)
						}
						ReaderComposablesKt.secondaryImportProgress(runningState, remembered as Lambda0<*>, composer, 0)
						composer.endGroup(false)
					} else if (stage is FailedState) {
						composer.startReplaceGroup(-170526804)
						ReaderComposablesKt.setupViewImpl(stage, onAction, composer, 0)
						composer.endGroup(false)
					} else if (stage is DuplicateState) {
						composer.startReplaceGroup(-170524145)
						ReaderComposablesKt.importSuccessView(stage, onAction, composer, 0)
						composer.endGroup(false)
					} else if (stage is CompletedState) {
						// The synthetic running state copies title and author from the completed
						// state. Its last argument is true only for a PDF publication.
						composer.startReplaceGroup(-170520948)
						// A completed import is shown as a full progress bar in the committing stage.
						val runningState = RunningState(1.0f, ImportStage.COMMITTING, stage.title, stage.author,
							stage.format == PublicationFormat.PDF)
						val actionChanged = composer.changed(onAction)
						var remembered = composer.rememberedValue()
						if (actionChanged || remembered === emptyValue) {
							remembered = NavigationEventAction(1, onAction)
							composer.updateRememberedValue(remembered)
						}
						ReaderComposablesKt.secondaryImportProgress(runningState, remembered as Lambda0<*>, composer, 0)
						composer.endGroup(false)
					} else {
						// IdleState is the only other stage accepted. It is shown as a failure
						// holding an InternalFailure in the ACQUIRING stage, while any other stage
						// ends the branch with a throw.
						if (stage != IdleState.INSTANCE) {
							throw z8_2.m(composer, -170531211, false)
						}
						composer.startReplaceGroup(-170504534)
						ReaderComposablesKt.setupViewImpl(FailedState(InternalFailure(ImportStage.ACQUIRING)), onAction, composer,
							0)
						composer.endGroup(false)
					}
					// Closes the box node opened above, after whichever stage branch ran.
					composer.endGroup(true)
				} else {
					composer.skipToGroupEnd()
				}
				return unit
			}

			28 -> {
				val pageStarts = firstCapture as List<*>
				val layouts = secondCapture as Map<Int, TextLayout>
				val pageIndex = param1 as Int
				val verticalPosition = param2 as Int
				// pageStart is null when pageIndex falls outside pageStarts, and layout is null
				// when the map has no entry for that page. Either case gives a null result.
				val pageStart = ListHelpers.getOrNull(pageIndex, pageStarts) as Int?
				val layout = layouts[pageIndex]
				var result: Int? = null
				if (pageStart != null && layout != null) {
					// Packs the position as an offset with x = 0 and y = the vertical position.
					val position = (0.0f.toRawBits().toLong() shl 32) or
						(0xffffffffL and verticalPosition.toFloat().toRawBits().toLong())
					val offsetCompanion = Offsets.COMPANION
					// For verticalPosition 40, the low half holds the bits of 40.0f and the high
					// half those of 0.0f. The page-local offset found there is shifted by
					// pageStart, so 35 on a page starting at 1200 gives 1235.
					result = layout.paragraphs.offsetAt(position) + pageStart
				}
				return result
			}

			else -> {
				// Reached for any switchIndex not matched above, negative ones included. An index
				// past 28 still runs this branch and fails only if the casts fail.
				val pendingGate = firstCapture as PendingGate
				val onAction = secondCapture as Lambda1<*, *>
				val composer = param1 as Composer
				ReadingTimeLabel.getProgressStats(pendingGate, onAction, composer, RuntimeHelpers.flip_of(1))
				return unit
			}
		}
	}

	/**
	 * The Int before switchIndex is not used, and the captures are stored in the order given.
	 */
	constructor(firstCapture: Any?, secondCapture: Any?, ignored: Int, switchIndex: Int) : this(switchIndex, firstCapture, secondCapture)

	/**
	 * The view model goes to secondCapture and the modifier to firstCapture, the slot order that
	 * branches 11, 15 and 21 read.
	 */
	constructor(viewModel: BaseViewModel, modifier: Modifier, ignored: Int, switchIndex: Int) : this(switchIndex, modifier, viewModel)

	// Box content: invokes the captured content lambda with the measured box scope.
	constructor(content: ComposableLambda, holder: BoxMeasureHolder) : this(17, holder, content)
}
