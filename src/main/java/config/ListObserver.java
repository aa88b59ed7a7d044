/*
 * Observer that pushes each emitted list into the answer adapter and then re-enables every answer
 * item, so a new set of answers can be chosen.
 */
package config;

import androidx.lifecycle.Observer;

import app.ui4.AnswerAdapter;

import java.util.List;

public final class ListObserver implements Observer {
    public final AnswerAdapter target;

    public ListObserver(AnswerAdapter target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // The emitted value must be a List; any other type fails this cast with
        // ClassCastException.
        List list = (List) obj;
        AnswerAdapter answerAdapter = this.target;
        answerAdapter.submitItems(list);
        answerAdapter.setAllEnabled(true);
    }
}
