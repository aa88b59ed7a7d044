/*
 * Binds a card for a RunningWordsResult. The subtitle shows the model's timeInMillis through
 * b1_2.O and the value view shows its count. The title shows the trainings_average_speed string
 * filled with wrong, and the detail shows the trainings_max_speed string filled with correct.
 * While no model is set, the progress bar shows and the texts are invisible. setVariable and
 * invalidateAll mark dirty bits and request a rebind, and executeBindings clears them under the
 * lock before updating the views.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ExerciseFeatures
import exercise.Exercise
import com.google.android.material.card.MaterialCardView
import com.ralvilin.alexander.ralvilin.R
import app.utils.b1_2
import training.result.RunningWordsResult

open class TrainingItemBinding private constructor(
    componentBinding: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
): StatItemBinding(componentBinding, root, bindings[2] as TextView, bindings[5] as TextView,
    bindings[1] as TextView, bindings[6] as ProgressBar, bindings[4] as ImageView, bindings[3] as TextView) {
    /**
     * Dirty bits: 1 is a new item model and 2 is a full rebind. The starting value of -1 keeps
     * everything dirty until init replaces it.
     */
    private var pendingFlags: Long = -1

    init {
        titleView.tag = null
        subtitleView.tag = null
        detailView.tag = null
        (bindings[0] as MaterialCardView).tag = null
        progressBar.tag = null
        iconView.tag = null
        valueView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(componentBinding: DataBindingComponent?, root: View) : this(componentBinding, root,
        ViewDataBinding.mapBindings(componentBinding, root, 8, null, indexMap))

    override fun executeBindings() {
        var pendingFlags: Long
        synchronized(this) {
            pendingFlags = this.pendingFlags
            // Clearing the bits inside the lock means a change arriving while the views are being
            // updated sets fresh bits for the next pass instead of being wiped.
            this.pendingFlags = 0L
        }
        // itemModel is cast to RunningWordsResult, so a model of any other type throws
        // ClassCastException here.
        val itemModel = this.itemModel as RunningWordsResult?
        var count: Int = 0
        var correct: Int = 0
        var timeInMillis: Long = 0L
        var wrong: Int = 0
        var itemModelNull: Boolean = false
        var timeText: String? = null
        var countText: String? = null
        var averageSpeedText: String? = null
        var maxSpeedText: String? = null
        var progressBarVisibility: Int = 0
        var textVisibility: Int = 0
        val jExe: Long = pendingFlags and 3L
        if (jExe != 0L) {
            // With no model, the fields stay 0. The texts are still built from those zeros but are
            // then hidden.
            if (itemModel != null) {
                timeInMillis = itemModel.timeInMillis
                count = itemModel.count
                wrong = itemModel.wrong
                correct = itemModel.correct
            }
            itemModelNull = (itemModel == null)
            // 276 includes the 4 bit and 552 does not, so the accuracy block below runs only when
            // a model is present.
            if (jExe != 0L) {
                if (itemModelNull) {
                    pendingFlags = pendingFlags or 552L
                } else {
                    pendingFlags = pendingFlags or 276L
                }
            }
            timeText = b1_2.O(timeInMillis)
            countText = count.toString()
            averageSpeedText = titleView.getResources().getString(R.string.trainings_average_speed, wrong)
            maxSpeedText = detailView.getResources().getString(R.string.trainings_max_speed, correct)
            // 0 is View.VISIBLE, 4 INVISIBLE and 8 GONE. Invisible texts keep their layout space
            // while the progress bar stands in for them.
            progressBarVisibility = if (itemModelNull) 0 else 8
            textVisibility = if (itemModelNull) 4 else 0
        }
        var accuracyVisibility: Int = 0
        val exerciseFlags: Long = pendingFlags and 4L
        if (exerciseFlags != 0L) {
            var exercise: Exercise? = null
            if (itemModel != null) {
                // Any present model is treated as a Running Words result when asking hasAccuracy.
                exercise = Exercise.RUNNING_WORDS
            }
            val hasAccuracy: Boolean = ExerciseFeatures.hasAccuracy(exercise!!)
            if (exerciseFlags != 0L) {
                if (hasAccuracy) {
                    pendingFlags = pendingFlags or 64L
                } else {
                    pendingFlags = pendingFlags or 128L
                }
            }
            accuracyVisibility = if (hasAccuracy) 0 else 8
        }
        var countVisibility: Int = 0
        val bindFlags: Long = pendingFlags and 3L
        if (bindFlags != 0L) {
            // With no model, the icon and value are hidden outright. With a model, they show only
            // if RUNNING_WORDS has accuracy.
            countVisibility = if (itemModelNull) 8 else accuracyVisibility
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(titleView, averageSpeedText)
            titleView.setVisibility(textVisibility)
            TextViewBindingAdapter.setText(subtitleView, timeText)
            subtitleView.setVisibility(textVisibility)
            TextViewBindingAdapter.setText(detailView, maxSpeedText)
            detailView.setVisibility(textVisibility)
            progressBar.setVisibility(progressBarVisibility)
            iconView.setVisibility(countVisibility)
            TextViewBindingAdapter.setText(valueView, countText)
            valueView.setVisibility(countVisibility)
        }
    }

    /**
     * Returns true while any dirty bit remains, including the initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (pendingFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Overwrites any pending bits with 2. Bit 2 alone still matches the mask 3, so every view is
     * refreshed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so there are no field changes to react to.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable id 7 is accepted. The model is stored before bit 1 is set, so the next
        // executeBindings reads the new value.
        if (7 == variableId) {
            itemModel = value as RunningWordsResult?
            synchronized(this) {
                pendingFlags = pendingFlags or 1L
            }
            notifyPropertyChanged(7)
            requestRebind()
            return true
        }
        return false
    }

    companion object {
        /**
         * Maps title_text_view to slot 7 of the 8 slots that mapBindings fills.
         */
        private val indexMap = SparseIntArray().apply { put(R.id.title_text_view, 7) }
    }
}
