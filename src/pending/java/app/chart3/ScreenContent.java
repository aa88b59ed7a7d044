/*
 * Adapts sixteen screen bodies to a single two-argument function: each instance stores one
 * selector and four captured values, and invoke runs the body that the selector names. In most
 * cases invoke gets a composer and a changed-flags int, casts the four captures to the types that
 * body needs, and hands them to another composable with a fixed flags value. Cases 1, 10, 12, 13
 * and 14 build their UI inline instead: they skip when the composer allows it, remember callbacks
 * across recompositions and emit layout nodes directly. Case 5 is not UI: it takes a page offset
 * and a float and reports reading progress to a view model. The constructor that fills the
 * captures must match the selector, or the casts in invoke throw ClassCastException.
 */
package app.chart3;

import dramerex.o1_2;
import dramerex.tq_2;

import androidx.lifecycle.t_2;

import app.background.BackgroundTask;
import app.drive.BackupInformation;
import app.buttons.FieldTypeConverters;
import app.card.ExerciseScreensKt;
import app.charset.StateActions;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import app.compose.BackgroundModifiers;
import app.compose.BorderModifiers;
import app.compose.StrokeSpec;
import kotlin.Unit;
import app.coroutines2.DispatchLambda2;
import app.coroutines2.StateUpdateLambda;
import app.course.CourseViewModel;
import app.data.query.Composables;
import app.data.query.ComposeScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import app.data.query.ComposerScope;
import app.data.query.Effects;
import app.data.query.EmptyMarker;
import app.data.query.EmptyValue;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import app.data.query.PageCounter;
import androidx.compose.runtime.State;
import app.dialog.CourseUiState;
import app.dialog.NoEntry;
import app.dialog.PremiumRequired;
import app.dialog.UnlockBottomSheetEntry;
import app.draw.BoxSizingHelper;
import exercise.Exercise;
import app.files.BackupFiles;
import app.fonts.FontFamilyRef;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.graphics.AppShapes;
import app.graphics.ColorPalette;
import app.graphics.ImportError;
import app.graphics.ShapeType;
import app.graphics.SolidBrush;
import app.graphics.StrokeStyle;
import app.icons.DownloadIcon;
import app.icons.UploadIcon;
import app.items.ItemContent;
import app.lambda.ComposeLambda;
import app.lambdas.ComposableContent;
import app.lambdas.ComposableLambdas;
import app.layout.AlignModifier;
import androidx.compose.foundation.layout.Arrangement;
import app.layout.BoxLayouts2;
import app.layout.BoxPolicies;
import app.layout.CenterArrangement;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import app.layout.ModifierBuilders;
import app.layout.PaddingModifiers;
import app.layout.RowArrangements;
import app.layout.WeightModifier;
import app.markers.ReaderSettingsUiState;
import app.measure.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import app.modifier.AlignmentHolder;
import app.modifier.Layout2;
import app.modifier.Modifier2;
import app.overlay.OverlayScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.profile3.ProfileViewModel;
import app.progress.ProgressIndicatorHost;
import app.reader.MigrationResult;
import app.reader.MigrationScreensKt;
import app.reader.MultiFunctionReference;
import app.reader.ReaderLibraryScreens;
import app.reader.ReaderLibraryUiState;
import app.reader.ReaderSessionUiState;
import app.reader.ReaderSettingsComposeKt;
import app.reader.ReaderViewModel;
import app.reader.ThunkFunction;
import app.reader.screens.UiUtils;
import app.reflect.FunctionRef;
import app.reminder.ReminderScreensKt;
import app.reminder2.ReminderSettings;
import app.resources.StringResources;
import app.runtime.TaskRunner;
import app.shape.DpValues;
import app.shape.RoundedShape;
import androidx.compose.ui.text.style.TextAlign;
import app.template.EntityId;
import app.serial.mapper.TextStyle2;
import app.theme.RalviLinColors;
import app.training.data.CourseWorkoutId;
import app.training.data.Idle;
import app.training.data.TrainingState;
import app.ui.theme.RalviLinTypography;
import app.ui4.CalendarComponents;
import app.ui4.CallbackDelegate;
import app.ui4.ComposeScreens;
import app.ui5.BackupScreensKt;
import app.ui5.ComposableCache;
import app.uinode.ComposeUiHolder;
import app.uinode.NodeSetters;
import androidx.compose.ui.graphics.painter.Painter;
import app.units.ArrangementSpec;
import app.units.ArrangementSpecs;
import app.utils.ComposeUtils;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.vector.VectorDefaults;
import app.vector.VectorIcon;
import app.widgets.ResultLauncher;

import com.applovin.impl.z8_2;
import com.ralvilin.alexander.ralvilin.R;

import java.time.YearMonth;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import reader.domain.model.ReadingMode;

import training.TrainingEntry;

/**
 * Each instance carries one selector and four untyped captures; the pair of arguments that invoke
 * receives is supplied later by the caller.
 */
public final class ScreenContent implements Function2 {

    /**
     * Chooses the branch of invoke's switch. Values 0 to 14 have their own case, and any other
     * value, negative ones included, runs the default DateCard branch.
     */
    public final int selector;
    /**
     * Untyped slots read back in invoke as obj6, obj5, obj4 and obj3. Their meaning depends on the
     * selector; case 14, for example, reads capture1 as the first button's action and capture3 as
     * the second button's action.
     */
    public final Object capture0, capture1, capture2, capture3;

    /**
     * General form: the last int is stored directly as the selector, so for example passing 9
     * makes invoke build a month header from capture0 to capture3.
     */
    public ScreenContent(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.selector = i;
        this.capture0 = obj;
        this.capture1 = obj2;
        this.capture2 = obj3;
        this.capture3 = obj4;
    }

    /**
     * Always sets selector 6 and ignores the trailing int. The string goes into capture2 and the
     * change callback into capture1, which is the order case 6 reads them back in before passing
     * the string second and the callback third to SettingsPanel.
     */
    public ScreenContent(ReaderSettingsUiState readerSettingsUiState, String str, Function1 onChange, Function0 onDismiss, int i) {
        this.selector = 6;
        this.capture0 = readerSettingsUiState;
        this.capture2 = str;
        this.capture1 = onChange;
        this.capture3 = onDismiss;
    }

    /**
     * Always sets selector 7 and ignores the trailing int. The strings are spread over capture2,
     * capture3 and capture0 so that case 7 passes them to DialogHost in constructor order: str
     * first, str2 second, str3 third.
     */
    public ScreenContent(String str, String str2, String str3, ComposableContent content, int i) {
        this.selector = 7;
        this.capture2 = str;
        this.capture3 = str2;
        this.capture0 = str3;
        this.capture1 = content;
    }

    /**
     * Same layout as the first constructor, except that the second int becomes the selector and
     * the first int is not stored.
     */
    public ScreenContent(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.selector = i2;
        this.capture0 = obj;
        this.capture1 = obj2;
        this.capture2 = obj3;
        this.capture3 = obj4;
    }

    /**
     * Always sets selector 14. onClickShare lands in capture1 and drives the accent button that
     * case 14 draws first; onClickLeft lands in capture3 and drives the bordered button drawn
     * below it.
     */
    public ScreenContent(
            BackupInformation backupInformation,
            String str,
            Function0 onClickShare,
            Function0 onClickLeft
    ) {
        this.selector = 14;
        this.capture0 = backupInformation;
        this.capture2 = str;
        this.capture1 = onClickShare;
        this.capture3 = onClickLeft;
    }

    /**
     * For the composable cases, obj is the Composer and obj2 is the changed-flags int. For case 5,
     * obj is a page offset and obj2 a progress fraction. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Layout2.INSTANCE serves as the empty starting modifier that the inline cases chain
        // padding, size and border onto.
        Layout2 layout = Layout2.INSTANCE;
        // Compared with what rememberedValue returns, so that a slot holding nothing yet gets a
        // fresh value on the first composition.
        EmptyMarker empty = EmptyValue.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // The captures are copied into locals in reverse order: obj6 is capture0, obj5 capture1,
        // obj4 capture2 and obj3 capture3. Each case casts from these locals.
        Object obj3 = this.capture3;
        Object obj4 = this.capture2;
        Object obj5 = this.capture1;
        Object obj6 = this.capture0;
        // The selector picks which captured composable body this instance runs.
        switch (this.selector) {
            case 0:
                WeightModifier weightModifier = (WeightModifier) obj6;
                ImageVector imageVector = (ImageVector) obj5;
                String str = (String) obj4;
                String str2 = (String) obj3;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // obj2 is read only for its cast, so a non-Number there still fails. The callee
                // gets a fixed flags value built by updateChangedFlags instead of the caller's
                // bits.
                ExclusiveContinuation.IconRow(
                        weightModifier,
                        imageVector,
                        str,
                        str2,
                        composer,
                        ComposerKt.updateChangedFlags(65)
                );
                return unit;
            case 1:
                // capture0 is the action run by the remembered background task, and capture3 is
                // the action handed to the surface's inner content.
                Function0 actionLambdaSource = (Function0) obj6;
                RalviLinColors ralviLinColors = (RalviLinColors) obj5;
                RalviLinTypography ralviLinTypography = (RalviLinTypography) obj4;
                Function0 actionLambdaSource2 = (Function0) obj3;
                ComposerImpl composer2 = (ComposerImpl) obj;
                int intValue = ((Number) obj2).intValue();
                // Runs the body unless the low two flag bits equal 2 (the parameters are
                // unchanged) and the composer is allowed to skip. With flags 6, for example, 6 & 3
                // is 2 and the group may be skipped.
                if (!composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposerScope scope = Composables.INSTANCE;
                    // changedInstance compares by identity, so a new lambda instance with the same
                    // behaviour still rebuilds the task.
                    boolean changedAction = composer2.changedInstance(actionLambdaSource);
                    Object remembered = composer2.rememberedValue();
                    // The BackgroundTask is rebuilt only when the action changes or on first
                    // composition. Otherwise the stored task is reused, so Effects.launchedEffect
                    // sees the same object across recompositions.
                    if (changedAction || remembered == empty) {
                        remembered = new BackgroundTask(actionLambdaSource, null, 17);
                        composer2.updateRememberedValue(remembered);
                    }
                    Effects.launchedEffect((Function2) remembered, composer2, unit);
                    ArrangementSpec spec0 = ArrangementSpecs.DEFAULT;
                    // Rounded 24 surface in the theme's surface color. Its content is a remembered
                    // composable lambda with a fixed key that closes over typography, colors and
                    // the second action.
                    SurfaceKt.Surface(
                            null,
                            DpValues.rounded(24),
                            ralviLinColors.surface,
                            0L,
                            0.0f,
                            0.0f,
                            null,
                            ComposableLambdas.remember(-2077565021, new ComposeLambda(ralviLinTypography, ralviLinColors, actionLambdaSource2, 7), composer2),
                            composer2,
                            12582912,
                            121
                    );
                }
                return unit;
            case 2:
                Modifier2 modifier = (Modifier2) obj6;
                ProfileViewModel profileViewModel = (ProfileViewModel) obj5;
                ReminderSettings reminderSettings = (ReminderSettings) obj4;
                Function0 actionLambdaSource3 = (Function0) obj3;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Passes modifier, view model, reminder settings and action through in capture
                // order, with updateChangedFlags(7) as the flags argument.
                ReminderScreensKt.ReminderScreen(
                        modifier,
                        profileViewModel,
                        reminderSettings,
                        actionLambdaSource3,
                        composer3,
                        ComposerKt.updateChangedFlags(7)
                );
                return unit;
            case 3:
                ReaderLibraryUiState readerLibraryUiState2 = (ReaderLibraryUiState) obj6;
                Function3 composableFunction = (Function3) obj5;
                Function1 connectionQuery4 = (Function1) obj4;
                Modifier2 modifier2 = (Modifier2) obj3;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // Forwards the library state, item composable, callback and modifier in capture
                // order to the reader library screen.
                ReaderLibraryScreens.readerScreen(
                        readerLibraryUiState2,
                        composableFunction,
                        connectionQuery4,
                        modifier2,
                        composer4,
                        ComposerKt.updateChangedFlags(1)
                );
                return unit;
            case 4:
                MigrationResult migrationResult = (MigrationResult) obj6;
                Modifier2 modifier3 = (Modifier2) obj5;
                Function1 connectionQuery3 = (Function1) obj4;
                Function0 actionLambdaSource4 = (Function0) obj3;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                // Forwards the migration result, modifier, callback and action in capture order.
                MigrationScreensKt.MigrationContent(
                        migrationResult,
                        modifier3,
                        connectionQuery3,
                        actionLambdaSource4,
                        composer5,
                        ComposerKt.updateChangedFlags(1)
                );
                return unit;
            case 5:
                // Not a composable branch: nothing is drawn and no composer is used.
                ReaderViewModel readerViewModel = (ReaderViewModel) obj6;
                ReadingMode readingMode = (ReadingMode) obj5;
                State sessionState = (MutableState) obj4;
                // capture2 must really be a MutableState and capture3 must be a PageCounter,
                // because both are cast to those types below.
                IntState pageState = (IntState) obj3;
                // The reported page is the base count plus the offset in obj: with pageState at 10
                // and obj equal to 3, page 13 is sent, along with the session's playbackGeneration
                // and obj2 as a float.
                readerViewModel.updateProgress(
                        readingMode,
                        ((ReaderSessionUiState) sessionState.getValue()).playbackGeneration,
                        ((PageCounter) pageState).intValue() + ((Number) obj).intValue(),
                        ((Number) obj2).floatValue()
                );
                return unit;
            case 6:
                ReaderSettingsUiState readerSettingsUiState = (ReaderSettingsUiState) obj6;
                String str3 = (String) obj4;
                Function1 connectionQuery2 = (Function1) obj5;
                Function0 actionLambdaSource5 = (Function0) obj3;
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                // The string stored in capture2 goes second and the Function1 from capture1 goes
                // third, matching the dedicated constructor's layout.
                ReaderSettingsComposeKt.SettingsPanel(
                        readerSettingsUiState,
                        str3,
                        connectionQuery2,
                        actionLambdaSource5,
                        composer6,
                        ComposerKt.updateChangedFlags(1)
                );
                return unit;
            case 7:
                String str4 = (String) obj4;
                String str5 = (String) obj3;
                String str6 = (String) obj6;
                ComposableContent dialogContent = (ComposableContent) obj5;
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // updateChangedFlags(3457) is the fixed flags value this dialog host receives. The
                // three strings keep their constructor order.
                ReaderSettingsComposeKt.DialogHost(
                        str4,
                        str5,
                        str6,
                        dialogContent,
                        composer7,
                        ComposerKt.updateChangedFlags(3457)
                );
                return unit;
            case 8:
                Exercise exercise = (Exercise) obj6;
                EntityId entityId = (EntityId) obj5;
                Function0 actionLambdaSource6 = (Function0) obj4;
                Function0 actionLambdaSource7 = (Function0) obj3;
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                // Forwards exercise, entity id and both actions in capture order, with flags 3079.
                ExerciseScreensKt.TemplateCard(
                        exercise,
                        entityId,
                        actionLambdaSource6,
                        actionLambdaSource7,
                        composer8,
                        ComposerKt.updateChangedFlags(3079)
                );
                return unit;
            case 9:
                Modifier2 modifier4 = (Modifier2) obj6;
                YearMonth yearMonth = (YearMonth) obj5;
                Function0 actionLambdaSource8 = (Function0) obj4;
                Function0 actionLambdaSource9 = (Function0) obj3;
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                // Forwards modifier, month and two actions in capture order to the month header.
                CalendarComponents.MonthHeader(
                        modifier4,
                        yearMonth,
                        actionLambdaSource8,
                        actionLambdaSource9,
                        composer9,
                        ComposerKt.updateChangedFlags(1)
                );
                return unit;
            case 10:
                // courseWorkoutId may be null, and the branch below handles that. state holds a
                // Boolean and state2 holds a CourseUiState.
                CourseWorkoutId courseWorkoutId = (CourseWorkoutId) obj6;
                CourseViewModel courseViewModel = (CourseViewModel) obj5;
                State state = (MutableState) obj4;
                State state2 = (MutableState) obj3;
                ComposerImpl composer10 = (ComposerImpl) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (!composer10.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer10.skipToGroupEnd();
                } else {
                    ComposerScope scope = Composables.INSTANCE;
                    UnlockBottomSheetEntry bottomSheetEntry;
                    // The error state is shown only when a workout id exists and the Boolean flag
                    // is true. Otherwise the unlock options sheet is shown.
                    if (courseWorkoutId == null || !((Boolean) state.getValue()).booleanValue()) {
                        // The two branches use different replace-group keys, so switching between
                        // them replaces the group's content instead of reusing slots from the
                        // other branch.
                        composer10.startReplaceGroup(1975669421);
                        CourseUiState courseUiState = (CourseUiState) state2.getValue();
                        TrainingState state3 = courseUiState.trainingState;
                        // Maps the training state onto a bottom-sheet entry. InProgress can yield
                        // PremiumRequired, an exercise entry or NoEntry; Completed and Idle yield
                        // NoEntry; any other subtype throws NoWhenBranchMatchedException.
                        if (state3 instanceof TrainingState.InProgress) {
                            TrainingState.InProgress inProgress = (TrainingState.InProgress) state3;
                            List list = inProgress.trainingData;
                            // The premium check is made first, so a premium-gated session never
                            // looks up its next exercise.
                            if (inProgress.isPremiumRequired) {
                                bottomSheetEntry = PremiumRequired.INSTANCE;
                            } else {
                                int size2 = ((Collection) list).size();
                                int nextIndex = inProgress.nextExerciseIndex;
                                TrainingEntry trainingEntry = null;
                                // The bounds check keeps list.get from throwing. With two entries
                                // and nextExerciseIndex 2 (or -1), trainingEntry stays null and
                                // the sheet gets NoEntry.
                                if (nextIndex >= 0 && nextIndex < size2) {
                                    trainingEntry = (TrainingEntry) list.get(nextIndex);
                                }
                                if (trainingEntry != null) {
                                    // The entry carries the next exercise, its config, the
                                    // training id and whether the config is enabled.
                                    bottomSheetEntry = new UnlockBottomSheetEntry.WithExercise(trainingEntry.exercise, trainingEntry.config, inProgress.trainingId, trainingEntry.isConfigEnabled());
                                } else {
                                    bottomSheetEntry = NoEntry.INSTANCE;
                                }
                            }
                        } else if (state3 instanceof TrainingState.Completed) {
                            bottomSheetEntry = NoEntry.INSTANCE;
                        } else if (state3.equals(Idle.INSTANCE)) {
                            bottomSheetEntry = NoEntry.INSTANCE;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Minimum-size modifier built on the empty Layout2 chain, passed to the
                        // sheet with flags 48.
                        Modifier2 sizedModifier = ModifierBuilders.minSize(layout, 0.0f, 0.0f, 3);
                        boolean changedViewModel = composer10.changed(courseViewModel);
                        Object remembered2 = composer10.rememberedValue();
                        // The bound reference to onHandleIntent is rebuilt only when the view
                        // model object changes, so the sheet gets a stable callback across
                        // recompositions.
                        if (changedViewModel || remembered2 == empty) {
                            remembered2 = new MultiFunctionReference(1, courseViewModel, CourseViewModel.class, "onHandleIntent", "onHandleIntent(Lcom/drabevia/ralvilin/training/presentation/course/mvi/HomeScreenIntent;)V", 0, 15);
                            composer10.updateRememberedValue(remembered2);
                        }
                        ComposeScreens.showUnlockOptions(bottomSheetEntry, sizedModifier, (Function1) ((FunctionRef) remembered2), composer10, 48);
                        // Closes the replace group opened at the top of this branch. Each branch
                        // must open and close exactly one group.
                        composer10.end(false);
                    } else {
                        composer10.startReplaceGroup(1975498332);
                        // Both values are combined with a non-short-circuit OR, so each changed
                        // call runs and records its slot even when the first already reports a
                        // change.
                        boolean changedArgs = composer10.changed(courseViewModel) | composer10.changed(courseWorkoutId);
                        Object remembered3 = composer10.rememberedValue();
                        if (changedArgs || remembered3 == empty) {
                            // The thunk captures both the view model and the workout id, which is
                            // why a change in either rebuilds it.
                            remembered3 = new ThunkFunction(23, courseViewModel, courseWorkoutId);
                            composer10.updateRememberedValue(remembered3);
                        }
                        ComposeScreens.showErrorState((Function0) remembered3, composer10, 0);
                        composer10.end(false);
                    }
                }
                return unit;
            case 11:
                CourseViewModel courseViewModel2 = (CourseViewModel) obj6;
                t_2 lifecycleOwner = (t_2) obj5;
                Function1 connectionQuery1 = (Function1) obj4;
                Modifier2 modifier5 = (Modifier2) obj3;
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeScreens.showViewModelScreen(
                        courseViewModel2,
                        lifecycleOwner,
                        connectionQuery1,
                        modifier5,
                        composer11,
                        ComposerKt.updateChangedFlags(3073)
                );
                return unit;
            case 12:
                Modifier2 modifier6 = (Modifier2) obj6;
                // Shared by two callbacks: one written from the box's position change, and one
                // passed to the overlay content.
                MutableState mutableState2 = (MutableState) obj5;
                ComposableContent boxContent = (ComposableContent) obj4;
                OverlayScope overlayScope = (OverlayScope) obj3;
                ComposerImpl composer12 = (ComposerImpl) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (!composer12.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    composer12.skipToGroupEnd();
                } else {
                    ComposerScope scope = Composables.INSTANCE;
                    // Remembered with no keys, so the callback keeps the MutableState it was built
                    // with, even if later compositions bring a different capture.
                    Object remembered4 = composer12.rememberedValue();
                    if (remembered4 == empty) {
                        remembered4 = new StateUpdateLambda(mutableState2, 22);
                        composer12.updateRememberedValue(remembered4);
                    }
                    // Attaches the position callback to the incoming modifier before the node is
                    // created, so the box itself reports its placement.
                    Modifier2 positioned = LayoutModifiers.onPositioned(modifier6, (Function1) remembered4);
                    AlignmentHolder.INSTANCE.getClass();
                    MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(Alignment.topStart, true);
                    int hashCode = Long.hashCode(composer12.compoundKeyHash);
                    ComposeScope locals = composer12.currentLocals();
                    Modifier2 materialized = ComposeUtils.materialize(composer12, positioned);
                    ComposeUiHolder.Companion.getClass();
                    Painter factory2 = NodeSetters.factory;
                    // An absent applier ends composition at once; throw null only satisfies the
                    // compiler, since invalidApplier does not return normally here.
                    if (composer12.applier == null) {
                        ComposerKt.invalidApplier();
                        throw null;
                    }
                    // Node emission order: start the node, then create it when inserting for the
                    // first time or reuse the existing one, then set policy, locals, key hash,
                    // apply callback and modifier before the children run.
                    composer12.startReusableNode();
                    if (composer12.inserting) {
                        composer12.createNode(factory2);
                    } else {
                        composer12.useNode();
                    }
                    ComposerKt.set(NodeSetters.setMeasurePolicy, composer12, boxPolicy);
                    ComposerKt.set(NodeSetters.setLocals, composer12, locals);
                    ComposerKt.updateKeyHash(composer12, hashCode, NodeSetters.setKeyHash);
                    ComposerKt.applyCallback(composer12, NodeSetters.applyNode);
                    ComposerKt.set(NodeSetters.setModifier, composer12, materialized);
                    // Children are composed inside the box node, the caller's content first and
                    // then the overlay.
                    boxContent.invoke(composer12, 0);
                    Object remembered5 = composer12.rememberedValue();
                    // Like the position callback, this action is remembered once, with no change
                    // check.
                    if (remembered5 == empty) {
                        remembered5 = new StateActions(mutableState2, 17);
                        composer12.updateRememberedValue(remembered5);
                    }
                    // The overlay receives the remembered action with flags 6.
                    overlayScope.content((Function0) remembered5, composer12, 6);
                    // end(true) closes the node started with startReusableNode, so it must follow
                    // all the children.
                    composer12.end(true);
                }
                return unit;
            case 13:
                BackupFiles backupFiles = (BackupFiles) obj6;
                Function1 connectionQuery = (Function1) obj5;
                // Two separate launchers: the download row's callback captures the first, and the
                // upload row's callback captures the second.
                ResultLauncher downloadLauncher = (ResultLauncher) obj4;
                ResultLauncher uploadLauncher = (ResultLauncher) obj3;
                ComposerImpl composer13 = (ComposerImpl) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (!composer13.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    composer13.skipToGroupEnd();
                } else {
                    ComposerScope scope = Composables.INSTANCE;
                    RowArrangements topArrangement = Arrangement.top;
                    AlignmentHolder.INSTANCE.getClass();
                    // Column with top arrangement and start alignment. Its modifier below is the
                    // bare Layout2 chain, so the column adds no padding of its own.
                    ColumnMeasurePolicy columnPolicy = BoxLayouts2.columnPolicy(topArrangement, Alignment.start, composer13, 0);
                    int hashCode2 = Long.hashCode(composer13.compoundKeyHash);
                    ComposeScope locals2 = composer13.currentLocals();
                    Modifier2 materialized3 = ComposeUtils.materialize(composer13, layout);
                    ComposeUiHolder.Companion.getClass();
                    Painter factory3 = NodeSetters.factory;
                    // Same applier guard and node sequence as the box in case 12.
                    if (composer13.applier == null) {
                        ComposerKt.invalidApplier();
                        throw null;
                    }
                    composer13.startReusableNode();
                    if (composer13.inserting) {
                        composer13.createNode(factory3);
                    } else {
                        composer13.useNode();
                    }
                    ComposerKt.set(NodeSetters.setMeasurePolicy, composer13, columnPolicy);
                    ComposerKt.set(NodeSetters.setLocals, composer13, locals2);
                    ComposerKt.updateKeyHash(composer13, hashCode2, NodeSetters.setKeyHash);
                    ComposerKt.applyCallback(composer13, NodeSetters.applyNode);
                    ComposerKt.set(NodeSetters.setModifier, composer13, materialized3);
                    ArrangementSpec spec1 = ArrangementSpecs.DEFAULT;
                    // Padding for the download row. Its callback is rebuilt if the backup files,
                    // the callback or the launcher changes, because all three are captured.
                    Modifier2 modifier7 = PaddingModifiers.padding(layout, 0.0f, 8, 0.0f, 0.0f, 13);
                    boolean changedDownload = composer13.changedInstance(backupFiles) | composer13.changedInstance(connectionQuery) | composer13.changed(downloadLauncher);
                    Object remembered6 = composer13.rememberedValue();
                    if (changedDownload || remembered6 == empty) {
                        remembered6 = new DispatchLambda2(backupFiles, connectionQuery, downloadLauncher, 26);
                        composer13.updateRememberedValue(remembered6);
                    }
                    // The remembered lambda becomes the row's click action. A new one is created
                    // only on first composition or when a captured value changes.
                    Modifier2 downloadModifier = BorderModifiers.clickable(modifier7, false, null, null, (Function0) remembered6, 15);
                    // The icon vector is built on first use and cached afterwards.
                    VectorIcon downloadIcon = DownloadIcon.cached;
                    // DownloadIcon.cached is a static field, so every instance and every
                    // composition shares the first icon built here.
                    if (downloadIcon == null) {
                        VectorIcon.Builder downloadBuilder = new VectorIcon.Builder("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null);
                        int fillType = VectorDefaults.fillType;
                        ColorPalette.Companion.getClass();
                        SolidBrush downloadBrush = new SolidBrush(ColorPalette.black, null);
                        StrokeStyle.INSTANCE.getClass();
                        ImportError.INSTANCE.getClass();
                        int downloadJoin = ImportError.defaultValue;
                        PathBuilder downloadPath = new PathBuilder();
                        // First subpath: a bar spanning x 5 to 19 between y 18 and y 20, traced as
                        // (5,20) to (19,20) to (19,18) to (5,18) and closed.
                        downloadPath.moveTo(5.0f, 20.0f);
                        downloadPath.horizontalLineToRelative(14.0f);
                        downloadPath.verticalLineToRelative(-2.0f);
                        downloadPath.horizontalLineTo(5.0f);
                        downloadPath.verticalLineTo(20.0f);
                        downloadPath.close();
                        // Second subpath: a downward arrow. From (19,9) the outline runs to
                        // (15,9), up to (15,3), across to (9,3), down to (9,9), out to (5,9), then
                        // diagonally by (7,7) to the tip at (12,16), and back to (19,9).
                        downloadPath.moveTo(19.0f, 9.0f);
                        downloadPath.horizontalLineToRelative(-4.0f);
                        downloadPath.verticalLineTo(3.0f);
                        downloadPath.horizontalLineTo(9.0f);
                        downloadPath.verticalLineToRelative(6.0f);
                        downloadPath.horizontalLineTo(5.0f);
                        downloadPath.lineToRelative(7.0f, 7.0f);
                        downloadPath.lineTo(19.0f, 9.0f);
                        downloadPath.close();
                        // Both subpaths go into the builder as a single path with a solid black
                        // brush and the default join value.
                        VectorIcon.Builder.addPath(downloadBuilder, downloadPath.nodes, downloadBrush, downloadJoin);
                        downloadIcon = downloadBuilder.build();
                        // Stored before use so that later compositions skip the path building.
                        DownloadIcon.cached = downloadIcon;
                    }
                    // The label is read from string resources through the composer, so it follows
                    // the current configuration.
                    BackupScreensKt.LabeledText(downloadModifier, downloadIcon, StringResources.getString(R.string.backup_download_file, composer13), composer13, 0);
                    // Upload row padding. Its callback depends only on the upload launcher, so
                    // only a new launcher instance rebuilds it.
                    Modifier2 modifier8 = PaddingModifiers.padding(layout, 0.0f, 0.0f, 0.0f, 8, 7);
                    boolean changedUpload = composer13.changed(uploadLauncher);
                    Object remembered7 = composer13.rememberedValue();
                    if (changedUpload || remembered7 == empty) {
                        remembered7 = new TaskRunner(uploadLauncher, 14);
                        composer13.updateRememberedValue(remembered7);
                    }
                    Modifier2 uploadModifier = BorderModifiers.clickable(modifier8, false, null, null, (Function0) remembered7, 15);
                    // Same lazy static caching as the download icon, with its own field.
                    VectorIcon uploadIcon = UploadIcon.cached;
                    if (uploadIcon == null) {
                        VectorIcon.Builder uploadBuilder = new VectorIcon.Builder("Filled.Upload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null);
                        int fillType2 = VectorDefaults.fillType;
                        ColorPalette.Companion.getClass();
                        SolidBrush uploadBrush = new SolidBrush(ColorPalette.black, null);
                        StrokeStyle.INSTANCE.getClass();
                        ImportError.INSTANCE.getClass();
                        int uploadJoin = ImportError.defaultValue;
                        PathBuilder uploadPath = new PathBuilder();
                        // Same bottom bar as the download icon: (5,20) to (19,20) to (19,18) to
                        // (5,18).
                        uploadPath.moveTo(5.0f, 20.0f);
                        uploadPath.horizontalLineToRelative(14.0f);
                        uploadPath.verticalLineToRelative(-2.0f);
                        uploadPath.horizontalLineTo(5.0f);
                        uploadPath.verticalLineTo(20.0f);
                        uploadPath.close();
                        // Upward arrow: from (5,10) to (9,10), down to (9,16), across to (15,16),
                        // up to (15,10), out to (19,10), then diagonally by (-7,-7) to the tip at
                        // (12,3), and back to (5,10).
                        uploadPath.moveTo(5.0f, 10.0f);
                        uploadPath.horizontalLineToRelative(4.0f);
                        uploadPath.verticalLineToRelative(6.0f);
                        uploadPath.horizontalLineToRelative(6.0f);
                        uploadPath.verticalLineToRelative(-6.0f);
                        uploadPath.horizontalLineToRelative(4.0f);
                        uploadPath.lineToRelative(-7.0f, -7.0f);
                        uploadPath.lineTo(5.0f, 10.0f);
                        uploadPath.close();
                        VectorIcon.Builder.addPath(uploadBuilder, uploadPath.nodes, uploadBrush, uploadJoin);
                        uploadIcon = uploadBuilder.build();
                        UploadIcon.cached = uploadIcon;
                    }
                    // Second row, placed below the first because the parent is a column.
                    BackupScreensKt.LabeledText(uploadModifier, uploadIcon, StringResources.getString(R.string.backup_load_from_file, composer13), composer13, 0);
                    // Closes the column node after both rows.
                    composer13.end(true);
                }
                return unit;
            case 14:
                BackupInformation backupInformation = (BackupInformation) obj6;
                String str7 = (String) obj4;
                Function0 actionLambdaSource10 = (Function0) obj5;
                Function0 actionLambdaSource11 = (Function0) obj3;
                ComposerImpl composer14 = (ComposerImpl) obj;
                int intValue5 = ((Number) obj2).intValue();
                // Same skip check as the other inline cases. When the group is skipped, none of
                // the backup summary is recomposed.
                if (!composer14.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    composer14.skipToGroupEnd();
                } else {
                    ComposerScope scope = Composables.INSTANCE;
                    ArrangementSpec spec2 = ArrangementSpecs.DEFAULT;
                    // Centered column with symmetric padding. The 54 passed to columnPolicy is the
                    // fixed flags value for this call.
                    Modifier2 paddedModifier = PaddingModifiers.paddingSymmetric(layout, 24, 8);
                    CenterArrangement centerArrangement = Arrangement.center;
                    AlignmentHolder.INSTANCE.getClass();
                    ColumnMeasurePolicy columnPolicy2 = BoxLayouts2.columnPolicy(centerArrangement, Alignment.centerHorizontally, composer14, 54);
                    int hashCode3 = Long.hashCode(composer14.compoundKeyHash);
                    ComposeScope locals3 = composer14.currentLocals();
                    Modifier2 materialized4 = ComposeUtils.materialize(composer14, paddedModifier);
                    ComposeUiHolder.Companion.getClass();
                    Painter factory4 = NodeSetters.factory;
                    if (composer14.applier == null) {
                        ComposerKt.invalidApplier();
                        throw null;
                    }
                    composer14.startReusableNode();
                    if (composer14.inserting) {
                        composer14.createNode(factory4);
                    } else {
                        composer14.useNode();
                    }
                    ComposerKt.set(NodeSetters.setMeasurePolicy, composer14, columnPolicy2);
                    ComposerKt.set(NodeSetters.setLocals, composer14, locals3);
                    ComposerKt.updateKeyHash(composer14, hashCode3, NodeSetters.setKeyHash);
                    ComposerKt.applyCallback(composer14, NodeSetters.applyNode);
                    ComposerKt.set(NodeSetters.setModifier, composer14, materialized4);
                    // Centered title in the theme's title style and text color.
                    String title = StringResources.getString(R.string.backup_information, composer14);
                    TextStyle2 textStyle = UiUtils.currentTypography(composer14).titleStyle;
                    FontFamilyRef.Companion.getClass();
                    FontFamilyRef fontFamilyRef2 = FontFamilyRef.titleWeight;
                    long titleColor = UiUtils.currentColors(composer14).textColor;
                    TextAlign.Companion.getClass();
                    int alignValue = TextAlign.center;
                    TextKt.Text(title, null, titleColor, 0L, fontFamilyRef2, null, 0L, new TextAlign(alignValue), 0L, 0, false, 0, 0, textStyle, composer14, 1572864, 0, 129978);
                    // The config count is appended after a space, for example the label followed
                    // by " 12" when configCount is 12.
                    String str8 = StringResources.getString(R.string.backup_total_configs, composer14) + " " + backupInformation.configCount;
                    TextStyle2 textStyle2 = UiUtils.currentTypography(composer14).bodyStyle;
                    // Body lines are start-aligned one by one inside the column, which itself
                    // centers its children horizontally.
                    AlignModifier startAlign = new AlignModifier(Alignment.start);
                    FontFamilyRef fontFamilyRef3 = FontFamilyRef.bodyWeight;
                    TextKt.Text(str8, startAlign, UiUtils.currentColors(composer14).textColor, 0L, fontFamilyRef3, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer14, 1572864, 0, 131000);
                    // Vertical gaps of 8 and 4 separate the counts from the results block.
                    PaddingModifiers.spacer(composer14, ModifierBuilders.height(layout, 8));
                    String str9 = StringResources.getString(R.string.backup_total_results, composer14);
                    TextStyle2 textStyle3 = UiUtils.currentTypography(composer14).bodyStyle;
                    AlignModifier startAlign2 = new AlignModifier(Alignment.start);
                    long resultsColor = UiUtils.currentColors(composer14).textColor;
                    TextKt.Text(str9, startAlign2, resultsColor, 0L, fontFamilyRef3, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer14, 1572864, 0, 131000);
                    PaddingModifiers.spacer(composer14, ModifierBuilders.height(layout, 4));
                    // Draws the results content through a remembered composable lambda built from
                    // the backup information, under a fixed key.
                    ProgressIndicatorHost.Content(3, 432, composer14, ComposableLambdas.remember(66242731, new ItemContent(backupInformation, 8), composer14), null);
                    // The date line combines the date label, a space and the string captured in
                    // capture2.
                    String str10 = o1_2.b(StringResources.getString(R.string.backup_backup_date, composer14), " ", str7);
                    TextStyle2 textStyle4 = UiUtils.currentTypography(composer14).bodyStyle;
                    AlignModifier startAlign3 = new AlignModifier(Alignment.start);
                    long dateColor = UiUtils.currentColors(composer14).textColor;
                    TextKt.Text(str10, startAlign3, dateColor, 0L, fontFamilyRef3, null, 0L, null, 0L, 0, false, 0, 0, textStyle4, composer14, 1572864, 0, 131000);
                    // First button: clipped to a 25 percent rounded shape and filled with the
                    // accent color.
                    Modifier2 clipped = BoxSizingHelper.clip(z8_2.p(layout, 8, composer14, layout, 1.0f), DpValues.roundedPercent(25));
                    long accentColor = UiUtils.currentColors(composer14).accentColor;
                    ShapeType rectangle = AppShapes.rectangle;
                    Modifier2 firstButtonModifier = BackgroundModifiers.background(clipped, accentColor, rectangle);
                    // The CallbackDelegate around the first action is rebuilt only when that
                    // action's instance changes.
                    boolean changedFirst = composer14.changedInstance(actionLambdaSource10);
                    Object remembered8 = composer14.rememberedValue();
                    if (changedFirst || remembered8 == empty) {
                        remembered8 = new CallbackDelegate(13, actionLambdaSource10);
                        composer14.updateRememberedValue(remembered8);
                    }
                    Function0 actionLambdaSource12 = (Function0) remembered8;
                    ComposableCache.INSTANCE.getClass();
                    // Its visible content is the cached firstComposable.
                    FieldTypeConverters.button(actionLambdaSource12, firstButtonModifier, false, null, null, null, ComposableCache.firstComposable, composer14, 805306368, 508);
                    PaddingModifiers.spacer(composer14, ModifierBuilders.height(layout, 16));
                    // The 1-unit border takes a different palette color in dark and light themes,
                    // checked on every composition.
                    float borderWidth = 1;
                    long borderColor;
                    if (BackgroundModifiers.isDarkTheme(composer14)) {
                        ColorPalette.Companion.getClass();
                        borderColor = ColorPalette.darkBorder;
                    } else {
                        ColorPalette.Companion.getClass();
                        borderColor = ColorPalette.lightBorder;
                    }
                    StrokeSpec stroke = BackgroundModifiers.stroke(borderColor, borderWidth);
                    RoundedShape borderShape = DpValues.roundedPercent(25);
                    // The border is drawn on a box wrapping the second button, with the same 25
                    // percent rounded shape as the first button.
                    Modifier2 borderedModifier = BackgroundModifiers.border(layout, stroke.width, stroke.brush, borderShape);
                    MeasurePolicy boxPolicy2 = BoxPolicies.measurePolicy(Alignment.topStart, false);
                    int hashCode4 = Long.hashCode(composer14.compoundKeyHash);
                    ComposeScope locals5 = composer14.currentLocals();
                    Modifier2 materialized5 = ComposeUtils.materialize(composer14, borderedModifier);
                    // Opens a nested box node inside the column, reusing the column's node
                    // factory.
                    composer14.startReusableNode();
                    if (composer14.inserting) {
                        composer14.createNode(factory4);
                    } else {
                        composer14.useNode();
                    }
                    ComposerKt.set(NodeSetters.setMeasurePolicy, composer14, boxPolicy2);
                    ComposerKt.set(NodeSetters.setLocals, composer14, locals5);
                    tq_2.x(hashCode4, composer14, NodeSetters.setKeyHash, composer14, NodeSetters.applyNode);
                    ComposerKt.set(NodeSetters.setModifier, composer14, materialized5);
                    // The second button fills the box width and gets the palette's button fill
                    // color.
                    Modifier2 fullWidth = ModifierBuilders.fillWidth(layout, 1.0f);
                    ColorPalette.Companion.getClass();
                    Modifier2 secondButtonModifier = BackgroundModifiers.background(fullWidth, ColorPalette.buttonFill, rectangle);
                    // Same rebuild rule as the first button, applied to the second action.
                    boolean changedSecond = composer14.changedInstance(actionLambdaSource11);
                    Object remembered9 = composer14.rememberedValue();
                    if (changedSecond || remembered9 == empty) {
                        remembered9 = new CallbackDelegate(14, actionLambdaSource11);
                        composer14.updateRememberedValue(remembered9);
                    }
                    FieldTypeConverters.button((Function0) remembered9, secondButtonModifier, false, null, null, null, ComposableCache.secondComposable, composer14, 805306416, 508);
                    // The first end(true) closes the inner bordered box, the second closes the
                    // outer column. Dropping either would leave the node tree unbalanced.
                    composer14.end(true);
                    composer14.end(true);
                }
                return unit;
            // Reached for selector 15 and for any other value outside 0 to 14.
            default:
                Modifier2 modifier9 = (Modifier2) obj6;
                BackupInformation backupInformation2 = (BackupInformation) obj5;
                Function0 actionLambdaSource13 = (Function0) obj4;
                Function0 actionLambdaSource14 = (Function0) obj3;
                Composer composer15 = (Composer) obj;
                ((Number) obj2).intValue();
                // Forwards modifier, backup information and two actions in capture order to the
                // date card, with flags from updateChangedFlags(7).
                BackupScreensKt.DateCard(
                        modifier9,
                        backupInformation2,
                        actionLambdaSource13,
                        actionLambdaSource14,
                        composer15,
                        ComposerKt.updateChangedFlags(7)
                );
                return unit;
        }
    }
}
