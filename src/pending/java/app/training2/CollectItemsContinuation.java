/*
 * Suspension frame for TrainingRepository.updateScore whose fields give the suspended call room to
 * keep a collection, iterator, index, count, current ExerciseSummary and ImportJobQueries between
 * resumptions.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.dao.ImportJobQueries;
import exercise.model.ExerciseSummary;
import java.util.Collection;
import java.util.Iterator;

public final class CollectItemsContinuation extends ContinuationImpl {
    public Collection collection;
    public int count;
    public int index;
    public ImportJobQueries handler;
    public ExerciseSummary item;
    public Iterator iterator;
    public Collection items;
    public int label;
    public Object result;
    public final TrainingRepository repository;

    public CollectItemsContinuation(TrainingRepository $receiver, ContinuationImpl $super) {
        super($super);
        this.repository = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Resuming marks the label's sign bit and re-enters updateScore with this frame, passing
        // null as its first argument.
        return this.repository.updateScore(null, this);
    }
}
