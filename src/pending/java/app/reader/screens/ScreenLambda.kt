/*
 * Holds the bodies of several composable content lambdas and one channel cleanup action behind a
 * single three-argument function type, and the branch number picks which body runs. Each instance
 * keeps three captured values, and invoke casts them to the types its branch expects, so a capture
 * of the wrong type fails with ClassCastException when invoked. Branches 0 to 5 take a receiver
 * scope or padding, the composer and Int change flags. From the flags and shouldExecute they
 * decide whether to run or skip, then emit nodes, text and buttons for a notification prompt, a
 * profile screen, padded annotated text, a reader library, a migration panel and a chapter title.
 * Callbacks passed to child composables are kept in the composer's remembered slots and are
 * rebuilt only when the values they capture change.
 */
package app.reader.screens

import dramerex.NodeUpdateOutlines
import app.appbar.TopBars
import app.dispatch.ForwardingCallback
import app.callbacks.NavigatingAction
import app.callbacks.NavigatingCallback
import app.dividers.Dividers
import app.lambdas.GridContentLambda
import app.lambdas.PromptContentLambda
import app.navigation.Navigator
import app.profile.ProfileState
import app.profile2.ProfileActionLambda
import app.profile2.ProfileComposables
import app.profilemodel.ProfileViewModel
import app.reader.CompletedWithWarnings
import app.reader.FailedResult
import app.reader.LibraryActionLambda
import app.reader.MigrationButtonLabels
import app.reader.MigrationResult
import app.reader.MigrationScreensKt
import app.reader.ReaderLibraryScreens
import app.reader.ReaderLibraryUiState
import app.reader.ReaderTextAppearance
import app.shared.SharedFunctions
import app.strings.StringResources
import app.theme.ColorTokens
import app.theme.ReminderColorsHolder
import kotlinx.coroutines.channels.BufferedChannel
import channels.ChannelSymbols
import com.ralvilin.alexander.ralvilin.R
import kotlin.coroutines.CoroutineContext
import draw.DrawModifiers
import foundation.Foundation
import foundation.ScrollModifiers
import androidx.compose.material3.ShapeDefaults
import grid.LazyGrids
import lambda.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import layout.ColumnPolicies
import androidx.compose.foundation.layout.ColumnScope
import layout.Layouts
import androidx.compose.foundation.layout.PaddingValues
import layout.Sizes
import lazygrid.AdaptiveGridCells
import androidx.compose.material3.ColorScheme
import material.ColorSchemes
import material.TextComposables
import modifier.ComposedModifiers
import node.NodeProperties
import resources.PainterResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.NodeUpdates
import androidx.compose.runtime.State
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance
import shapes.Shapes
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import ui.Alignments
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

/**
 * Every body reads only these three captures and the three invoke arguments. branch selects the
 * body, and any value outside 0 to 5 falls into the channel cleanup body instead of failing.
 */
class ScreenLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val branch: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fills the captures for the chapter-title body in this order: appearance first, style second,
     * title third. That is the order branch 5 reads them back in, so swapping title and style here
     * would make its casts throw.
     */
    constructor(textAppearance: ReaderTextAppearance, title: String, style: TextStyle) :
        this(textAppearance, style, title, 5)

    /**
     * For the composable bodies, p1 is the receiver scope or padding, p2 the composer and p3 the
     * Int change flags. The channel body instead expects a Throwable in p1 and a CoroutineContext
     * in p3, and the casts throw if a caller passes other types.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every branch returns this same Unit, including when composition is skipped, so a caller
        // cannot tell from the result which path ran.
        val result = Unit
        val receiver = p1
        val composable = p2
        val changed = p3
        when (branch) {
            0 -> {
                val colors = firstCapture as ReminderColorsHolder
                val density = secondCapture as Density
                val text = thirdCapture as String
                val scope = receiver as BoxWithConstraintsScope
                val composer = composable as ComposerImpl
                var flags = changed as Int
                // When the caller left the two low scope bits clear, the composer fills them in: 4
                // if the scope differs from the last composition, 2 if it does not. For example,
                // flags 0 with an unchanged scope becomes 2.
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(scope)) 2 else 4
                }
                // shouldRender is false only when the masked bits equal exactly 18. For flags 18,
                // 18 and 0x13 is 18, so shouldRender is false; for flags 2 the mask gives 2, so it
                // is true. The low bit is still passed on, and shouldExecute makes the final
                // run-or-skip choice.
                val shouldRender = (flags and 0x13) != 18
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    val maxWidth = scope.maxWidth
                    val maxHeight = scope.maxHeight
                    // The card is sized from the constraints, not fixed dp. With maxWidth 400 and
                    // maxHeight 800 it is offset by 31.6 and 45.6, sized 336.8 by 712, with corner
                    // radius 30. Offset plus width is 0.921 of the width, so 0.079 is left on the
                    // right as well. The colour is the secondary token when the holder is light
                    // and the holder's primary otherwise.
                    val promptModifier = Foundation.background(
                        DrawModifiers.clip(
                            Sizes.size(
                                Layouts.offset(0.079f * maxWidth, 0.057f * maxHeight),
                                0.842f * maxWidth,
                                maxHeight * 0.89f
                            ),
                            Shapes.roundedCornerShape(maxWidth * 0.075f)
                        ),
                        if (colors.isLight) ColorTokens.secondaryColor else colors.primary,
                        ShapeDefaults.rectangleShape
                    )
                    // Top-start alignment places the inner content at the card's corner; the
                    // card's geometry comes only from the modifier built above.
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    // The key hash, the composition locals and the materialized modifier are read
                    // before the node is opened and are written into it right after, in the same
                    // order the other node-emitting bodies use.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materializeModifier(composer, promptModifier)
                    val factory = NodeProperties.constructor
                    // The applier is checked before any node is started, and invalidApplier is
                    // called when it is missing.
                    if (composer.applier == null) {
                        NodeUpdates.invalidApplier()
                    }
                    // startReusableNode opens a node that the endNode below must close. Between
                    // them the node is created when the composer is inserting or reused otherwise,
                    // and its measure policy, locals, key hash and modifier are written. The
                    // nested boxWithConstraints is emitted as its child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(NodeProperties.setMeasurePolicy, composer, measurePolicy)
                    NodeUpdates.set(NodeProperties.setCompositionLocals, composer, localMap)
                    NodeUpdates.setCompositeKeyHash(composer, keyHash, NodeProperties.setCompositeKeyHash)
                    NodeUpdates.reconcile(composer, NodeProperties.deactivationCheck)
                    NodeUpdates.set(NodeProperties.setModifier, composer, materialized)
                    val fillMaxSize = Sizes.fillMaxSize
                    // The inner content receives the density and the text through
                    // PromptContentLambda variant 3, wrapped by rememberComposableLambda with a
                    // fixed key and this composer.
                    Layouts.boxWithConstraints(
                        fillMaxSize,
                        null,
                        ComposableLambdas.rememberComposableLambda(
                            -1293483777,
                            PromptContentLambda(3, density, text),
                            composer
                        ),
                        composer,
                        3078,
                        6
                    )
                    composer.endNode()
                    // The phone image is emitted only after the card node closes, so it is the
                    // card's sibling in the outer scope. It fills the full size, and because later
                    // children of a box draw over earlier ones, it sits above the card.
                    Foundation.image(
                        PainterResources.painterResource(R.drawable.notification_prompt_phone, 6, composer),
                        null,
                        fillMaxSize,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        440,
                        120
                    )
                } else {
                    // Skipping leaves the previously emitted card and image as they were; nothing
                    // in this body is recomputed.
                    composer.skipToGroupEnd()
                }
                return result
            }

            1 -> {
                val viewModel = firstCapture as ProfileViewModel
                val profileStateHolder = secondCapture as State<*>
                val navigator = thirdCapture as Navigator
                val padding = receiver as PaddingValues
                val composer = composable as ComposerImpl
                var flags = changed as Int
                // This is the same flag completion as in the prompt body, but it compares the
                // padding values instead of a scope.
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(padding)) 2 else 4
                }
                val shouldRender = (flags and 0x13) != 18
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    // Content fills the screen inside the given padding. The state value is read
                    // once here for the content, while each section check below reads the holder
                    // again.
                    val contentModifier = Layouts.padding(Sizes.fillMaxSize, padding)
                    val profileState = profileStateHolder.value as ProfileState
                    // Remembered slots are consumed in call order, so this handler and each dialog
                    // action below occupy fixed positions. Adding, removing or reordering a
                    // remember step shifts every later slot. The handler is a bound reference to
                    // onHandleIntent and is rebuilt only when a different view model instance
                    // arrives.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var intentHandler = composer.rememberedValue()
                    if (viewModelChanged || intentHandler === Composer.Empty) {
                        intentHandler = viewModel::onHandleIntent
                        composer.updateRememberedValue(intentHandler)
                    }
                    ProfileComposables.profileContent(
                        contentModifier,
                        profileState,
                        intentHandler as (Any?) -> Unit,
                        composer,
                        0,
                        0
                    )
                    // Each optional section gets a replace group with its own key. The false case
                    // opens and closes an empty group, so each section always occupies a group
                    // slot whether or not it is shown.
                    if ((profileStateHolder.value as ProfileState).isClearDialogShowing) {
                        composer.startReplaceGroup(1551493291)
                        // The clearing-progress flag is passed as the dialog's third argument.
                        // Dismiss is ProfileActionLambda variant 0, and confirm is
                        // NavigatingCallback variant 7 carrying the navigator and the view model.
                        // Both are cached against the view model instance alone.
                        val isClearing = (profileStateHolder.value as ProfileState).isClearingProgressDialogShowing
                        val dismissChanged = composer.changedInstance(viewModel)
                        var dismissAction = composer.rememberedValue()
                        if (dismissChanged || dismissAction === Composer.Empty) {
                            dismissAction = ProfileActionLambda(viewModel, 0)
                            composer.updateRememberedValue(dismissAction)
                        }
                        val onDismiss = dismissAction as () -> Unit
                        val confirmChanged = composer.changedInstance(viewModel)
                        var confirmAction = composer.rememberedValue()
                        if (confirmChanged || confirmAction === Composer.Empty) {
                            confirmAction = NavigatingCallback(7, navigator, viewModel)
                            composer.updateRememberedValue(confirmAction)
                        }
                        ProfileComposables.clearDataDialog(
                            onDismiss,
                            confirmAction as (Any?) -> Unit,
                            isClearing,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1551981789)
                        composer.endReplaceGroup()
                    }
                    // The warning dialog follows the same pattern with ProfileActionLambda variant
                    // 1 and NavigatingAction variant 10. Its confirm action takes no argument,
                    // unlike the clear dialog's.
                    if ((profileStateHolder.value as ProfileState).isWarningDialogShowing) {
                        composer.startReplaceGroup(1552034737)
                        val dismissChanged = composer.changedInstance(viewModel)
                        var dismissAction = composer.rememberedValue()
                        if (dismissChanged || dismissAction === Composer.Empty) {
                            dismissAction = ProfileActionLambda(viewModel, 1)
                            composer.updateRememberedValue(dismissAction)
                        }
                        val onDismiss = dismissAction as () -> Unit
                        val confirmChanged = composer.changedInstance(viewModel)
                        var confirmAction = composer.rememberedValue()
                        if (confirmChanged || confirmAction === Composer.Empty) {
                            confirmAction = NavigatingAction(10, viewModel, navigator)
                            composer.updateRememberedValue(confirmAction)
                        }
                        ProfileComposables.warningDialog(onDismiss, confirmAction as () -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1552353789)
                        composer.endReplaceGroup()
                    }
                    // The loading overlay is emitted after both dialogs. When several flags are
                    // true at once, all of those sections are composed together, and loading does
                    // not suppress the dialogs.
                    if ((profileStateHolder.value as ProfileState).isLoading) {
                        composer.startReplaceGroup(1552406861)
                        ProfileComposables.loadingOverlay(0, composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1552452989)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            2 -> {
                val padding = firstCapture as PaddingValues
                val text = secondCapture as AnnotatedString
                val textStyle = thirdCapture as TextStyle
                receiver as BoxScope
                val composer = composable as ComposerImpl
                val flags = changed as Int
                // This body has no parameter to compare, so the flags are used as given. Skipping
                // requires the masked value to be exactly 16: flags 16 can skip, while flags 0 or
                // 17 always run the body.
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    // The text spans the full width minus the captured padding and uses the
                    // captured style.
                    TextComposables.annotatedText(
                        text,
                        Layouts.padding(Sizes.fillMaxWidth(Modifier, 1.0f), padding),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        textStyle,
                        composer,
                        0,
                        0,
                        262140
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            3 -> {
                val state2 = firstCapture as ReaderLibraryUiState
                val callback = secondCapture as (Any?) -> Unit
                val content = thirdCapture as (Any?, Any?, Any?) -> Any?
                val padding = receiver as PaddingValues
                val composer = composable as ComposerImpl
                var flags = changed as Int
                if ((flags and 6) == 0) {
                    // The comparison is written the other way round from the first two bodies, but
                    // the result is the same: 4 for changed padding, 2 for unchanged.
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                val shouldRender = (flags and 0x13) != 18
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    val modifier = Layouts.padding(Sizes.fillMaxSize, padding)
                    // The whole library screen is one column node, opened here and closed by the
                    // endNode at the end of this body. Every section below is its child, in
                    // top-to-bottom emission order.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materializeModifier(composer, modifier)
                    val factory = NodeProperties.constructor
                    if (composer.applier == null) {
                        NodeUpdates.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(NodeProperties.setMeasurePolicy, composer, measurePolicy)
                    NodeUpdates.set(NodeProperties.setCompositionLocals, composer, localMap)
                    NodeUpdates.setCompositeKeyHash(composer, keyHash, NodeProperties.setCompositeKeyHash)
                    NodeUpdates.reconcile(composer, NodeProperties.deactivationCheck)
                    NodeUpdates.set(NodeProperties.setModifier, composer, materialized)
                    // The embedded app bar is optional. Its back action wraps callback in
                    // LibraryActionLambda variant 4 and is rebuilt only when callback changes.
                    if (state2.showEmbeddedAppBar) {
                        composer.startReplaceGroup(-414551074)
                        val title = StringResources.getString(R.string.reader_library_title, composer)
                        val callbackChanged = composer.changed(callback)
                        var backAction = composer.rememberedValue()
                        if (callbackChanged || backAction === Composer.Empty) {
                            backAction = LibraryActionLambda(4, callback)
                            composer.updateRememberedValue(backAction)
                        }
                        TopBars.topBar(title, backAction as () -> Unit, null, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-414359835)
                        composer.endReplaceGroup()
                    }
                    // The filter bar is always emitted, ahead of whichever state section follows.
                    // It receives the current filter and a ForwardingCallback variant 5 around
                    // callback, remembered against callback.
                    val filter = state2.filter
                    val callbackChanged = composer.changed(callback)
                    var filterAction = composer.rememberedValue()
                    if (callbackChanged || filterAction === Composer.Empty) {
                        filterAction = ForwardingCallback(5, callback)
                        composer.updateRememberedValue(filterAction)
                    }
                    val onFilterChange = filterAction as (Any?) -> Unit
                    val rowModifier = Sizes.fillMaxWidth(Modifier, 1.0f)
                    // The value 16 is the filter bar's first padding value, and below it is reused
                    // as the grid's content padding and column spacing. The value 8 is the filter
                    // bar's second padding value.
                    val spacing = 16f
                    ReaderLibraryScreens.filterBar(
                        filter,
                        onFilterChange,
                        Layouts.padding(rowModifier, spacing, 8f),
                        composer,
                        384
                    )
                    // Exactly one state section is emitted, checked in this order: loading wins
                    // over error, error wins over an empty list, and only a non-empty book list
                    // reaches the grid. A state with both isLoading and hasError set shows only
                    // the loading section.
                    if (state2.isLoading) {
                        composer.startReplaceGroup(-414011550)
                        ReaderLibraryScreens.loading(ColumnScope.weightModifier(), composer, 0)
                        composer.endReplaceGroup()
                    } else if (state2.hasError) {
                        composer.startReplaceGroup(-413915605)
                        val retryChanged = composer.changed(callback)
                        var retryAction = composer.rememberedValue()
                        if (retryChanged || retryAction === Composer.Empty) {
                            retryAction = LibraryActionLambda(5, callback)
                            composer.updateRememberedValue(retryAction)
                        }
                        // Retry wraps callback in LibraryActionLambda variant 5 and is remembered
                        // against callback, like the back action.
                        ReaderLibraryScreens.loadFailed(0, retryAction as () -> Unit, composer, ColumnScope.weightModifier())
                        composer.endReplaceGroup()
                    } else if (state2.books.isEmpty()) {
                        // An empty book list shows emptyFilter when isFilteredEmpty is set and
                        // emptyLibrary otherwise. Both are nested inside this outer group, so the
                        // empty case always has one fixed outer key.
                        composer.startReplaceGroup(-413697334)
                        if (state2.isFilteredEmpty) {
                            composer.startReplaceGroup(-413656972)
                            ReaderLibraryScreens.emptyFilter(ColumnScope.weightModifier(), composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-413570916)
                            ReaderLibraryScreens.emptyLibrary(ColumnScope.weightModifier(), composer, 0)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-413438670)
                        // Columns adapt to the available width with a minimum cell size of 148.
                        // Items are spaced 16 apart horizontally and 28 apart vertically.
                        val columns = AdaptiveGridCells(148f)
                        val gridModifier = ColumnScope.weightModifier()
                        val contentPadding = Layouts.paddingValues(spacing, spacing, spacing, 2)
                        val horizontalSpacing = Arrangements.spacedBy(spacing)
                        val verticalSpacing = Arrangements.spacedBy(28f)
                        // The grid content is rebuilt when the state object, the per-item content
                        // lambda or callback changes. The checks are combined with or rather than
                        // ||, so all three changed calls run every time and keep their positions
                        // in the composer.
                        val gridChanged = composer.changedInstance(state2) or
                            composer.changedInstance(content) or
                            composer.changed(callback)
                        var gridContent = composer.rememberedValue()
                        if (gridChanged || gridContent === Composer.Empty) {
                            // GridContentLambda variant 25 receives the state, the per-item
                            // content and callback, and is passed to the grid as its content.
                            gridContent = GridContentLambda(state2, content, callback, 25)
                            composer.updateRememberedValue(gridContent)
                        }
                        LazyGrids.lazyVerticalGrid(
                            columns,
                            gridModifier,
                            null,
                            contentPadding,
                            verticalSpacing,
                            horizontalSpacing,
                            null,
                            false,
                            null,
                            gridContent as (Any?) -> Unit,
                            composer,
                            1772544
                        )
                        composer.endReplaceGroup()
                    }
                    // This closes the column opened above. It must come after every section so
                    // that all of them stay children of the column.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            4 -> {
                val migrationResult = firstCapture as MigrationResult
                val migrationCallback = secondCapture as (Any?) -> Unit
                val onDismiss = thirdCapture as () -> Unit
                receiver as ColumnScope
                val composer = composable as ComposerImpl
                val flags = changed as Int
                // No parameter comparison is made here either; the flags alone feed shouldExecute,
                // as in the padded text body.
                val shouldRender = (flags and 0x11) != 16
                val execute = composer.shouldExecute(shouldRender, flags and 1)
                // The applier is read once and checked before the outer column opens. The inner
                // result column further down opens its node without repeating that check.
                val applier = composer.applier
                if (execute) {
                    // The outer column fills the width and scrolls vertically, using a scroll
                    // state remembered in this composition.
                    val cardModifier = ScrollModifiers.verticalScroll(
                        Sizes.fillMaxWidth(Modifier, 1.0f),
                        ScrollModifiers.rememberScrollState(composer),
                        true
                    )
                    val start = Alignments.start
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materializeModifier(composer, cardModifier)
                    val factory = NodeProperties.constructor
                    if (applier == null) {
                        NodeUpdates.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node setters are kept in locals because the nested result column writes
                    // the same properties with them. Both nodes are therefore built from one
                    // factory and one set of setters.
                    val setMeasurePolicy = NodeProperties.setMeasurePolicy
                    NodeUpdates.set(setMeasurePolicy, composer, measurePolicy)
                    val setCompositionLocals = NodeProperties.setCompositionLocals
                    NodeUpdates.set(setCompositionLocals, composer, localMap)
                    val setCompositeKeyHash = NodeProperties.setCompositeKeyHash
                    NodeUpdates.setCompositeKeyHash(composer, keyHash, setCompositeKeyHash)
                    val deactivationCheck = NodeProperties.deactivationCheck
                    NodeUpdates.reconcile(composer, deactivationCheck)
                    val setModifier = NodeProperties.setModifier
                    NodeUpdates.set(setModifier, composer, materialized)
                    // Header, divider, benefits and a second divider are always emitted first.
                    // Each divider reads dividerColor from the current color scheme at the point
                    // it is emitted.
                    MigrationScreensKt.MigrationHeader(0, composer)
                    val localColorScheme = ColorSchemes.localColorScheme
                    Dividers.horizontalDivider(
                        0.0f,
                        0,
                        3,
                        (composer.consume(localColorScheme) as ColorScheme).dividerColor,
                        composer,
                        null
                    )
                    MigrationScreensKt.MigrationBenefits(0, composer)
                    Dividers.horizontalDivider(
                        0.0f,
                        0,
                        3,
                        (composer.consume(localColorScheme) as ColorScheme).dividerColor,
                        composer,
                        null
                    )
                    // A result that is neither FailedResult nor CompletedWithWarnings shows the
                    // progress view. Both finished kinds go to the result column instead.
                    val isFailed = migrationResult is FailedResult
                    if (!isFailed && migrationResult !is CompletedWithWarnings) {
                        composer.startReplaceGroup(1284716295)
                        MigrationScreensKt.MigrationProgress(migrationResult, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1170127206)
                        val resultModifier = Layouts.padding(Sizes.fillMaxWidth(Modifier, 1.0f), 24f)
                        // The result column is padded by 24 and spaces its children 12 apart. It
                        // is opened with startReusableNode and closed by the endNode just before
                        // this group ends, which keeps node and group nesting matched.
                        val resultPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(12f), start, composer, 6)
                        val resultKeyHash = composer.compoundKeyHash.hashCode()
                        val resultLocalMap = composer.currentCompositionLocalMap
                        val resultMaterialized = ComposedModifiers.materializeModifier(composer, resultModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, resultPolicy)
                        NodeUpdates.set(setCompositionLocals, composer, resultLocalMap)
                        // setHashAndReconcile stands in for the separate key hash and reconcile
                        // calls used for the outer column, and uses the same setter and
                        // deactivation check.
                        NodeUpdateOutlines.setHashAndReconcile(
                            resultKeyHash,
                            composer,
                            setCompositeKeyHash,
                            composer,
                            deactivationCheck
                        )
                        NodeUpdates.set(setModifier, composer, resultMaterialized)
                        // The cast to FailedResult runs only when isFailed is true, because &&
                        // stops early, so a completed result never reaches it.
                        val isUnknownSchema = isFailed && !(migrationResult as FailedResult).isSchemaKnown
                        val isCompleted = migrationResult is CompletedWithWarnings
                        val resultText: String
                        // Completed results format the summary with the migrated and failed book
                        // counts, in that order; 40 migrated and 2 failed fill the two arguments
                        // with 40 and 2. Failures use the unknown-schema message when
                        // isSchemaKnown is false and the generic failure message otherwise.
                        if (isCompleted) {
                            composer.startReplaceGroup(417961655)
                            val summary = migrationResult as CompletedWithWarnings
                            resultText = StringResources.format(
                                R.string.reader_migration_summary,
                                arrayOf<Any>(summary.migratedBooks, summary.failedBooks),
                                composer
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(417965709)
                            resultText = StringResources.getString(
                                if (isUnknownSchema) R.string.reader_migration_unknown_schema
                                else R.string.reader_migration_failed,
                                composer
                            )
                            composer.endReplaceGroup()
                        }
                        TextComposables.text(
                            resultText,
                            null,
                            0L,
                            0L,
                            null,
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
                            0,
                            0,
                            262142
                        )
                        // Completed shows the continue button, a failure with a known schema shows
                        // retry, and an unknown schema shows neither, leaving only dismiss. Each
                        // case has its own replace group key, with an empty group for the
                        // no-button case.
                        if (isCompleted) {
                            composer.startReplaceGroup(72258200)
                            val callbackChanged = composer.changed(migrationCallback)
                            var continueAction = composer.rememberedValue()
                            if (callbackChanged || continueAction === Composer.Empty) {
                                // Continue wraps migrationCallback in LibraryActionLambda variant
                                // 9, and retry below uses variant 10. Each is remembered against
                                // migrationCallback only.
                                continueAction = LibraryActionLambda(9, migrationCallback)
                                composer.updateRememberedValue(continueAction)
                            }
                            val onContinue = continueAction as () -> Unit
                            val buttonModifier = Sizes.fillMaxWidth(Modifier, 1.0f)
                            SharedFunctions.button(
                                onContinue,
                                buttonModifier,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                MigrationButtonLabels.continueContent,
                                composer,
                                805306416,
                                508
                            )
                            composer.endReplaceGroup()
                        } else if (!isUnknownSchema) {
                            composer.startReplaceGroup(72547802)
                            val callbackChanged = composer.changed(migrationCallback)
                            var retryAction = composer.rememberedValue()
                            if (callbackChanged || retryAction === Composer.Empty) {
                                retryAction = LibraryActionLambda(10, migrationCallback)
                                composer.updateRememberedValue(retryAction)
                            }
                            val onRetry = retryAction as () -> Unit
                            val buttonModifier = Sizes.fillMaxWidth(Modifier, 1.0f)
                            SharedFunctions.button(
                                onRetry,
                                buttonModifier,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                MigrationButtonLabels.retryContent,
                                composer,
                                805306416,
                                508
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(72803428)
                            composer.endReplaceGroup()
                        }
                        // Dismiss is always added to the result column and calls the captured
                        // onDismiss directly, without a remembered wrapper.
                        val dismissModifier = Sizes.fillMaxWidth(Modifier, 1.0f)
                        SharedFunctions.outlinedButton(
                            onDismiss,
                            dismissModifier,
                            false,
                            null,
                            null,
                            null,
                            MigrationButtonLabels.dismissContent,
                            composer,
                            805306416,
                            508
                        )
                        // This inner endNode closes the result column before the replace group
                        // ends and before the outer endNode closes the scrolling column.
                        // Reordering these calls would break the nesting.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            5 -> {
                // The captures are read in the order the secondary constructor stored them:
                // appearance, then style, then title.
                val textSettings = firstCapture as ReaderTextAppearance
                val chapterTitle = thirdCapture as String
                val textStyle4 = secondCapture as TextStyle
                receiver as BoxScope
                val composer = composable as ComposerImpl
                val flags = changed as Int
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    // The title is centered, fills the whole box, and is padded by the
                    // appearance's horizontalMargin and by 16.
                    val centerAlign = TextAlign.center
                    val fillMaxSize = Sizes.fillMaxSize
                    val horizontalMargin = textSettings.horizontalMargin
                    TextComposables.text(
                        chapterTitle,
                        Layouts.padding(fillMaxSize, horizontalMargin, 16f),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        centerAlign,
                        false,
                        0,
                        0,
                        textStyle4,
                        composer,
                        0,
                        384,
                        126972
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            else -> {
                // Any branch value not matched above lands here. For this body, firstCapture is
                // the element, secondCapture the channel and thirdCapture the select instance. p1
                // and p3 must be a Throwable and a CoroutineContext, or the casts throw.
                val channel = secondCapture as BufferedChannel<*>
                val selectInstance = thirdCapture as SelectInstance<*>
                receiver as Throwable
                changed as CoroutineContext
                // Undelivered elements are handed back unless the receive produced no element
                if (firstCapture !== ChannelSymbols.noReceiveResult) {
                    // The channel's onUndeliveredElement handler, the element and the select
                    // instance's context are passed on. The select instance is cast to
                    // SelectImplementation to reach that context, so any other SelectInstance type
                    // throws here.
                    SharedFunctions.callUndeliveredElement(
                        channel.onUndeliveredElement,
                        firstCapture,
                        (selectInstance as SelectImplementation<*>).context
                    )
                }
                // Unit is returned whether or not the element was passed on.
                return result
            }
        }
    }
}
