/*
 * Item body for a lazy list: for each index it takes the TrainingEntry at that position and
 * renders ExerciseItem with the entry's exercise and config. It marks the row whose index equals
 * the captured state's nextExerciseIndex.
 */
package app.exercise;

import app.template.ExerciseConfig;

import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.data.query.ComposerKeys;
import androidx.compose.runtime.OpaqueKey;

import training.TrainingEntry;

import melsarel.ZenbeTiaCentreState;

import java.util.List;

import kotlin.Unit;

public final class ListItemRow implements Function4 {
    public final List items;
    public final ZenbeTiaCentreState state;

    public ListItemRow(List list, ZenbeTiaCentreState zenbeTiaCentreState) {
        this.items = list;
        this.state = zenbeTiaCentreState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int flags;
        // When the caller left the scope bits unset, they are filled from the composer, with 4 if
        // itemScope changed and 2 if it is the same; the 0x30 bits are filled the same way for the
        // index, with 32 or 16.
        if ((changedFlags & 6) == 0) {
            flags = (((ComposerImpl) composer).changedInstance(itemScope) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            flags |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
        }
        boolean current = true;
        // Skipping is allowed only when the masked bits equal 146, that is 2 (scope same) plus 16
        // (index same) plus 128, with bit 0 clear. A changed index sets 32 instead of 16, the mask
        // leaves 130, and the body runs.
        boolean parametersChanged = (flags & 0x93) != 146;
        int forceFlag = flags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
            OpaqueKey invocation = ComposerKeys.invocation;
            TrainingEntry trainingEntry = (TrainingEntry) this.items.get(index);
            composerImpl.startReplaceGroup(1643045163);
            Integer nextIndex = this.state.nextExerciseIndex;
            // isNext is true only when nextExerciseIndex is non-null and equals this row's index,
            // so a null index marks no row.
            boolean isNext = nextIndex == null || index != nextIndex.intValue() ? false : current;
            ExerciseConfig config = trainingEntry.config;
            ExerciseScreenKt.ExerciseItem(trainingEntry.exercise, config, isNext, composerImpl, 384);
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
