/*
 * Suspension frame for the static TrainingRepository.reloadTemplates, which is passed the
 * repository explicitly; its fields let the suspended call keep item and result collections, an
 * iterator, an index, a count and the current ConfigTemplateEntity between resumptions.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.config.entity.ConfigTemplateEntity;
import java.util.Collection;
import java.util.Iterator;

public final class ScoreContinuation extends ContinuationImpl {
    public Collection items;
    public int label;
    public Iterator iterator;
    public int count;
    public int index;
    public ConfigTemplateEntity entry;
    public Collection results;
    public Object result;
    public final TrainingRepository repository;

    public ScoreContinuation(TrainingRepository $receiver, ContinuationImpl $super) {
        super($super);
        this.repository = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marking the label's sign bit flags this call as a resumption before reloadTemplates is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return TrainingRepository.reloadTemplates(this.repository, this);
    }
}
