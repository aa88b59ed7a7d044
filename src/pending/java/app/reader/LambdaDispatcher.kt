/*
 * Bundles many small two-argument function bodies into one callable object, where the caseIndex
 * given at construction picks the body that invoke runs. Some bodies are composable content that
 * takes a composer as p1 and change flags as p2, and draws screens, text, icons or a hand-built
 * layout node. Others turn state objects such as scroll, paging, editor and scroller positions
 * into flat lists, compare two values, or save a registry. Cases 21 and 22 create further
 * instances with indices 15 to 18 and keep them in the composer's remembered slots. Any index
 * without a case returns its two arguments as a Pair.
 */
package app.reader

import com.ralvilin.alexander.ralvilin.R
import app.card.ExerciseScreensKt
import app.card.HistoryRowMapper
import exercise.Exercise
import app.charset.ExerciseSetup
import app.charset.ExerciseSummary
import app.charset.IconButtonComposable
import app.charset.PathCommands
import app.charset.SheetDefaults
import app.charset.TextKt
import app.compose.BackgroundModifiers
import app.compose.ModifierBuilders
import app.icon.Icon
import app.icon.IconColor
import app.coroutines2.Orientation
import app.data.dao.RoomQueryFunction
import app.data.mode.ComplexFieldConfig
import app.data.mode.GreenDotConfig
import app.data.mode.LineOfSightFieldType
import app.data.mode.MideLiaConfig
import app.data.query.ComposeScope
import androidx.compose.runtime.Composer
import app.data.query.ComposerDefaults
import androidx.compose.runtime.ComposerImpl
import app.data.query.ComposerKt
import standalone.ColorChoice
import androidx.compose.ui.layout.MeasurePolicy
import app.editor.EditorState
import app.editor.pointValues
import app.geometry.Position
import app.graphics.ColorValue
import app.graphics.LineJoins
import app.graphics.Shapes
import app.graphics.SolidBrush
import app.layout.OrderedEntry
import app.lazy.SaveableRegistry
import app.pager.PagingState
import app.screens.screenPreview
import app.selector.ArrangementSpec
import app.selector.CloseIconSpec
import androidx.compose.ui.Alignment
import app.serial.mapper.LayoutNodeOps
import app.template.ConfigTemplate
import app.template.EntityId
import app.template.GridScrollState
import app.text.TextWeight
import app.textfield.ScrollerPosition
import app.theme.ColorTokens
import app.theme.RalviLinColors
import app.training.BottomSheetExercise
import app.training.ExerciseSelector
import app.training.TrainingCreatorState
import app.training.TrainingCredentialsChanger
import app.ui.theme.AppTypography
import app.ui.theme.ShapeType
import app.ui.theme.RalviLinTypography
import app.ui.theme.StringResources
import app.ui4.ExerciseComposablesKt
import app.units.DimensionOffset
import app.utils.CommonUtils
import app.utils.ComposeUtils
import kotlin.random.Random

/**
 * Each instance is bound to one case through caseIndex, a public JVM field that is read on every
 * invoke, so one instance always runs the same body; an index outside 0 to 28 falls through to the
 * Pair branch.
 */
class LambdaDispatcher(@JvmField val caseIndex: Int) : (Any?, Any?) -> Any? {

    /**
     * Takes an extra leading Int and discards it, so LambdaDispatcher(0, 5) behaves exactly like
     * LambdaDispatcher(5).
     */
    constructor(ignored: Int, caseIndex: Int) : this(caseIndex)

    /**
     * The argument types depend on the case: composable cases cast p1 to a composer and p2 to an
     * Int of change flags, converting cases read only p2, and comparing cases use both; passing
     * the wrong type for the chosen case throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
        0 -> {
            // Runs readerPreview with the composer from p1 and flags from updateChangedFlags(1);
            // p2 is unused, and the result is Unit because composable content yields no value.
            readerPreview(ComposerKt.updateChangedFlags(1), p1 as Composer)
            Unit
        }
        1 -> {
            // Same shape as case 0, but runs screenPreview.
            screenPreview(ComposerKt.updateChangedFlags(1), p1 as Composer)
            Unit
        }
        // Converts the ReaderSession in p2 to its saved form through toSaved; p1 is ignored.
        2 -> {
            (p2 as ReaderSession).toSaved()
        }
        3 -> {
            // Ignores both arguments and wraps the value of StringResources.itemSpan(1) in a new
            // EntityId on every call.
            EntityId(StringResources.itemSpan(1))
        }
        4 -> {
            // Flattens a grid scroll state into two ints, the index first and then the offset; for
            // example, index 3 and offset 120 give [3, 120]. List position is the only record of
            // which number is which.
            val state = p2 as GridScrollState
            listOf(state.scrollPosition.index.intValue, state.scrollPosition.offset.intValue)
        }
        // Compares strings by length with p2 first: p1 = "abcd" and p2 = "ab" give 2 - 4 = -2, and
        // equal lengths give 0. Used as a comparator, this puts longer strings first.
        5 -> {
            (p2 as String).length - (p1 as String).length
        }
        6 -> {
            // Flattens the editor state into one list in a fixed order: twelve scalar entries
            // first, then the fill's entries, then the shadow's. Each color contributes the upper
            // 32 bits of its packed Long; for example, packed 0x0000000500000007 yields 5. The
            // offset contributes the values DimensionOffset.x and DimensionOffset.y extract from
            // its single packed value.
            val state = p2 as EditorState
            listOf<Any?>(
                (state.primaryColor.value.packed ushr 32).toInt(),
                state.primaryAlpha.value,
                (state.secondaryColor.value.packed ushr 32).toInt(),
                state.secondaryAlpha.value,
                state.size.value.value,
                DimensionOffset.x(state.offset.value.packed),
                DimensionOffset.y(state.offset.value.packed),
                state.isEnabled.value,
                state.isVisible.value,
                state.isClipped.value,
                state.isMirrored.value,
                state.isLocked.value,
                *state.fill.value.let { fill ->
                    // the fill's class and kind are stored after its point values
                    val header = listOf(fill.javaClass, fill.kind().name)
                    // A SolidFill contributes two points (start, end). A GradientFill contributes
                    // four: both parts of from, then both parts of to. Because this when is used
                    // as a value, it must cover every fill type, so any new fill type needs a
                    // branch here.
                    val points = when (fill) {
                        is EditorState.SolidFill -> listOf(fill.start.point, fill.end.point)
                        is EditorState.GradientFill -> listOf(
                            fill.from.first,
                            fill.from.second,
                            fill.to.first,
                            fill.to.second
                        )
                    }
                    // Each point expands through pointValues, and the results are joined in point
                    // order. The spread operator inlines the array, so the fill's entries sit
                    // between the twelfth scalar and the shadow's entries rather than as one
                    // nested element.
                    val values = ArrayList<Any?>()
                    for (point in points) {
                        values.addAll(pointValues(point))
                    }
                    (values + header).toTypedArray()
                },
                *state.shadow.value.let { shadow ->
                    val header = listOf(shadow.javaClass)
                    // The shadow uses the same layout as the fill, but its trailing header holds
                    // only the class, with no kind name; a DropShadow contributes its start point
                    // and then its end point.
                    val points = when (shadow) {
                        is EditorState.DropShadow -> listOf(shadow.start.point, shadow.end.point)
                    }
                    val values = ArrayList<Any?>()
                    for (point in points) {
                        values.addAll(pointValues(point))
                    }
                    (values + header).toTypedArray()
                },
            )
        }
        // Saves the registry in p2 and returns null when performSave yields an empty result,
        // otherwise the result itself.
        7 -> {
            (p2 as SaveableRegistry).performSave().takeUnless { it.isEmpty() }
        }
        8 -> {
            // Reads the float stored in the upper 32 bits of each packed Position and returns true
            // when p2's float is smaller than p1's. For example, upper bits 0x3F800000 decode to
            // 1.0f, so p2 at 1.0f and p1 at 2.0f give true. Equal values give false.
            val result = (Float.fromBits(((p2 as Position).packed shr 32).toInt()) < Float.fromBits(((p1 as Position).packed shr 32).toInt()))
            result
        }
        9 -> {
            // Mirror of case 8 with greater-than; equal floats also give false here, so when the
            // two values match, or either is NaN, neither case reports true.
            val result = (Float.fromBits(((p2 as Position).packed shr 32).toInt()) > Float.fromBits(((p1 as Position).packed shr 32).toInt()))
            result
        }
        10 -> {
            // Produces [current page, page offset, page count]. The offset is clamped to
            // -0.5..0.5, so 0.8f is stored as 0.5f and -0.7f as -0.5f, while in-range values pass
            // through unchanged.
            val state = p2 as PagingState
            listOf(state.scrollPosition.currentPage.intValue, state.scrollPosition.pageOffset.floatValue.coerceIn(-0.5f, 0.5f), state.pageCount())
        }
        11 -> {
            // Composable body for a title text. shouldExecute receives whether the low two bits of
            // the flags differ from 2, plus the lowest bit; when it returns false, skipToGroupEnd
            // skips the group's content, and otherwise the content is emitted.
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.skipToGroupEnd() else {
                // Shows the exercise-set creator name string at 20 sp in bold; the remaining
                // arguments are left at zero, null or false.
                TextKt.text(
                    StringResources.stringResource(R.string.exercise_set_creator_name, composer),
                    null,
                    0L,
                    CommonUtils.sp(20),
                    TextWeight.bold,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    1597440,
                    0,
                    262062
                )
            }
            Unit
        }
        12 -> {
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.skipToGroupEnd()
            } else {
                // The string, typography and colors are all read through the composer, so this
                // text follows the locale and theme values provided where it is composed.
                val title = StringResources.stringResource(R.string.custom_training_title, composer)
                // The casts require these locals to hold a RalviLinTypography and a
                // RalviLinColors; any other type throws ClassCastException.
                val style = (composer.consume(AppTypography.localTypography) as RalviLinTypography).headline
                val color = (composer.consume(ColorTokens.localColors) as RalviLinColors).titleColor
                // Unlike case 11, no explicit font size is passed here; the style and title color
                // come from the theme values read above, with a medium weight.
                TextKt.text(
                    title,
                    null,
                    color,
                    0L,
                    TextWeight.medium,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    composer,
                    1572864,
                    0,
                    131002
                )
            }
            Unit
        }
        13 -> {
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.skipToGroupEnd() else {
                // Emits the sheet's drag handle with every option left at a zero or null default;
                // only the composer is specific to this call.
                SheetDefaults.dragHandle(
                    null,
                    0.0f,
                    0.0f,
                    null,
                    0L,
                    composer,
                    196608
                )
            }
            Unit
        }
        14 -> {
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            // Builds a box by hand. The modifier, measure policy, key hash and composition locals
            // are computed first. A node is then emitted and configured, and the icon is emitted
            // as its child before the node is closed.
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.skipToGroupEnd() else run {
                // The box has panelSize dimensions and a rectangular fill in the panel background
                // color taken from the current colors.
                val modifier = BackgroundModifiers.background(
                    ModifierBuilders.size(ComposeScope.root, ExerciseComposablesKt.panelSize),
                    (composer.consume(ColorTokens.localColors) as RalviLinColors).panelBackground,
                    Shapes.rectangle
                )
                val measurePolicy = MeasurePolicy.boxPolicy(Alignment.center, false)
                // Folds the composer's Long key hash to an Int with Long.hashCode, which XORs the
                // upper and lower 32-bit halves.
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposeUtils.materializeModifier(composer, modifier)
                val nodeFactory = LayoutNodeOps.factory
                // When there is no applier, invalidApplier is called before any node is started.
                if (composer.applier == null) ComposerKt.invalidApplier()
                // emit the box node and apply its properties
                composer.startReusableNode()
                // While the composer is inserting, a new node is created from the factory;
                // otherwise the node already in place is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // Each update targets the node just created or reused, so these calls must stay
                // between startReusableNode and end.
                ComposerKt.updateNode(LayoutNodeOps.setMeasurePolicy, composer, measurePolicy)
                ComposerKt.updateNode(LayoutNodeOps.setLocals, composer, localMap)
                ComposerKt.updateKeyHash(composer, keyHash, LayoutNodeOps.setKeyHash)
                ComposerKt.initializeNode(composer, LayoutNodeOps.onInit)
                ComposerKt.updateNode(LayoutNodeOps.setModifier, composer, materialized)
                // The add-template icon is emitted while the node is still open, which makes it
                // the box's only child.
                IconButtonComposable.icon(
                    ArrangementSpec.vector(),
                    StringResources.stringResource(R.string.exercise_add_template, composer),
                    null,
                    0L,
                    composer,
                    0,
                    12
                )
                // Closes the node opened by startReusableNode; without this call, the composer's
                // opened and closed groups would no longer match.
                composer.end(true)
            }
            Unit
        }
        15 -> {
            // Cases 15 to 18 ignore both arguments and return Unit. Cases 21 and 22 store them as
            // their show and getTemplateTitle callbacks, so those callbacks do nothing.
            Unit
        }
        16 -> {
            Unit
        }
        17 -> {
            Unit
        }
        18 -> {
            Unit
        }
        19 -> {
            // Shows the training creator filled with fixed sample data.
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.skipToGroupEnd() else {
                // Draws a random icon from all Icon entries each time this content executes, so
                // every non-skipped recomposition can show a different icon.
                val icon = Icon.entries.toTypedArray().random(Random.Default)
                // Sample state with four exercises; the name is the literal text "null" rather
                // than a null value, and color confusion has no config.
                val updates = TrainingCreatorState(
                    icon,
                    "null",
                    null,
                    IconColor.ORANGE,
                    listOf(
                        ExerciseSetup(Exercise.SCHULTE_TABLE, MideLiaConfig(0L, 7, 7, true, false, true)),
                        ExerciseSetup(Exercise.LINE_OF_SIGHT, ComplexFieldConfig(0L, 7, 7, LineOfSightFieldType.EXTENDED)),
                        ExerciseSetup(Exercise.GREEN_DOT, GreenDotConfig(0L, 60000L)),
                        ExerciseSetup(Exercise.COLOR_CONFUSION, null)
                    ),
                    ExerciseSelector(emptyList(), null),
                    false,
                    TrainingCredentialsChanger(false, "", Icon.ROCKET, IconColor.YELLOW)
                )
                val modifier = BackgroundModifiers.background(
                    ModifierBuilders.fillMaxSize(ComposeScope.root, 1.0F),
                    (composer.consume(ColorTokens.localColors) as RalviLinColors).screenBackground,
                    Shapes.rectangle
                )
                // When rememberedValue yields ComposerDefaults.EMPTY, the callback is created and
                // stored with updateRememberedValue; on later compositions the stored instance
                // comes back and is reused instead of building a new one.
                var onChange = composer.rememberedValue()
                if (onChange === ComposerDefaults.EMPTY) {
                    onChange = RoomQueryFunction(28)
                    composer.updateRememberedValue(onChange)
                }
                // Cases 19 and 20 differ only in this remembered callback.
                ExerciseScreensKt.trainingCreator(modifier, updates, onChange as Function1<*, *>, composer, 384)
            }
            Unit
        }
        20 -> {
            // Identical to case 19, except that the callback remembered below is
            // HistoryRowMapper(1).
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.skipToGroupEnd()
            } else {
                val icon = Icon.entries.toTypedArray().random(Random.Default)
                val updates = TrainingCreatorState(
                    icon,
                    "null",
                    null,
                    IconColor.ORANGE,
                    listOf(
                        ExerciseSetup(Exercise.SCHULTE_TABLE, MideLiaConfig(0L, 7, 7, true, false, true)),
                        ExerciseSetup(Exercise.LINE_OF_SIGHT, ComplexFieldConfig(0L, 7, 7, LineOfSightFieldType.EXTENDED)),
                        ExerciseSetup(Exercise.GREEN_DOT, GreenDotConfig(0L, 60000L)),
                        ExerciseSetup(Exercise.COLOR_CONFUSION, null)
                    ),
                    ExerciseSelector(emptyList(), null),
                    false,
                    TrainingCredentialsChanger(false, "", Icon.ROCKET, IconColor.YELLOW)
                )
                val modifier = BackgroundModifiers.background(
                    ModifierBuilders.fillMaxSize(ComposeScope.root, 1.0F),
                    (composer.consume(ColorTokens.localColors) as RalviLinColors).screenBackground,
                    Shapes.rectangle
                )
                var onChange = composer.rememberedValue()
                if (onChange === ComposerDefaults.EMPTY) {
                    onChange = HistoryRowMapper(1)
                    composer.updateRememberedValue(onChange)
                }
                ExerciseScreensKt.trainingCreator(modifier, updates, onChange as Function1<*, *>, composer, 384)
            }
            Unit
        }
        21 -> {
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.skipToGroupEnd()
            } else {
                // Sample selector: Schulte table and line of sight each offer three templates with
                // ids 1 to 3 and different grid sizes, while color confusion has a null flag and
                // no template list.
                val exerciseSelector = ExerciseSelector(
                    listOf(
                        BottomSheetExercise(
                            Exercise.SCHULTE_TABLE,
                            true,
                            listOf(
                                ConfigTemplate(1L, MideLiaConfig(0L, 7, 7, true, false, true), Exercise.SCHULTE_TABLE, "Title1", 10L, ColorChoice.BLUE),
                                ConfigTemplate(2L, MideLiaConfig(0L, 7, 5, true, false, true), Exercise.SCHULTE_TABLE, "Title1", 1L, ColorChoice.BLUE),
                                ConfigTemplate(3L, MideLiaConfig(0L, 5, 7, true, false, true), Exercise.SCHULTE_TABLE, "Title1", 11L, ColorChoice.BLUE)
                            )
                        ),
                        BottomSheetExercise(
                            Exercise.LINE_OF_SIGHT,
                            true,
                            listOf(
                                ConfigTemplate(1L, ComplexFieldConfig(0L, 5, 7, LineOfSightFieldType.EXTENDED), Exercise.LINE_OF_SIGHT, "Title1", 10L, ColorChoice.BLUE),
                                ConfigTemplate(2L, ComplexFieldConfig(0L, 7, 5, LineOfSightFieldType.EXTENDED), Exercise.LINE_OF_SIGHT, "Title1", 1L, ColorChoice.BLUE),
                                ConfigTemplate(3L, ComplexFieldConfig(0L, 7, 7, LineOfSightFieldType.EXTENDED), Exercise.LINE_OF_SIGHT, "Title1", 11L, ColorChoice.BLUE)
                            )
                        ),
                        BottomSheetExercise(Exercise.COLOR_CONFUSION, null, null)
                    ),
                    null
                )
                // The four rememberedValue calls read consecutive slots in call order, so
                // reordering them would hand each variable another variable's stored object on
                // later compositions.
                var show = composer.rememberedValue()
                if (show === ComposerDefaults.EMPTY) {
                    // Case 15 ignores its arguments and returns Unit, so this show callback does
                    // nothing.
                    show = LambdaDispatcher(15)
                    composer.updateRememberedValue(show)
                }
                var getTemplateTitle = composer.rememberedValue()
                if (getTemplateTitle === ComposerDefaults.EMPTY) {
                    // Case 16 also returns Unit, so getTemplateTitle yields Unit rather than a
                    // title.
                    getTemplateTitle = LambdaDispatcher(16)
                    composer.updateRememberedValue(getTemplateTitle)
                }
                var source = composer.rememberedValue()
                if (source === ComposerDefaults.EMPTY) {
                    source = RoomQueryFunction(29)
                    composer.updateRememberedValue(source)
                }
                var animation = composer.rememberedValue()
                if (animation === ComposerDefaults.EMPTY) {
                    animation = Composables(14)
                    composer.updateRememberedValue(animation)
                }
                // Shows the template picker with the sample selector and the four remembered
                // callbacks.
                ExerciseScreensKt.templatePicker(
                    show as Function2<*, *, *>,
                    getTemplateTitle as Function2<*, *, *>,
                    exerciseSelector,
                    source as Function1<*, *>,
                    animation as Function0<*>,
                    composer,
                    27702
                )
            }
            Unit
        }
        22 -> {
            // Same screen as case 21, but cases 17 and 18 and HistoryRowMapper(0) replace cases 15
            // and 16 and RoomQueryFunction(29).
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.skipToGroupEnd() else {
                val r2 = ExerciseSelector(
                    listOf(
                        BottomSheetExercise(
                            Exercise.SCHULTE_TABLE,
                            true,
                            listOf(
                                ConfigTemplate(1L, MideLiaConfig(0L, 7, 7, true, false, true), Exercise.SCHULTE_TABLE, "Title1", 10L, ColorChoice.BLUE),
                                ConfigTemplate(2L, MideLiaConfig(0L, 7, 5, true, false, true), Exercise.SCHULTE_TABLE, "Title1", 1L, ColorChoice.BLUE),
                                ConfigTemplate(3L, MideLiaConfig(0L, 5, 7, true, false, true), Exercise.SCHULTE_TABLE, "Title1", 11L, ColorChoice.BLUE)
                            )
                        ),
                        BottomSheetExercise(
                            Exercise.LINE_OF_SIGHT, true, listOf(
                                ConfigTemplate(1L, ComplexFieldConfig(0L, 5, 7, LineOfSightFieldType.EXTENDED), Exercise.LINE_OF_SIGHT, "Title1", 10L, ColorChoice.BLUE),
                                ConfigTemplate(2L, ComplexFieldConfig(0L, 7, 5, LineOfSightFieldType.EXTENDED), Exercise.LINE_OF_SIGHT, "Title1", 1L, ColorChoice.BLUE),
                                ConfigTemplate(3L, ComplexFieldConfig(0L, 7, 7, LineOfSightFieldType.EXTENDED), Exercise.LINE_OF_SIGHT, "Title1", 11L, ColorChoice.BLUE),
                            )
                        ),
                        BottomSheetExercise(Exercise.COLOR_CONFUSION, null, null)
                    ),
                    null
                )
                var show = composer.rememberedValue()
                if (show === ComposerDefaults.EMPTY) {
                    show = LambdaDispatcher(17)
                    composer.updateRememberedValue(show)
                }
                var getTemplateTitle = composer.rememberedValue()
                if (getTemplateTitle === ComposerDefaults.EMPTY) {
                    getTemplateTitle = LambdaDispatcher(18)
                    composer.updateRememberedValue(getTemplateTitle)
                }
                var source = composer.rememberedValue()
                if (source === ComposerDefaults.EMPTY) {
                    source = HistoryRowMapper(0)
                    composer.updateRememberedValue(source)
                }
                var animation = composer.rememberedValue()
                if (animation === ComposerDefaults.EMPTY) {
                    animation = Composables(14)
                    composer.updateRememberedValue(animation)
                }
                ExerciseScreensKt.templatePicker(
                    show as Function2<*, *, *>,
                    getTemplateTitle as Function2<*, *, *>,
                    r2,
                    source as Function1<*, *>,
                    animation as Function0<*>,
                    composer,
                    27702
                )
            }
            Unit
        }
        23 -> {
            // Shows the credentials editor with editing switched on, the literal title "title",
            // and an icon and color drawn at random on each execution.
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.skipToGroupEnd() else {
                val icons = Icon.entries.toTypedArray()
                val random = Random.Default
                val icon = icons.random(random)
                // The icon and the color are drawn one after the other from the same
                // Random.Default.
                val color = IconColor.entries.toTypedArray().random(random)
                val credentials = TrainingCredentialsChanger(true, "title", icon, color)
                // The mapper is built once per slot; case 24 differs only in using Pair2Lambda(20)
                // instead of 21.
                var iconMapper = composer.rememberedValue()
                if (iconMapper === ComposerDefaults.EMPTY) {
                    iconMapper = Pair2Lambda(21)
                    composer.updateRememberedValue(iconMapper)
                }
                ExerciseScreensKt.credentialsEditor(
                    credentials,
                    iconMapper as Function3<*, *, *, *>,
                    composer,
                    48
                )
            }
            Unit
        }
        24 -> {
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.skipToGroupEnd() else {
                val icons = Icon.entries.toTypedArray()
                val random = Random.Default
                val icon = icons.random(random)
                val color = IconColor.entries.toTypedArray().random(random)
                val credentials = TrainingCredentialsChanger(true, "title", icon, color)
                var iconMapper = composer.rememberedValue()
                if (iconMapper === ComposerDefaults.EMPTY) {
                    iconMapper = Pair2Lambda(20)
                    composer.updateRememberedValue(iconMapper)
                }
                ExerciseScreensKt.credentialsEditor(
                    credentials,
                    iconMapper as Function3<*, *, *, *>,
                    composer,
                    48
                )
            }
            Unit
        }
        25 -> {
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.skipToGroupEnd() else {
                // Shows the close-button icon, labeled with the close-button string and tinted
                // ColorValue.highlight.
                IconButtonComposable.icon(
                    CloseIconSpec.vector(),
                    StringResources.stringResource(R.string.access_dialog_close_button, composer),
                    null,
                    ColorValue.highlight,
                    composer,
                    3072,
                    4
                )
            }
            Unit
        }
        26 -> {
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.skipToGroupEnd() else {
                // ShapeType.roundedAdd is a shared cache: the first execution that finds it null
                // builds the vector, and every later execution reuses it.
                var icon = ShapeType.roundedAdd
                if (icon == null) {
                    // the rounded plus icon is built once and cached
                    val builder = ExerciseSummary.Builder("Rounded.Add", 24.0F, 24.0F, 24.0F, 24.0F, autoMirror = false)
                    val fill = SolidBrush(ColorValue.black)
                    val lineJoin = LineJoins.bevel
                    val path = PathCommands()
                    // Traced from (18, 13), the path goes left to (13, 13), down to (13, 18), then
                    // rounds through (12, 19) to (11, 18) and continues around. It outlines a plus
                    // spanning 5 to 19 on both axes, with arms two units thick (11 to 13) and each
                    // arm end rounded by a curve pair.
                    path.moveTo(18.0F, 13.0F)
                    path.horizontalLineToRelative(-5.0F)
                    path.verticalLineToRelative(5.0F)
                    path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F)
                    path.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F)
                    path.verticalLineToRelative(-5.0F)
                    path.horizontalLineTo(6.0F)
                    path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F)
                    path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F)
                    path.horizontalLineToRelative(5.0F)
                    path.verticalLineTo(6.0F)
                    path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F)
                    path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F)
                    path.verticalLineToRelative(5.0F)
                    path.horizontalLineToRelative(5.0F)
                    path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F)
                    // Closing joins the right arm's rounded end at (18, 13) back to the start.
                    path.close()
                    // Adds the closed path, filled solid black and drawn with bevel joins.
                    ExerciseSummary.Builder.addPath(builder, path.nodes, fill, lineJoin)
                    icon = builder.build()
                    // Stores the vector before use, so later executions skip the building.
                    ShapeType.roundedAdd = icon
                }
                // Shows the add-exercise icon in black, using the cached vector.
                IconButtonComposable.icon(
                    icon,
                    StringResources.stringResource(R.string.action_add_exercise, composer),
                    null,
                    ColorValue.black,
                    composer,
                    3072,
                    4
                )
            }
            Unit
        }
        // Orders entries by order() ascending: order 3 against order 7 gives -4, so the first
        // entry sorts first.
        27 -> {
            (p1 as OrderedEntry).order() - (p2 as OrderedEntry).order()
        }
        28 -> {
            // Produces [offset, isVertical]: the scroll offset float, followed by true only when
            // the orientation is Vertical.
            val position = p2 as ScrollerPosition
            listOf(
                position.offset.floatValue,
                position.orientation.value == Orientation.Vertical,
            )
        }
        else -> Pair(p1, p2)
    }
    }
}
