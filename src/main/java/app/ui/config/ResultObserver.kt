/*
 * Shows the outcome of one answer on the option grid. A correct pick turns that cell and the
 * subtitle to the success colours. A miss marks the picked cell as an error, shows the true cell
 * as a success and turns the subtitle to the error colour.
 */
package app.ui.config

import androidx.lifecycle.Observer
import app.ui4.AnswerAdapter
import app.ui4.AnswerEvent
import app.ui4.StepStatus

class ResultObserver(private val adapter: AnswerAdapter, private val fragment: RunningWordsFragment) : Observer<AnswerEvent> {

    override fun onChanged(event: AnswerEvent) {
        val answer = event.answerPosition
        val trueAnswer = event.trueAnswerPosition
        val success = answer == trueAnswer
        if (success) {
            adapter.setItemState(
                answer,
                StepStatus.SUCCESS
            )
            fragment.binding.subtitleText.setTextColor(fragment.successColor())
        } else {
            // An answer of -1 names no cell, so only the true position is marked.
            if (answer != -1) {
                adapter.setItemState(
                    answer,
                    StepStatus.ERROR
                )
            }
            adapter.setItemState(
                trueAnswer,
                StepStatus.SUCCESS
            )
            fragment.binding.subtitleText.setTextColor(fragment.errorColor())
        }
        // Options stay locked until WordListObserver enables them again for the next option list.
        adapter.setAllEnabled(false)
        fragment.binding.actionButton.isEnabled = false
    }
}
