/*
 * Observer that shows the outcome of one answer on the adapter: a correct pick is marked as
 * success, and a wrong pick is marked as error while the true answer is marked as success. All
 * items are then disabled.
 */
package config;

import androidx.lifecycle.Observer;

import app.ui4.AnswerAdapter;
import app.ui4.AnswerEvent;
import app.ui4.StepStatus;

public final class ResultObserver implements Observer {
    public final AnswerAdapter target;

    public ResultObserver(AnswerAdapter target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        AnswerEvent answerEvent = (AnswerEvent) obj;
        int answer = answerEvent.answerPosition;
        int trueAnswer = answerEvent.trueAnswerPosition;
        // Example: answerPosition 2 and trueAnswerPosition 0 give false, so item 2 becomes ERROR
        // and item 0 becomes SUCCESS.
        boolean isSuccess = answer == trueAnswer;
        AnswerAdapter answerAdapter = this.target;
        if (isSuccess) {
            answerAdapter.setItemState(answer, StepStatus.SUCCESS);
        } else {
            answerAdapter.setItemState(answer, StepStatus.ERROR);
            answerAdapter.setItemState(trueAnswer, StepStatus.SUCCESS);
        }
        // Runs after either branch, so items stay disabled until ListObserver enables them again.
        answerAdapter.setAllEnabled(false);
    }
}
