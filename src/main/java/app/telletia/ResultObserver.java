/*
 * Reacts to each AnswerEvent by marking the chosen answer SUCCESS when it matches the true
 * position, or marking it ERROR and the true one SUCCESS, then disabling every answer item.
 */
package app.telletia;

import androidx.lifecycle.Observer;

import app.ui4.AnswerAdapter;
import app.ui4.AnswerEvent;
import app.ui4.StepStatus;

public final class ResultObserver implements Observer {
    public final AnswerAdapter adapter;

    public ResultObserver(AnswerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object value) {
        AnswerEvent event = (AnswerEvent) value;
        int selected = event.answerPosition;
        int correct = event.trueAnswerPosition;
        AnswerAdapter adapter = this.adapter;
        if (selected == correct) {
            adapter.setItemState(selected, StepStatus.SUCCESS);
        } else {
            adapter.setItemState(selected, StepStatus.ERROR);
            adapter.setItemState(correct, StepStatus.SUCCESS);
        }
        // Disabling runs on both paths, so items stay locked until StringListObserver submits new
        // items and re-enables them.
        adapter.setAllEnabled(false);
    }
}
