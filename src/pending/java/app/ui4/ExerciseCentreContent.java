/*
 * Holds the arguments for one of three composable bodies and runs the matching body when invoked
 * with a composer and a changed value. Kind 0 builds a centred column node itself, holding a
 * description badge, an optional settings badge and a statistics badge, each with a click callback
 * cached in the slot table. Kind 1 replays a TemplateScreenKt.ActionButtons call, and any other
 * kind replays an RsvpFocusBar call. Kinds 1 and 2 ignore the incoming changed value and pass
 * changedFlags(1) instead.
 */
package app.ui4;

import app.data.query.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import app.data.query.ComposerScope;
import app.data.query.ComposeScope;
import app.data.query.EmptyMarkers;
import app.reader.RsvpFocusBar;
import app.reader.RsvpWord;
import app.serial.mapper.TextStyle2;
import app.utils.ComposeUtils;
import com.ralvilin.alexander.ralvilin.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.BoxLayouts2;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import resources.PainterResources;

/**
 * One class holds three composable bodies, picked by kind. Each constructor fixes kind, and the
 * Object fields are cast back to the types that constructor took.
 */
public final class ExerciseCentreContent implements Function2 {
    /**
     * Only 0, 1 and 2 are ever set, and only by the constructors. Any value other than 0 or 1
     * falls to the default branch of invoke.
     */
    public final int kind;
    /**
     * Typed as Object because its meaning depends on kind: an action for kinds 0 and 1, an
     * RsvpWord for kind 2.
     */
    public final Object onExerciseCentre;
    /**
     * In kind 0 this decides whether the settings badge is drawn. In kind 2 it is passed as the
     * first boolean to RsvpFocusBar.
     */
    public final boolean showSettings;
    public final Object onSettings;
    /**
     * Cast to an action in kinds 0 and 1, and to a modifier in kind 2.
     */
    public final Object onStatistics;
    /**
     * Kind 0 negates it for the statistics badge. Kind 1 passes it to ActionButtons as it is.
     */
    public final boolean showStatistics;

    /**
     * Sets kind 0. All three Object fields receive ActionLambdaSource values here, which is why
     * the casts in case 0 succeed.
     */
    public ExerciseCentreContent(functions.ActionLambdaSource actionLambdaSource, boolean showSettings,
                                 functions.ActionLambdaSource onSettings, functions.ActionLambdaSource onStatistics, boolean showStatistics) {
        this.kind                = 0;
        this.onExerciseCentre    = actionLambdaSource;
        this.showSettings        = showSettings;
        this.onSettings          = onSettings;
        this.onStatistics        = onStatistics;
        this.showStatistics      = showStatistics;
    }

    /**
     * The changed argument is not stored; case 1 always passes changedFlags(1).
     */
    public ExerciseCentreContent(boolean showSettings, boolean showStatistics,
                                 functions.ActionLambdaSource onExerciseCentre, functions.ActionLambdaSource onSettings,
                                 functions.ActionLambdaSource onStatistics, int changed) {
        this.kind                = 1;
        this.showSettings        = showSettings;
        this.showStatistics      = showStatistics;
        this.onExerciseCentre    = onExerciseCentre;
        this.onSettings          = onSettings;
        this.onStatistics        = onStatistics;
    }

    /**
     * Here the fields carry the RsvpFocusBar arguments: onExerciseCentre is the word, onSettings
     * is the text style, onStatistics is the modifier and showStatistics is the second flag.
     */
    public ExerciseCentreContent(RsvpWord onExerciseCentre, boolean showSettings, TextStyle2 onSettings, boolean changed, ui.Modifier2 onStatistics, int flags) {
        // The trailing int is not stored. The default branch always passes changedFlags(1),
        // whatever was given here.
        this.kind                = 2;
        this.onExerciseCentre    = onExerciseCentre;
        this.showSettings        = showSettings;
        this.onSettings          = onSettings;
        this.showStatistics      = changed;
        this.onStatistics        = onStatistics;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object onStatistics = this.onStatistics;
        Object onSettings = this.onSettings;
        Object onExerciseCentre = this.onExerciseCentre;
        // Case 0 draws the layout itself, while cases 1 and 2 only forward the stored arguments to
        // another composable.
        switch (i) {
            case 0:
                functions.ActionLambdaSource actionLambdaSource = (functions.ActionLambdaSource) onExerciseCentre;
                functions.ActionLambdaSource actionLambdaSource2 = (functions.ActionLambdaSource) onSettings;
                functions.ActionLambdaSource actionLambdaSource3 = (functions.ActionLambdaSource) onStatistics;
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                boolean z = true;
                // A low-bit pattern of 2 means the parameters are unchanged, so the body may be
                // skipped. shouldExecute still runs it when bit 1 forces execution.
                if ((intValue & 3) == 2) {
                    z = false;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // The second argument is bit 1 of changed, so a caller can force the body to run
                // even when z is false.
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    ComposerScope composerScope = Composables.INSTANCE;
                    layout.VerticalArrangement arrangement = layout.Arrangements.DEFAULT;
                    ui.AlignmentHolder alignmentHolder = ui.AlignmentHolder.INSTANCE;
                    alignmentHolder.getClass();
                    // The policy uses the default arrangement with centre alignment and a changed
                    // mask of 0.
                    ColumnMeasurePolicy columnMeasurePolicy = BoxLayouts2.measurePolicy(arrangement, ui.Alignments.CENTER, composerImpl, 0);
                    // Long.hashCode folds the 64-bit key hash into an int by XOR of its halves.
                    // For example 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int i2 = Long.hashCode(composerImpl.compositeKeyHash);
                    // The scope is captured before the node is opened, and it is then stored on
                    // the node through SET_SCOPE.
                    ComposeScope composeScope = composerImpl.currentScope();
                    ui.Layout2 layout2 = ui.Layout2.INSTANCE;
                    ui.Modifier2 modifier2 = ComposeUtils.composeModifier(composerImpl, layout2);
                    node.ComposeUiHolder composeUiHolder = node.ComposeUiHolder.INSTANCE;
                    composeUiHolder.getClass();
                    // This factory is only used by createNode on the inserting path.
                    node.NodeFactory painter = node.NodeOps.CONSTRUCTOR;
                    // A node cannot be created without an applier, so the else branch raises a
                    // compose runtime error.
                    if (composerImpl.applier != null) {
                        composerImpl.startReusableNode();
                        // A new node is created only while inserting. Otherwise the existing node
                        // is reused and updated through the setters that follow.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(painter);
                        } else {
                            composerImpl.useNode();
                        }
                        // The measure policy, scope, key hash, update hook and modifier are
                        // applied to the current node in this order, before any child content is
                        // emitted.
                        ComposerKt.set(node.NodeOps.SET_MEASURE_POLICY, composerImpl, columnMeasurePolicy);
                        ComposerKt.set(node.NodeOps.SET_SCOPE, composerImpl, composeScope);
                        ComposerKt.setCompositeKeyHash(composerImpl, i2, node.NodeOps.SET_COMPOSITE_KEY_HASH);
                        ComposerKt.updateNode(composerImpl, node.NodeOps.UPDATER);
                        ComposerKt.set(node.NodeOps.SET_MODIFIER, composerImpl, modifier2);
                        // Only the second padding position gets 8, so the description badge is
                        // offset on one side only.
                        ui.Modifier2 modifierPadding = layout.PaddingModifiers.padding(layout2, 0.0f, 8, 0.0f, 0.0f, 13);
                        // The description callback is tracked against its own action. A change to
                        // the settings or statistics actions does not rebuild it.
                        boolean changedTarget = composerImpl.changed(actionLambdaSource);
                        Object nextSlot = composerImpl.nextSlot();
                        // The same empty marker is reused by all three slot checks in this branch.
                        Object obj = EmptyMarkers.INSTANCE;
                        // The click callback is rebuilt only when the action changes or the slot
                        // is empty. This keeps the same lambda instance across recompositions.
                        if (changedTarget || nextSlot == obj) {
                            // Tag 6 pairs with the exercise-centre action, while the settings and
                            // statistics callbacks use tags 7 and 8.
                            nextSlot = new CallbackDelegate(6, actionLambdaSource);
                            composerImpl.updateValue(nextSlot);
                        }
                        // The description badge passes false as its second argument and 560 as its
                        // flags.
                        TemplateScreenKt.PremiumBadge(CalendarComponents.clickableNoIndication(modifierPadding, false, false, null, (functions.ActionLambdaSource) nextSlot, 15), false, PainterResources.painterResource(R.drawable.exercise_centre_description_icon, 0, composerImpl), widgets.StringResources.stringResource(R.string.exercise_centre_description, composerImpl), composerImpl, 560);
                        // Both branches open a group, so the slot layout keeps the same shape
                        // whether or not the settings entry is shown.
                        if (this.showSettings) {
                            // This key differs from the key of the empty group in the else branch,
                            // so the composer can tell the two branches apart.
                            composerImpl.startGroup(-739066877);
                            boolean changedTarget2 = composerImpl.changed(actionLambdaSource2);
                            Object nextSlot2 = composerImpl.nextSlot();
                            if (changedTarget2 || nextSlot2 == obj) {
                                nextSlot2 = new CallbackDelegate(7, actionLambdaSource2);
                                composerImpl.updateValue(nextSlot2);
                            }
                            // Unlike the other two badges, this one uses the bare layout modifier
                            // and has no padding.
                            TemplateScreenKt.PremiumBadge(CalendarComponents.clickableNoIndication(layout2, false, false, null, (functions.ActionLambdaSource) nextSlot2, 15), false, PainterResources.painterResource(R.drawable.exercise_centre_settings_icon, 0, composerImpl), widgets.StringResources.stringResource(R.string.exercise_centre_settings, composerImpl), composerImpl, 560);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startGroup(-738647881);
                            composerImpl.endGroup(false);
                        }
                        // Here 8 sits in the fourth padding position, on a different side from the
                        // description badge's padding.
                        ui.Modifier2 modifierPadding2 = layout.PaddingModifiers.padding(layout2, 0.0f, 0.0f, 0.0f, 8, 7);
                        boolean changedTarget3 = composerImpl.changed(actionLambdaSource3);
                        Object nextSlot3 = composerImpl.nextSlot();
                        if (changedTarget3 || nextSlot3 == obj) {
                            nextSlot3 = new CallbackDelegate(8, actionLambdaSource3);
                            composerImpl.updateValue(nextSlot3);
                        }
                        // The second argument is true when statistics are hidden. This is the only
                        // badge that uses the flag, and it passes 512 where the others pass 560.
                        TemplateScreenKt.PremiumBadge(CalendarComponents.clickableNoIndication(modifierPadding2, false, false, null, (functions.ActionLambdaSource) nextSlot3, 15), !this.showStatistics, PainterResources.painterResource(R.drawable.exercise_centre_statistics_icon, 0, composerImpl), widgets.StringResources.stringResource(R.string.exercise_centre_statistics, composerImpl), composerImpl, 512);
                        // This closes the node that startReusableNode opened above.
                        composerImpl.endGroup(true);
                    } else {
                        ComposerKt.composeRuntimeError();
                        throw null;
                    }
                } else {
                    // When the body is skipped, the composer jumps past the whole group, and the
                    // previously emitted column stays as it was.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                // These casts match the second constructor, which also fills all three Object
                // fields with actions.
                functions.ActionLambdaSource actionLambdaSource4 = (functions.ActionLambdaSource) onExerciseCentre;
                functions.ActionLambdaSource actionLambdaSource5 = (functions.ActionLambdaSource) onSettings;
                functions.ActionLambdaSource actionLambdaSource6 = (functions.ActionLambdaSource) onStatistics;
                Composer composer3 = (Composer) composer;
                ((Integer) changed).getClass();
                // The incoming changed bits are ignored, and ActionButtons always gets flags with
                // bit 1 set.
                TemplateScreenKt.ActionButtons(this.showSettings, this.showStatistics, actionLambdaSource4, actionLambdaSource5, actionLambdaSource6, composer3, ComposerKt.changedFlags(1));
                return unit;
            default:
                // These casts match the third constructor: a word, a text style and a modifier.
                RsvpWord rsvpWord = (RsvpWord) onExerciseCentre;
                TextStyle2 textStyle2 = (TextStyle2) onSettings;
                ui.Modifier2 modifier3 = (ui.Modifier2) onStatistics;
                Composer composer4 = (Composer) composer;
                ((Integer) changed).getClass();
                // This passes the arguments in RsvpFocusBar's order. The field showStatistics
                // supplies its second boolean.
                RsvpFocusBar.RsvpFocusBar(rsvpWord, this.showSettings, textStyle2, this.showStatistics, modifier3, composer4, ComposerKt.changedFlags(1));
                return unit;
        }
    }
}
