/*
 * Routes click events from many views through one View.OnClickListener, where the integer kind
 * picks the handler and target and extra carry the objects that handler needs. Kinds 0 to 6 and 13
 * pass the pair and the clicked view to static helpers, and kind 7 reports a recommendation row's
 * adapter position to a callback. Kinds 8 to 12 close an exercise fragment's pause dialog and run
 * an action, and kind 8 also resumes the exercise. Any other kind moves an assessment's reading
 * text forward, or switches the assessment to its question stage once the text runs out. The casts
 * tie each kind to its argument types, so a wrong pairing throws ClassCastException only when the
 * view is clicked.
 */
package app.dispatch

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import assessment.AssessmentExerciseFragment
import assessment.AssessmentStage
import com.yandex.mobile.ads.debugpanel.TestAdActivity
import app.exercise3.ExerciseActionReference
import app.exercise3.ExerciseBaseFragment
import quiz.Question
import recommendations.RecommendationAdapter
import s10.g0_2
import yads.a1_2
import yads.eo0
import yads.fb_2
import yads.go0
import yads.kh0
import yads.l84
import yads.mo0
import yads.nh0
import yads.nw_2
import yads.o74
import yads.po0
import yads.v55
import yads.z72
import yads.zy0
import java.util.ArrayList

/**
 * Stores its three arguments unchecked for the listener's lifetime, so kind must match the runtime
 * types of target and extra that its branch casts to.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : View.OnClickListener {
    /**
     * The clicked view is forwarded only to the static helper kinds; the other branches take
     * everything they need from target and extra.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                a1_2.a(
                    target as a1_2,
                    extra as go0,
                    view
                )
            }
            1 -> {
                fb_2.a(
                    target as fb_2,
                    extra as eo0,
                    view
                )
            }
            2 -> {
                l84.a(
                    target as l84,
                    extra as mo0,
                    view
                )
            }
            3 -> {
                nh0.a(
                    target as nh0,
                    extra as kh0,
                    view
                )
            }
            4 -> {
                o74.a(
                    target as o74,
                    extra as CheckBox,
                    view
                )
            }
            5 -> {
                v55.a(
                    target as v55,
                    extra as po0,
                    view
                )
            }
            6 -> {
                zy0.a(
                    target as z72,
                    extra as nw_2,
                    view
                )
            }
            7 -> {
                // target must be a one-argument function, and it receives the holder's
                // adapterPosition as its only argument.
                val onPositionClick = target as i10.c_2
                val recommendationViewHolder = extra as RecommendationAdapter.RecommendationViewHolder
                val viewType = RecommendationAdapter.RecommendationViewHolder.VIEW_TYPE
                onPositionClick.invoke(recommendationViewHolder.adapterPosition)
            }
            8 -> {
                val exerciseBaseFragment = target as ExerciseBaseFragment
                val actionLambdaSource  = extra as i10.a_2? ;
                // The pause dialog is dismissed before the action runs, and a null extra skips the
                // action but still resumes the exercise.
                val dialog = exerciseBaseFragment.pauseDialog
                dialog?.dismiss()
                actionLambdaSource?.invoke()
                val exerciseViewModel = exerciseBaseFragment.getViewModel()
                // The flag is set before resume() is called, so resume already sees it as true.
                exerciseViewModel.resumeRequested = true
                exerciseViewModel.resume()

            }
            // These four kinds share one path. Unlike kind 8, the action is cast as non-null and
            // the exercise is not resumed here.
            9 , 10 , 11 , 12 -> {
                val exerciseBaseFragment = target as ExerciseBaseFragment
                val actionLambdaSource  = extra as ExerciseActionReference ;
                val dialog = exerciseBaseFragment.pauseDialog
                dialog?.dismiss()
                actionLambdaSource.invoke()
            }
            13 -> {
                TestAdActivity.e(
                    target as TestAdActivity,
                    extra as TextView,
                    view
                )
            }
            else -> {
                // Any kind not listed above comes here. The text view's current length is the
                // number of leading characters to drop from the exercise text.
                val assessmentExerciseFragment = target as AssessmentExerciseFragment
                val textView = extra as TextView
                val assessmentViewModel = assessmentExerciseFragment.getViewModel()
                val length = textView.text.length
                val stateLiveData = assessmentViewModel.stateLiveData
                val exerciseLiveData = assessmentViewModel.exerciseLiveData
                // Nothing happens unless this text is non-null, the view model is resumed and
                // attached, the stage is READING, and the typed length is between 1 and the text
                // length.
                val string = exerciseLiveData.d() as CharSequence?
                if (string != null && assessmentViewModel.isResumed && assessmentViewModel.isViewAttached &&
                    stateLiveData.d() == AssessmentStage.READING && 1 <= length && length <= string.length
                ) {
                    if (length < 0) {
                        val sb = StringBuilder()
                        sb.append("Requested character count ")
                        sb.append(length)
                        sb.append(" is less than zero.")
                        throw IllegalArgumentException(sb.toString().toString())
                    }
                    val length2 = string.length
                    // drops the part of the text the reader has already typed
                    val remaining = g0_2.o0(
                        string.subSequence(
                            if (length > length2) length2 else length,
                            string.length
                        )
                    )
                    // A non-empty remainder becomes the new exercise text, and an empty one ends
                    // the reading stage.
                    if (remaining.length > 0) {
                        exerciseLiveData.j(remaining)
                    } else {
                        // The question list is passed through v00.y_2.d, and v00.i0_2.l0 picks
                        // from the result with a count of 5.
                        val exercise = assessmentViewModel.exercise
                        val shuffledQuestions = v00.y_2.d(exercise.questions)
                        val pickedQuestions = v00.i0_2.l0(shuffledQuestions, 5) as Iterable<Question>
                        val arrayList = ArrayList<Question>(v00.a0_2.p(pickedQuestions, 10))
                        // Each picked question is rebuilt with its text unchanged and its answers
                        // passed through the same helper used on the question list.
                        for (question in pickedQuestions) {
                            arrayList.add(
                                Question(
                                    question.text,
                                    v00.y_2.d(
                                        question.answers
                                    )
                                )
                            )
                        }

                        // questions must be assigned before the lookups below, which index it by
                        // pageCount, so the list needs more than pageCount entries or get throws
                        // IndexOutOfBoundsException.
                        assessmentViewModel.questions = arrayList
                        stateLiveData.j(AssessmentStage.QUESTIONS)
                        assessmentViewModel.updateReadingTimer()
                        // resultLiveData receives the text of the question at pageCount.
                        assessmentViewModel.resultLiveData.j(
                            assessmentViewModel.questions.get(assessmentViewModel.pageCount).text
                        )
                        // wordCountLiveData receives the answer texts of that same question, in
                        // list order.
                        val value = assessmentViewModel.wordCountLiveData
                        val questions = assessmentViewModel.questions
                        val pageCount = assessmentViewModel.pageCount
                        val answers = questions.get(pageCount).answers
                        val arrayList2 = ArrayList<Any?>(v00.a0_2.p(answers, 10))
                        for (answer in answers) {
                            arrayList2.add(answer.text)
                        }
                        value.j(arrayList2)
                    }
                }

            }
        }
    }
}
