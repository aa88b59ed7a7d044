/*
 * Draws the reader's control area: a Box that fills its space, is painted with the theme
 * background, and contains ReaderUtils.renderMain. invoke derives the main button's label, its
 * enabled state and its action from the captured flags and the two MutableState values. Each
 * callback is remembered in the composer, so the same object is reused until the view model
 * changes (or, for the layout callback, until the layout changes). The node is emitted in
 * Compose's order: start the reusable node, create or reuse it, run the setters and init, then end
 * the group.
 */
package app.reader;

import app.charset.ThemeStyleKey;
import app.charset.ThemeTextSettings;
import app.compose.BackgroundModifiers;
import androidx.compose.runtime.Applier;
import app.data.query.ComposeScope;
import app.data.query.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.markers.PhaseRunning;
import app.utils.ComposeUtils;
import bindings.ConditionProvider;
import com.ralvilin.alexander.ralvilin.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import layout.BoxLayouts;
import layout.ModifierBuilders;
import androidx.compose.ui.layout.MeasurePolicy;
import node.NodeFactory;
import node.NodeSetters;
import reader.domain.model.PaceUnit;
import reader.domain.model.ReadingMode;
import reflect.FunctionRef;
import shapes.AppShapes;
import androidx.compose.ui.Alignment;
import ui.EmptyModifier;
import androidx.compose.ui.Modifier;
import hsdp.ReaderUtils;

public final class ReaderControlsComposable implements Function2 {
    /**
     * Reading position in $text; any value at or past the text length counts as the end.
     */
    public final int $startOffset;
    public final CharSequence $text;
    /**
     * Line to highlight; invoke passes null instead when $ignoreSelection is set.
     */
    public final Integer $selectedLine;
    public final boolean $isPlaying;
    public final ReadingMode $mode;
    public final boolean $isResumable;
    public final boolean $hasError;
    public final ReaderViewModel $viewModel;
    public final PaceUnit $layout;
    public final int $pageCount;
    public final boolean $ignoreSelection;
    public final FunctionRef $onBack;
    /**
     * Holds a ReaderUiState; a PhaseRunning phase selects the continue label.
     */
    public final MutableState $readerState;
    /**
     * Only whether the value is null matters here: a non-null value enables the action.
     */
    public final MutableState $progressState;

    public ReaderControlsComposable(int startOffset
            , CharSequence text
            , Integer selectedLine
            , boolean isPlaying
            , ReadingMode mode
            , boolean isResumable
            , boolean hasError
            , ReaderViewModel viewModel
            , PaceUnit layout
            , int pageCount
            , boolean ignoreSelection
            , FunctionRef onBack
            , MutableState readerState
            , MutableState progressState) {
        super();
        this.$startOffset = startOffset;
        this.$text = text;
        this.$selectedLine = selectedLine;
        this.$isPlaying = isPlaying;
        this.$mode = mode;
        this.$isResumable = isResumable;
        this.$hasError = hasError;
        this.$viewModel = viewModel;
        this.$layout = layout;
        this.$pageCount = pageCount;
        this.$ignoreSelection = ignoreSelection;
        this.$onBack = onBack;
        this.$readerState = readerState;
        this.$progressState = progressState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerImpl $composer = (ComposerImpl) p1;
        int $dirty = (Integer) p2;
        // Low two bits equal to 2 mean the caller reports no change, so shouldExecute may skip the
        // body. The else branch then calls skipToGroupEnd, which keeps the groups balanced.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            Modifier modifier$iv = BackgroundModifiers.background(
                    ModifierBuilders.fillMax(EmptyModifier.INSTANCE, 1.0f),
                    ((ThemeTextSettings) $composer.consume(ThemeStyleKey.local)).backgroundColor,
                    AppShapes.defaultShape
            );
            MeasurePolicy measurePolicy$iv = BoxLayouts.measurePolicy(Alignment.defaultAlignment, false);
            int compositeKeyHash$iv = Long.hashCode($composer.compoundKeyHash);
            ComposeScope scope$iv = $composer.currentScope();
            Modifier modifier$iv3 = ComposeUtils.materializeModifier($composer, modifier$iv);
            NodeFactory factory$iv = NodeSetters.factory;
            Applier applier$iv = $composer.applier;
            // Without an applier no node can be emitted, so invalidApplier is called; the throw
            // ends the method if that call returns.
            if (applier$iv == null) {
                ComposerKt.invalidApplier();
                throw null;
            }
            // createNode runs on the first composition (while inserting) and useNode runs on later
            // ones. The setters that follow update that same node, and endGroup(true) at the end
            // closes its group.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            ComposerKt.setNode(NodeSetters.setMeasurePolicy, $composer, measurePolicy$iv);
            ComposerKt.setNode(NodeSetters.setLocals, $composer, scope$iv);
            ComposerKt.setCompositeKeyHash($composer, compositeKeyHash$iv, NodeSetters.setCompositeKeyHash);
            ComposerKt.initNode($composer, NodeSetters.initialize);
            ComposerKt.setNode(NodeSetters.setModifier, $composer, modifier$iv3);
            {
                // At the end when the offset reaches or passes the length. For example, offset 120
                // in a 120-character text counts, and so does offset 0 in an empty text.
                boolean atEnd = this.$startOffset >= this.$text.length();
                Integer selectedLine = this.$ignoreSelection ? null : this.$selectedLine;
                // Label precedence: playing gives pause. Otherwise manual-page mode or a running
                // phase gives continue. Otherwise resumable and at the end gives restart, and
                // anything else gives start. For example, not playing, a non-manual mode, a
                // non-running phase, and resumable at the end gives restart.
                int labelRes;
                if (this.$isPlaying) {
                    labelRes = R.string.reader_rsvp_pause;
                } else if (this.$mode == ReadingMode.MANUAL_PAGE
                        || ((ReaderUiState) this.$readerState.getValue()).phase instanceof PhaseRunning) {
                    labelRes = R.string.reader_continue_reading;
                } else if (this.$isResumable && atEnd) {
                    labelRes = R.string.reader_rsvp_restart;
                } else {
                    labelRes = R.string.reader_start_reading;
                }
                // The button is disabled only when it is resumable, the progress value is null, it
                // is not at the end and there is no error. For example, a resumable reader halfway
                // through the text with no progress value and no error is disabled.
                boolean actionEnabled = !this.$isResumable || this.$progressState.getValue() != null || atEnd || this.$hasError;
                ReaderViewModel viewModel = this.$viewModel;
                Object empty = ComposerCompanion.empty;
                Function0 action;
                // The action checks manual-page mode before playing, while the label checks
                // playing first. In manual-page mode while playing, the label therefore reads
                // pause but the action toggles chrome.
                if (this.$mode == ReadingMode.MANUAL_PAGE) {
                    // Each branch opens its own replace group key, so a remembered callback from
                    // one branch never occupies another branch's slot. Each callback is rebuilt
                    // only when the view model instance changes.
                    $composer.startReplaceGroup(1022533870);
                    boolean changedInstance$iv = $composer.changedInstance(viewModel);
                    Object composed = $composer.rememberedValue();
                    // A remembered value equal to empty means nothing has been stored in this slot
                    // yet.
                    if (changedInstance$iv || composed == empty) {
                        ConditionProvider provider = new ConditionProvider(0, viewModel, ReaderViewModel.class, "toggleChrome", "toggleChrome()V", 0, 18);
                        $composer.updateRememberedValue(provider);
                        composed = provider;
                    }
                    FunctionRef toggleChrome = (FunctionRef) composed;
                    $composer.endGroup(false);
                    action = (Function0) toggleChrome;
                } else if (this.$isPlaying) {
                    $composer.startReplaceGroup(1022602318);
                    boolean changedInstance$iv2 = $composer.changedInstance(viewModel);
                    Object composed2 = $composer.rememberedValue();
                    if (changedInstance$iv2 || composed2 == empty) {
                        ConditionProvider provider2 = new ConditionProvider(0, viewModel, ReaderViewModel.class, "stopPlayback", "stopPlayback()V", 0, 19);
                        $composer.updateRememberedValue(provider2);
                        composed2 = provider2;
                    }
                    FunctionRef stop = (FunctionRef) composed2;
                    $composer.endGroup(false);
                    action = (Function0) stop;
                } else if (this.$isResumable && atEnd) {
                    $composer.startReplaceGroup(1022683941);
                    boolean changedInstance$iv3 = $composer.changedInstance(viewModel);
                    Object composed3 = $composer.rememberedValue();
                    if (changedInstance$iv3 || composed3 == empty) {
                        // Kind 1 seeks to 0 and resumes playback, which pairs with the restart
                        // label chosen above.
                        composed3 = new ReaderActionCallback(viewModel, 1);
                        $composer.updateRememberedValue(composed3);
                    }
                    action = (Function0) composed3;
                    $composer.endGroup(false);
                } else {
                    $composer.startReplaceGroup(1022850349);
                    boolean changedInstance$iv4 = $composer.changedInstance(viewModel);
                    Object composed4 = $composer.rememberedValue();
                    if (changedInstance$iv4 || composed4 == empty) {
                        ConditionProvider provider4 = new ConditionProvider(0, viewModel, ReaderViewModel.class, "startPlayback", "startPlayback()V", 0, 20);
                        $composer.updateRememberedValue(provider4);
                        composed4 = provider4;
                    }
                    FunctionRef start = (FunctionRef) composed4;
                    $composer.endGroup(false);
                    action = (Function0) start;
                }
                Function0 onBack = (Function0) this.$onBack;
                PaceUnit layout = this.$layout;
                // The single bar makes both changed calls run every time, so the composer records
                // both inputs. The callback is rebuilt when either the view model or the layout's
                // ordinal changes.
                boolean changed$iv = $composer.changedInstance(viewModel) | $composer.changed(layout.ordinal());
                Object remembered = $composer.rememberedValue();
                if (changed$iv || remembered == empty) {
                    remembered = new ReaderCallbacks(13, viewModel, layout);
                    $composer.updateRememberedValue(remembered);
                }
                Function1 onLayoutChange = (Function1) remembered;
                // selectedLine is already null when $ignoreSelection is set, and the flag itself
                // is passed along as well.
                ReaderUtils.renderMain(this.$mode, layout, this.$pageCount, selectedLine, this.$ignoreSelection, labelRes, this.$isPlaying, actionEnabled, onBack, action, onLayoutChange, null, $composer, 0);
            }
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
