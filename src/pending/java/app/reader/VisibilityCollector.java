/*
 * Reacts to a flow of triples (visible flag plus two ints) by updating shared visibility state and
 * firing callbacks held in state holders. When content becomes visible, loading has not timed out
 * and $onVisible is true, it sets $isVisible and runs $onShown. On each visible emission, and on a
 * visible-to-hidden change, it asks $savedScroll for a position and, if the position moved far
 * enough, stores it in $sentenceIndex and reports it through $onChapterChanged. A
 * visible-to-hidden change can also run $onHidden.
 */
package app.reader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class VisibilityCollector implements FlowCollector {
    public final j0.b0_2 $currentChapterHash;
    public final j1.q1_2 $isVisible;
    public final j1.q1_2 $loadingTimedOut;
    public final j1.q1_2 $onHidden;
    public final j1.q1_2 $onChapterChanged;
    public final j1.q1_2 $onShown;
    public final j1.q1_2 $onVisible;
    public final j1.q1_2 $savedScroll;
    public final j1.o1_2 $sentenceIndex;

    public VisibilityCollector(j0.b0_2 listState, j1.q1_2 mutableState, j1.q1_2 mutableState2, j1.q1_2 mutableState3, j1.q1_2 mutableState4, j1.q1_2 mutableState5, j1.o1_2 intState, j1.q1_2 mutableState6, j1.q1_2 mutableState7) {
        this.$currentChapterHash = listState;
        this.$isVisible = mutableState;
        this.$loadingTimedOut = mutableState2;
        this.$onVisible = mutableState3;
        this.$onShown = mutableState4;
        this.$savedScroll = mutableState5;
        this.$sentenceIndex = intState;
        this.$onChapterChanged = mutableState6;
        this.$onHidden = mutableState7;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Triple triple = (Triple) obj;
        // The first element is the visibility flag; the two ints are passed on only to the
        // $savedScroll callback.
        boolean zBooleanValue = ((Boolean) triple.first).booleanValue();
        int iIntValue = ((Number) triple.second).intValue();
        int iIntValue2 = ((Number) triple.third).intValue();
        j1.q1_2 mutableState = this.$isVisible;
        boolean transitionedFromVisibleToHidden = false;
        // This must be computed before $isVisible is cleared below; computing it afterwards would
        // always give false.
        if (!zBooleanValue && ((Boolean) mutableState.getValue()).booleanValue()) {
            transitionedFromVisibleToHidden = true;
        }
        j1.q1_2 mutableState2 = this.$loadingTimedOut;
        j1.q1_2 mutableState3 = this.$onVisible;
        // $onShown fires only on a hidden-to-visible change, because $isVisible must still be
        // false. A timed-out load or a false $onVisible suppresses it.
        if (zBooleanValue && !((Boolean) mutableState2.getValue()).booleanValue() && !((Boolean) mutableState.getValue()).booleanValue() && ((Boolean) mutableState3.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.TRUE);
            ((Function0) this.$onShown.getValue()).invoke();
        }
        // Every hidden emission clears the flag, so the next visible emission can fire $onShown
        // again.
        if (!zBooleanValue) {
            mutableState.setValue(Boolean.FALSE);
        }
        // After a timeout, no position update or hidden callback happens. A hidden emission
        // following another hidden one is also skipped.
        if (!((Boolean) mutableState2.getValue()).booleanValue() && (zBooleanValue || transitionedFromVisibleToHidden)) {
            // Callbacks are read from their state holders on every emission, so the latest lambda
            // is used. A null result skips the position update.
            Number number = (Integer) ((Function2) this.$savedScroll.getValue()).invoke(new Integer(iIntValue), new Integer(iIntValue2));
            if (number != null) {
                // For example, with $sentenceIndex at 100, a new value of 150 is dropped and 180
                // is applied (a difference of exactly 80). On a hide transition, even 101 is
                // applied.
                int iIntValue3 = number.intValue();
                j1.m3_2 firstVisibleItemIndex = (j1.m3_2) this.$sentenceIndex;
                // Small position changes are ignored unless the content was just hidden.
                if (Math.abs(iIntValue3 - firstVisibleItemIndex.j()) >= 80 || transitionedFromVisibleToHidden) {
                    firstVisibleItemIndex.k(iIntValue3);
                    ((Function1) this.$onChapterChanged.getValue()).invoke(new Integer(iIntValue3));
                }
            }
            // $onHidden runs only on the hide transition, and only when d() on $currentChapterHash
            // returns false. The callback may be null, in which case nothing runs.
            if (transitionedFromVisibleToHidden && !this.$currentChapterHash.d()) {
                Function0 function0 = (Function0) this.$onHidden.getValue();
                if (function0 != null) {
                    function0.invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
