/*
 * Implements one three-argument function whose body is chosen by kind. The five stored references
 * hold the captured screen objects, and the three call arguments are a layout input, a
 * ComposerImpl and an Int change mask. Each branch first uses the mask and the composer to decide
 * whether to run or to skip to the group end. It then caches view-model callbacks through
 * rememberedValue/updateRememberedValue, so the same instance is reused until its key object
 * changes, and passes the current state and callbacks to a screen composable. Kinds 2, 4 and the
 * default branch also start a launched effect, and kind 1 builds a row and a column node directly.
 */
package app.reminder

import dramerex.tq_2
import android.content.Context
import androidx.lifecycle.v0_2
import androidx.room.t_2
import app.chart3.Function2Adapter
import app.backup3.BackupViewModel
import app.backup.state.BackupMessageDialog
import backup.BackupState
import app.backup.state.NoBackupDialog
import app.ui5.BackupScreensKt
import app.ui5.EventDispatcher
import app.callback.ViewModelCallback
import app.card.ActionDispatcher
import app.card.ExerciseActions
import app.card.ExerciseScreensKt
import app.compose.ModifierMaterializer
import app.compose.TextUnits
import app.coroutines.UiScope
import app.draw.ClipModifiers
import app.coroutine.SettingsViewModel
import app.settings.ExerciseSettingsState
import app.ui4.SettingsContentKt
import app.compose.BackgroundModifiers
import app.foundation.ClickableModifiers
import app.graphics.ColorPalette
import app.graphics.ShapeType
import app.ui.ComposeLambdaWrapper2
import app.lambdas.StateLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.layout.ColumnLayouts
import app.layout.PaddingModifiers
import androidx.compose.foundation.layout.PaddingValues
import app.layout.RowLayouts
import app.layout.SizeModifiers
import app.layout.WeightModifier
import app.layout.util.PreconditionHelper
import app.dispatch2.LambdaAdapter
import app.charset.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import app.charset.TextKt
import app.notification.ReminderUiState
import app.notification.ReminderViewModel
import app.profile3.ProfileViewModel
import app.profile.mvi.ProfileState
import app.reader.MultiFunctionReference
import app.reference.IntentFunctionReference
import app.resources.ResourceText
import androidx.compose.runtime.ComposerImpl
import app.data.query.ComposerKt
import app.data.query.Composables
import app.runtime.Effects
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.runtime.lambda.ComposableLambdaSource
import app.runtime.lambda.ComposableLambdas
import app.semantics.SemanticsRole
import app.shape.RoundedShapes
import app.text.font.FontFamilyRef
import app.drive.BackupInformation
import app.training.ExerciseSelector
import app.training.NoSheet
import app.training.TrainingCreatorState
import training.creator.CreatorViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import di.graph.AppComponent
import com.applovin.impl.z8_2
import com.ralvilin.alexander.ralvilin.R
import kotlin.reflect.KFunction

/** Several composable lambda bodies sharing one class; [kind] selects the body that runs. */
class OdtMetadata : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. 0 builds the reminder screen, 1 builds the clickable row with
     * its SnackbarHost.show content, 2 the training creator, 3 the training scaffold and 4 the
     * exercise settings. Any other value takes the backup branch.
     */
    @JvmField val kind: Int
    /**
     * The types in first through fifth depend on kind, and invoke casts them with no check. If
     * kind and the stored values don't match, the first failing cast throws ClassCastException
     * before anything is composed.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(first: Function2<*, *, *>, second: Function2<*, *, *>, fourth: ExerciseSelector, fifth: Function1<*, *>, third: Function0<*>) {
        // This constructor always sets kind to 3. Here third is the dismiss callback and fourth
        // the ExerciseSelector, which is the order branch 3 casts them in. This differs from the
        // parameter order of the constructor.
        this.kind = 3
        this.first = first
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
        this.third = third
    }

    /**
     * In this general constructor the caller supplies kind. The values must be passed in the
     * positions that branch casts them from, for example a ReminderViewModel in first for kind 0.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * arg1 is the layout input: PaddingValues for most kinds, BoxWithConstraintsScope for kind 1,
     * and unused for kind 3. arg2 is the ComposerImpl and arg3 the Int change mask. Every branch
     * returns Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val reminderViewModel = first as ReminderViewModel
                val profileViewModel = second as ProfileViewModel
                val backAction = third as Function0<*>
                val uiState = fourth as State
                val reminderUiState = fifth as State
                val paddingValues = arg1 as PaddingValues
                val composer = arg2 as ComposerImpl
                var changed = arg3 as Int
                // If the bits in 6 are clear, the mask has no answer yet about paddingValues, so
                // the composer is asked. It sets 4 if the value changed and 2 if not. For example,
                // changed=0 with new padding becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Trace with changed=4: 4 and 0x13 is 0, which is not 18, so the body must run.
                // Only when the masked bits equal exactly 18 may shouldExecute skip, and the bit
                // in changed and 1 then takes part in that choice.
                val needsLayout = (changed and 0x13) != 18
                // When this returns false the else branch calls skipToGroupEnd and keeps what was
                // composed before.
                if (composer.shouldExecute(needsLayout, changed and 1)) {
                    val padding = PaddingModifiers.padding(SizeModifiers.fillMaxSize, paddingValues)
                    // Both States are read inside the executed body, so each run uses their
                    // current values.
                    val profileState = uiState.getValue() as ProfileState
                    val reminderEnabled = (reminderUiState.getValue() as ReminderUiState).reminderEnabled

                    // Each rememberedValue/updateRememberedValue pair uses the next cached slot. A
                    // cached lambda is rebuilt only when reminderViewModel is a different instance
                    // or the slot is still Composables.empty. Reordering these blocks would pair
                    // lambdas with the wrong cached values.
                    val intentState = composer.changedInstance(reminderViewModel)
                    val currentStateComposer = composer.rememberedValue()
                    val composer2 = if (intentState || currentStateComposer == Composables.empty) {
                        // Per its descriptor, the reference targets onReminderChanged with one
                        // Boolean parameter. It becomes the one-argument toggle callback given to
                        // ReminderScreen.content.
                        val lambda = t_2(1, reminderViewModel, ReminderViewModel::class.java, "onReminderChanged", "onReminderChanged(Z)V", 0, 22)
                        composer.updateRememberedValue(lambda)
                        lambda
                    } else currentStateComposer

                    val changeProfileLambda = composer2 as KFunction<*>

                    // When showPermissionMessage is false this stays null, and
                    // ReminderScreen.content receives null for the permission text.
                    val permissionState: String?
                    if ((reminderUiState.getValue() as ReminderUiState).showPermissionMessage) {
                        // Each branch opens and closes a replace group with its own key, so the
                        // composer can tell which shape was composed last time.
                        composer.startReplaceGroup(815935030)
                        // The header asks for the notification permission, as ReminderScreenBody does.
                        permissionState = ResourceText.resolve(R.string.settings_reminder_permission, composer)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(816032432)
                        composer.endGroup(false)
                        permissionState = null
                    }

                    // The permission request callback has its own slot, also keyed on the reminder
                    // view model. A new view model instance rebuilds it.
                    val intentState2 = composer.changedInstance(reminderViewModel)
                    val currentStateComposer2 = composer.rememberedValue()
                    val permissionLambda: Any?
                    if (intentState2 || currentStateComposer2 == Composables.empty) {
                        val lambda = MultiFunctionReference(0, reminderViewModel, ReminderViewModel::class.java, "onReminderPermissionRequested", "onReminderPermissionRequested()V", 0, 11)
                        composer.updateRememberedValue(lambda)
                        permissionLambda = lambda
                    } else {
                        permissionLambda = currentStateComposer2
                    }

                    // This handler is keyed on profileViewModel, not on the reminder view model,
                    // so replacing one doesn't rebuild the other's callbacks.
                    val state = composer.changedInstance(profileViewModel)
                    val currentState6 = composer.rememberedValue()
                    val profileIntentLambda: Any?
                    if (state || currentState6 == Composables.empty) {
                        val lambda = t_2(1, profileViewModel, ProfileViewModel::class.java, "onHandleIntent", "onHandleIntent(Lcom/aldario/ralvilin/profile/settings/mvi/ProfileSettingsIntent;)V", 0, 23)
                        composer.updateRememberedValue(lambda)
                        profileIntentLambda = lambda
                    } else {
                        profileIntentLambda = currentState6
                    }

                    // All arguments are positional. In order they are the modifier, profile state,
                    // toggle flag, toggle callback, permission text, permission request, back
                    // action, profile intent handler, then the composer and two zero flags.
                    ReminderScreen.content(
                        padding,
                        profileState,
                        reminderEnabled,
                        changeProfileLambda as Function1<*, *>,
                        permissionState,
                        (permissionLambda as KFunction<*>) as Function0<*>,
                        backAction,
                        (profileIntentLambda as KFunction<*>) as Function1<*, *>,
                        composer,
                        0,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // dismissFlag is a MutableState read as Boolean further down. Both LambdaAdapter
                // callbacks in this branch are built over it.
                val dismissFlag = first as MutableState
                val title = second as String
                val message = third as String
                val button = fourth as String
                val contentSlot = fifth as ComposableLambdaSource
                // The scope supplies maxWidth, which later sets the width of the SnackbarHost.show
                // content.
                val scope = arg1 as BoxWithConstraintsScope
                val composer = arg2 as ComposerImpl
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                val needsLayout = (changed and 0x13) != 18
                val shouldExecute = composer.shouldExecute(needsLayout, changed and 1)
                // The applier is read up front. The node-building code below throws if it is null
                // instead of emitting nodes.
                val applier = composer.applier
                if (shouldExecute) {
                    val maxWidth = scope.maxWidth()
                    val fillTop = SizeModifiers.fillMaxWidth(Modifier.INSTANCE, 1.0f)
                    // This 16 is used for the clip and border corner radius, the inner padding and
                    // the SnackbarHost.show shape. Changing it changes all four.
                    val paddingDp = 16f
                    val clipped = ClipModifiers.clip(fillTop, RoundedShapes.rounded(paddingDp))
                    val fieldColor = BackupInformation.colors(composer).fieldBackground
                    val rectangle = ShapeType.rectangle
                    // Modifier order is fill width, clip, background, then a border of width 1
                    // with a copy of the outline colour. Clickable and padding are added after it,
                    // so the padding lies inside the clickable area.
                    val bordered = BackgroundModifiers.border(
                        BackgroundModifiers.background(clipped, fieldColor, rectangle),
                        1,
                        ColorPalette.copy(0.5f, 14, BackupInformation.colors(composer).outline),
                        RoundedShapes.rounded(paddingDp)
                    )
                    val role = SemanticsRole(0)

                    // This remember has no key. The LambdaAdapter is created once for this slot
                    // and kept for as long as the slot lives.
                    var toggleLambda = composer.rememberedValue()
                    if (toggleLambda == Composables.empty) {
                        toggleLambda = LambdaAdapter(dismissFlag, 4)
                        composer.updateRememberedValue(toggleLambda)
                    }

                    // The remembered callback becomes the click action of the bordered surface,
                    // and the 16 padding is applied after clickable.
                    val inset = PaddingModifiers.paddingAll(ClickableModifiers.clickable(bordered, false, null, role, toggleLambda as Function0<*>, 11), paddingDp)
                    // The row measure policy spaces its children 12 apart and centres them
                    // vertically.
                    val rowPolicy = RowLayouts.measurePolicy(Arrangement.spacedBy(12f), Alignment.centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, inset)
                    val nodeFactory = AppComponent.nodeFactory

                    // A node can't be emitted without an applier. The NullPointerException is
                    // thrown only if invalidApplier returns normally.
                    if (applier == null) {
                        ComposerKt.invalidApplier()
                        throw NullPointerException()
                    }
                    // This opens the row node. It creates a node while inserting and reuses the
                    // existing one when recomposing. The setters below then apply the measure
                    // policy, composition locals, key hash, init check and modifier to that node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    val setMeasurePolicy = AppComponent.setMeasurePolicy
                    ComposerKt.set(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = AppComponent.setCompositionLocals
                    ComposerKt.set(setLocals, composer, rowLocals)
                    val setKeyHash = AppComponent.setKeyHash
                    ComposerKt.setCompositeKeyHash(composer, rowKeyHash, setKeyHash)
                    val nodeCheck = AppComponent.deactivationCheck
                    ComposerKt.initNode(composer, nodeCheck)
                    val setModifier = AppComponent.setModifier
                    ComposerKt.set(setModifier, composer, rowModifier)

                    // The title is drawn as a badge: clipped with radius 10, given the badge
                    // background and 8 padding, at size 22.
                    val titleSize = TextUnits.sp(22)
                    val badgeTextColor = BackupInformation.colors(composer).onBadge
                    TextKt.Text(title, PaddingModifiers.paddingAll(BackgroundModifiers.background(ClipModifiers.clip(Modifier.INSTANCE, RoundedShapes.rounded(10f)), BackupInformation.colors(composer).badgeBackground, rectangle), 8f), badgeTextColor, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120)

                    // The weight must be positive before WeightModifier is built. With 1.0f the
                    // check passes and no exception is thrown.
                    if (!(1.0f > 0.0)) {
                        PreconditionHelper.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The column takes the row width left over after the title badge and the arrow
                    // text, using weight 1 with fill set to true.
                    val weight = WeightModifier(1.0f, true)
                    // The column's measure policy puts 4 between its children and aligns them at
                    // the start.
                    val columnPolicy = ColumnLayouts.measurePolicy(Arrangement.spacedBy(4f), Alignment.start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(setMeasurePolicy, composer, columnPolicy)
                    ComposerKt.set(setLocals, composer, columnLocals)
                    // This call gets the column key hash together with the same setKeyHash and
                    // nodeCheck that the row passed to setCompositeKeyHash and initNode.
                    tq_2.x(columnKeyHash, composer, setKeyHash, composer, nodeCheck)
                    ComposerKt.set(setModifier, composer, columnModifier)

                    val messageSize = TextUnits.sp(12)
                    // The message and the button label are the column's two children, at sizes 12
                    // and 15. The label uses the emphasized font family.
                    TextKt.Text(message, null, BackupInformation.colors(composer).onSurface, messageSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)

                    val buttonSize = TextUnits.sp(15)
                    TextKt.Text(button, null, 0L, buttonSize, FontFamilyRef.emphasized, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062)
                    // This closes the column node, so the arrow text below becomes the row's last
                    // child.
                    composer.endGroup(true)

                    val arrowSize = TextUnits.sp(22)
                    TextKt.Text("\u2304", null, BackupInformation.colors(composer).onSurface, arrowSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122)
                    // This closes the row node opened with the first startReusableNode in this
                    // branch.
                    composer.endGroup(true)

                    // The current flag value is passed as the first argument of SnackbarHost.show.
                    // The keyless LambdaAdapter built over the same flag is its second argument.
                    val expanded = dismissFlag.getValue() as Boolean
                    var dismissLambda = composer.rememberedValue()
                    if (dismissLambda == Composables.empty) {
                        dismissLambda = LambdaAdapter(dismissFlag, 5)
                        composer.updateRememberedValue(dismissLambda)
                    }

                    // The content is as wide as maxWidth and between 0 and 280 tall, with the same
                    // 16 corner rounding as the row. Its content lambda wraps contentSlot and
                    // dismissFlag and is remembered under a fixed key.
                    SnackbarHost.show(
                        expanded,
                        dismissLambda as Function0<*>,
                        SizeModifiers.heightIn(SizeModifiers.width(Modifier.INSTANCE, maxWidth), 0.0f, 280f, 1),
                        0L,
                        null,
                        null,
                        RoundedShapes.rounded(paddingDp),
                        BackupInformation.colors(composer).menuBackground,
                        0.0f,
                        0.0f,
                        ComposableLambdas.rememberLambda(1173645902, ComposeLambdaWrapper2(10, contentSlot, dismissFlag), composer),
                        composer,
                        48,
                        1848
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // The State here holds a TrainingCreatorState. It is read once for the screen and
                // again for the sheet choice, so each read gets the value current at that point.
                val viewModel = first as CreatorViewModel
                val coroutineScope = second as UiScope
                val context = third as Context
                val uiState = fourth as State
                val snackbarHostState = fifth as SnackbarHostState
                val paddingValues = arg1 as PaddingValues
                val composer = arg2 as ComposerImpl
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                val needsLayout = (changed and 0x13) != 18
                if (composer.shouldExecute(needsLayout, changed and 1)) {
                    val modifier = PaddingModifiers.padding(Modifier.INSTANCE, paddingValues)
                    val currentState = uiState.getValue() as TrainingCreatorState

                    val anyState = composer.changedInstance(viewModel)
                    val visualState = composer.rememberedValue()
                    // The intent handler is rebuilt only for a new CreatorViewModel instance, and
                    // TrainingCreatorScreen sends all user intents through it.
                    val scope = if (anyState || visualState == Composables.empty) {
                        val lambda = IntentFunctionReference(1, viewModel, CreatorViewModel::class.java, "onHandleIntent", "onHandleIntent(Lcom/drabevia/ralvilin/training/presentation/training/creator/mvi/TrainingCreatorIntent;)V", 0, 3)
                        composer.updateRememberedValue(lambda)
                        lambda
                    } else {
                        visualState
                    }

                    ExerciseScreensKt.TrainingCreatorScreen(modifier, currentState, (scope as KFunction<*>) as Function1<*, *>, composer, 0)

                    // The effect key is the constant true, so the key passed to launchedEffect
                    // never changes between runs.
                    val effectKey = true
                    // The effect lambda captures snackbarHostState, but the change check covers
                    // only viewModel, coroutineScope and context. A new SnackbarHostState alone
                    // reuses the cached lambda.
                    val effectChanged = composer.changedInstance(viewModel) or composer.changedInstance(coroutineScope) or composer.changedInstance(context)
                    val settings2 = composer.rememberedValue()
                    val settingsLambda = if (effectChanged || settings2 == Composables.empty) {
                        val lambda = v0_2(viewModel, coroutineScope, snackbarHostState, context, null, 17)
                        composer.updateRememberedValue(lambda)
                        lambda
                    } else {
                        settings2
                    }

                    Effects.launchedEffect(settingsLambda as Function2<*, *, *>, composer, effectKey)

                    // The sheet must be an ExerciseSelector or NoSheet.INSTANCE. Any other value
                    // reaches the throw below after the first branch is ruled out.
                    val sheet = (uiState.getValue() as TrainingCreatorState).sheet
                    if (sheet is ExerciseSelector) {
                        composer.startReplaceGroup(-132662244)

                        // Four callbacks keyed on viewModel and one keyed on uiState each occupy
                        // their own slot, in the order ExerciseSettingsPanel takes them.
                        val closeChanged = composer.changedInstance(viewModel)
                        val closeRemembered = composer.rememberedValue()
                        val eventCallback = if (closeChanged || closeRemembered == Composables.empty) {
                            val lambda = ActionDispatcher(viewModel, 1)
                            composer.updateRememberedValue(lambda)
                            lambda
                        } else {
                            closeRemembered
                        }

                        val firstChanged = composer.changedInstance(viewModel)
                        val firstRemembered = composer.rememberedValue()
                        val firstAction = if (firstChanged || firstRemembered == Composables.empty) {
                            val lambda = ExerciseActions(viewModel, 1)
                            composer.updateRememberedValue(lambda)
                            lambda
                        } else {
                            firstRemembered
                        }

                        val secondChanged = composer.changedInstance(viewModel)
                        val secondRemembered = composer.rememberedValue()
                        val secondAction = if (secondChanged || secondRemembered == Composables.empty) {
                            val lambda = ExerciseActions(viewModel, 2)
                            composer.updateRememberedValue(lambda)
                            lambda
                        } else secondRemembered

                        val callbackChanged = composer.changedInstance(viewModel)
                        val callbackRemembered = composer.rememberedValue()
                        val viewModelCallback = if (callbackChanged || callbackRemembered == Composables.empty) {
                            val lambda = ViewModelCallback(viewModel, 15)
                            composer.updateRememberedValue(lambda)
                            lambda
                        } else callbackRemembered

                        // changed is used here rather than changedInstance, so uiState is compared
                        // with the composer's value check.
                        val stateChanged = composer.changed(uiState)
                        val stateRemembered = composer.rememberedValue()
                        val stateLambda = if (stateChanged || stateRemembered == Composables.empty) {
                            val lambda = StateLambda(uiState, 4)
                            composer.updateRememberedValue(lambda)
                            lambda
                        } else stateRemembered

                        ExerciseScreensKt.ExerciseSettingsPanel(
                            sheet,
                            eventCallback as Function0<*>,
                            firstAction as Function2<*, *, *>,
                            secondAction as Function2<*, *, *>,
                            viewModelCallback as Function1<*, *>,
                            stateLambda as Function0<*>,
                            composer,
                            0
                        )
                        composer.endGroup(false)
                    } else {
                        if (sheet != NoSheet.INSTANCE) {
                            // This is reached only for a sheet that is neither an ExerciseSelector
                            // nor NoSheet.INSTANCE. The exception comes from z8_2.m and the
                            // composer.
                            throw z8_2.m(composer, 1381191154, false)
                        }

                        // For NoSheet an empty replace group is recorded, so the shape differs
                        // from the panel branch by group key alone.
                        composer.startReplaceGroup(-131572191)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // This branch never reads arg1, so nothing in the mask is set from a layout input.
                val firstAction = first as Function2<*, *, *>
                val secondAction = second as Function2<*, *, *>
                val exerciseSelection = fourth as ExerciseSelector
                val changeAction = fifth as Function1<*, *>
                val dismissAction = third as Function0<*>
                val composer = arg2 as ComposerImpl
                val changed = arg3 as Int
                // Trace: changed=0 gives 0, not 16, so the body runs. changed=16 gives 16, so
                // shouldExecute may skip, depending on changed and 1.
                val needsLayout = (changed and 0x11) != 16
                if (composer.shouldExecute(needsLayout, changed and 1)) {
                    // Both adapters are keyed with changed on the wrapped Function2 objects, so a
                    // new function instance produces a new Function2Adapter. 1 and 2 are passed as
                    // the adapter's first argument.
                    val firstChanged = composer.changed(firstAction)
                    val firstRemembered = composer.rememberedValue()
                    val firstLambda = if (firstChanged || firstRemembered == Composables.empty) {
                        val lambda = Function2Adapter(1, firstAction)
                        composer.updateRememberedValue(lambda)
                        lambda
                    } else {
                        firstRemembered
                    }

                    val secondChanged = composer.changed(secondAction)
                    val secondRemembered = composer.rememberedValue()
                    val secondLambda = if (secondChanged || secondRemembered == Composables.empty) {
                        val lambda = Function2Adapter(2, secondAction)
                        composer.updateRememberedValue(lambda)
                        lambda
                    } else {
                        secondRemembered
                    }

                    // The adapters replace the raw actions. The selector, change callback and
                    // dismiss callback are passed through unchanged.
                    ExerciseScreensKt.TrainingScaffold(firstLambda as Function2<*, *, *>, secondLambda as Function2<*, *, *>, exerciseSelection, changeAction, dismissAction, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val settingsViewModel = first as SettingsViewModel
                val coroutineScope = second as UiScope
                val context = third as Context
                val cartState = fourth as State
                val snackbarHostState = fifth as SnackbarHostState
                val paddingValues = arg1 as PaddingValues
                val composer = arg2 as ComposerImpl
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                val needsLayout = (changed and 0x13) != 18
                if (composer.shouldExecute(needsLayout, changed and 1)) {
                    // The ExerciseSettingsState is read here as the effect key and read again at
                    // the SettingsContent call.
                    val props = cartState.getValue() as ExerciseSettingsState

                    // The effect lambda is rebuilt only for a new view model, scope or context.
                    // snackbarHostState is captured but not checked.
                    val anyState = composer.changedInstance(settingsViewModel) or composer.changedInstance(coroutineScope) or composer.changedInstance(context)
                    val visualIndex = composer.rememberedValue()
                    val settings = if (anyState || visualIndex == Composables.empty) {
                        val lambda = v0_2(settingsViewModel, coroutineScope, snackbarHostState, context, null, 18)
                        composer.updateRememberedValue(lambda)
                        lambda
                    } else {
                        visualIndex
                    }

                    // The effect is keyed on the state value itself, so a different
                    // ExerciseSettingsState is a different key.
                    Effects.launchedEffect(settings as Function2<*, *, *>, composer, props)

                    val currentProps = cartState.getValue() as ExerciseSettingsState
                    val intentChanged = composer.changedInstance(settingsViewModel)
                    val handlerRemembered = composer.rememberedValue()
                    val handler = if (intentChanged || handlerRemembered == Composables.empty) {
                        val lambda = IntentFunctionReference(1, settingsViewModel, SettingsViewModel::class.java, "onHandleIntent", "onHandleIntent(Lcom/drabevia/ralvilin/training/presentation/centre/settings/mvi/ExerciseSettingsIntent;)V", 0, 14)
                        composer.updateRememberedValue(lambda)
                        lambda
                    } else {
                        handlerRemembered
                    }

                    // The padding is applied after fillMaxSize, so the settings content fills the
                    // space inside the scaffold padding.
                    SettingsContentKt.SettingsContent(currentProps, (handler as KFunction<*>) as Function1<*, *>, PaddingModifiers.padding(SizeModifiers.fillMaxSize, paddingValues), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every kind outside 0 to 4 takes this branch and casts first to BackupViewModel.
                val backupViewModel = first as BackupViewModel
                val coroutineScope = second as UiScope
                val context = third as Context
                val cartState = fourth as State
                val snackbarHostState = fifth as SnackbarHostState
                val paddingValues = arg1 as PaddingValues
                val composer = arg2 as ComposerImpl
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                val needsLayout = (changed and 0x13) != 18
                if (composer.shouldExecute(needsLayout, changed and 1)) {
                    val mainValue = PaddingModifiers.padding(SizeModifiers.fillMaxSize, paddingValues)
                    // This is the first of several reads of the State. The loading flag, selected
                    // backup, dialog and effect key below are each read fresh.
                    val handlerState = cartState.getValue() as BackupState

                    val actionState = composer.changedInstance(backupViewModel)
                    val settingsState = composer.rememberedValue()
                    val viewModelScope = if (actionState || settingsState == Composables.empty) {
                        val lambda = IntentFunctionReference(1, backupViewModel, BackupViewModel::class.java, "onHandleIntent", "onHandleIntent(Lcom/aldario/ralvilin/profile/backup/mvi/BackupIntent;)V", 0, 23)
                        composer.updateRememberedValue(lambda)
                        lambda
                    } else {
                        settingsState
                    }

                    // BackupScreen sends intents through the cached handler, which is rebuilt only
                    // for a new BackupViewModel.
                    BackupScreensKt.BackupScreen(mainValue, handlerState, (viewModelScope as KFunction<*>) as Function1<*, *>, composer, 0, 0)

                    // When isLoading is true, LoadingIndicator is composed after BackupScreen. The
                    // empty group in the else branch keeps the group sequence stable.
                    if ((cartState.getValue() as BackupState).isLoading) {
                        composer.startReplaceGroup(1400265555)
                        BackupScreensKt.LoadingIndicator(0, composer)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1400309761)
                        composer.endGroup(false)
                    }

                    val selectedBackup = (cartState.getValue() as BackupState).selectedBackup
                    // A non-null selectedBackup shows BackupConfirmDialog with two EventDispatcher
                    // callbacks, variants 0 and 1. Each is keyed on the view model in its own
                    // slot.
                    if (selectedBackup != null) {
                        composer.startReplaceGroup(1400451617)

                        val firstChanged = composer.changedInstance(backupViewModel)
                        val firstRemembered = composer.rememberedValue()
                        val firstAction: Any?
                        if (firstChanged || firstRemembered == Composables.empty) {
                            val lambda = EventDispatcher(backupViewModel, 0)
                            composer.updateRememberedValue(lambda)
                            firstAction = lambda
                        } else {
                            firstAction = firstRemembered
                        }

                        val secondChanged = composer.changedInstance(backupViewModel)
                        val secondRemembered = composer.rememberedValue()
                        val secondAction: Any?
                        if (secondChanged || secondRemembered == Composables.empty) {
                            val lambda = EventDispatcher(backupViewModel, 1)
                            composer.updateRememberedValue(lambda)
                            secondAction = lambda
                        } else {
                            secondAction = secondRemembered
                        }

                        BackupScreensKt.BackupConfirmDialog(selectedBackup, firstAction as Function0<*>, secondAction as Function0<*>, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1400799809)
                        composer.endGroup(false)
                    }

                    // The dialog must be a BackupMessageDialog or NoBackupDialog.INSTANCE. Any
                    // other value reaches the throw below.
                    val dialog = (cartState.getValue() as BackupState).dialog
                    if (dialog is BackupMessageDialog) {
                        composer.startReplaceGroup(1400918849)
                        // Only the message of the dialog is passed on. The remaining dialog fields
                        // are not read here.
                        BackupScreensKt.BackupMessage(dialog.message, 0, composer)
                        composer.endGroup(false)
                    } else {
                        if (dialog != NoBackupDialog.INSTANCE) {
                            throw z8_2.m(composer, -1617380277, false)
                        }

                        composer.startReplaceGroup(1401080049)
                        composer.endGroup(false)
                    }

                    // The effect key is the whole BackupState read after the dialogs are composed.
                    // Its lambda is rebuilt only for a new view model, scope or context.
                    val param = cartState.getValue() as BackupState
                    val iconError = composer.changedInstance(backupViewModel) or composer.changedInstance(coroutineScope) or composer.changedInstance(context)
                    val setting = composer.rememberedValue()
                    val rendererAction = if (iconError || setting == Composables.empty) {
                        val lambda = v0_2(backupViewModel, coroutineScope, snackbarHostState, context, null, 22)
                        composer.updateRememberedValue(lambda)
                        lambda
                    } else {
                        setting
                    }

                    // This is the last step of the branch. It passes the cached or new lambda with
                    // the BackupState key, and nothing is composed after it.
                    Effects.launchedEffect(rendererAction as Function2<*, *, *>, composer, param)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
