/*
 * Builds the reader's top bar as a two-argument callback. When the a0 check passes, it prepares
 * three action callbacks and passes them to ReaderUtils.ReaderTopBarActions along with a
 * chapter-presence flag, the scrolling flag and the back action. Each action is cached through V()
 * and u0 and is rebuilt only when one of its inputs reports a change or the slot is empty.
 * Repeated invocations with the same inputs therefore reuse the same callback objects. When the
 * check fails, d0 is called and the toolbar call is skipped.
 */
package app.reader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.Collection;
import java.util.List;
import refs.ConditionProvider;
import hsdp.ReaderUtils;
import kotlin.Unit;

public final class ToolbarComposable implements Function2 {
    public final QuickPageNavigationState owner;
    public final List chapters;
    public final boolean isScrolling;
    public final Function0 onBack;
    public final boolean showControls;
    public final boolean showSettings;
    public final ReaderViewModel viewModel;
    public final j1.q1_2 currentChapterIndex;

    public ToolbarComposable(QuickPageNavigationState quickPageNavigationState, List list, boolean z, Function0 function0, boolean z2, boolean z3, ReaderViewModel readerViewModel, j1.q1_2 mutableState) {
        this.owner = quickPageNavigationState;
        this.chapters = list;
        this.isScrolling = z;
        this.onBack = function0;
        this.showControls = z2;
        this.showSettings = z3;
        this.viewModel = readerViewModel;
        this.currentChapterIndex = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        int i = ((Number) obj2).intValue();
        // shouldExecute is false only when the two low bits are exactly 2; for example, flags of 6
        // give false and 5 gives true.
        boolean shouldExecute = (i & 3) != 2;
        int i2 = i & 1;
        j1.r_2 composerImpl = (j1.r_2) composer;
        if (composerImpl.a0(i2, shouldExecute)) {
            j1.w1_2 $composer = j1.v_2.a;
            // True when at least one chapter exists; an empty list turns this off.
            boolean z = !((Collection) this.chapters).isEmpty();
            boolean $showControls = this.showControls;
            // The checks are joined with | rather than ||, so g, h and f all run on every
            // invocation. A change in any one of the four captured inputs forces a new
            // ToolbarActionLambda.
            boolean zChanged = composerImpl.g($showControls);
            boolean $showSettings = this.showSettings;
            boolean zChanged2 = zChanged | composerImpl.g($showSettings);
            ReaderViewModel $viewModel = this.viewModel;
            boolean zChanged3 = zChanged2 | composerImpl.h($viewModel);
            j1.q1_2 $currentChapterIndex = this.currentChapterIndex;
            boolean zChanged4 = zChanged3 | composerImpl.f($currentChapterIndex);
            Object rememberedValue = composerImpl.V();
            j1.h_2 composerEmptySlot = j1.o_2.a;
            // A rebuild happens on any reported change, or when the slot still holds the empty
            // sentinel.
            if (zChanged4 || rememberedValue == composerEmptySlot) {
                rememberedValue = new ToolbarActionLambda($showControls, $showSettings, $viewModel, $currentChapterIndex);
                composerImpl.u0(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            // The table-of-contents and theme-picker references depend only on the view model, so
            // only its check guards them.
            boolean zChanged5 = composerImpl.h($viewModel);
            Object rememberedValue2 = composerImpl.V();
            if (zChanged5 || rememberedValue2 == composerEmptySlot) {
                // The reference records the view model, the method name and its signature string.
                // The trailing 13 here and 14 in the theme-picker reference below are the only
                // integer arguments that differ between the two.
                ConditionProvider tableOfContentsRef = new ConditionProvider(0, $viewModel, ReaderViewModel.class, "openTableOfContents", "openTableOfContents()V", 0, 13);
                composerImpl.u0(tableOfContentsRef);
                rememberedValue2 = tableOfContentsRef;
            }
            // The cached value is cast through q10.f_2 to Function0, so an object of another type
            // in this slot would throw here.
            Function0 function02 = (Function0) ((q10.f_2) rememberedValue2);
            boolean zChanged6 = composerImpl.h($viewModel);
            Object rememberedValue3 = composerImpl.V();
            if (zChanged6 || rememberedValue3 == composerEmptySlot) {
                ConditionProvider themePickerRef = new ConditionProvider(0, $viewModel, ReaderViewModel.class, "openThemePicker", "openThemePicker()V", 0, 14);
                composerImpl.u0(themePickerRef);
                rememberedValue3 = themePickerRef;
            }
            Function0 function03 = (Function0) ((q10.f_2) rememberedValue3);
            ReaderUtils.ReaderTopBarActions(this.owner, z, this.isScrolling, this.onBack, function0, function02, function03, composerImpl, 0);
        } else {
            composerImpl.d0();
        }
        return Unit.INSTANCE;
    }
}
