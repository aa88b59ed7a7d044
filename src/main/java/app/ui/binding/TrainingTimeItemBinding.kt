/*
 * Binds a card for a MideLiaResult: the date from endMillis, the duration from timeInMillis, the
 * count, and a progress bar shown while no result is set. setVariable and invalidateAll set bits
 * in pendingFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, then updates the views only when bit 1 or 2 is set.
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
import app.callback.hasAccuracy
import format.TimeFormatter
import exercise.Exercise
import com.google.android.material.card.MaterialCardView
import com.ralvilin.alexander.ralvilin.R
import training.result.MideLiaResult

open class TrainingTimeItemBinding private constructor(
    componentBinding: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
): ProgressItemBinding(componentBinding, root, bindings[4] as TextView, bindings[5] as ProgressBar,
    bindings[3] as ImageView, bindings[2] as TextView, bindings[1] as TextView) {
    /**
     * Dirty bits: 1 means the model was replaced and 2 means a full rebind. The starting value of
     * -1 marks everything dirty until init calls invalidateAll.
     */
    private var pendingFlags = -1L

    init {
        titleView.tag = null
        (bindings[0] as MaterialCardView).tag = null
        progressBar.tag = null
        iconView.tag = null
        valueView.tag = null
        labelView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(componentBinding: DataBindingComponent?, root: View) : this(componentBinding, root,
        ViewDataBinding.mapBindings(componentBinding, root, 7, null, indexMap))

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = this.pendingFlags
            this.pendingFlags = 0L
        }
        val model = this.model
        var timeInMillis = 0L
        var durationMillis = 0L
        var count = 0
        var isNull = false
        val jExe = flags and 3L
        var timeText: String? = null
        var countText: String? = null
        var durationText: String? = null
        var progressVisibility = 0
        var textVisibility = 0
        if (jExe != 0L) {
            if (model != null) {
                timeInMillis = model.endMillis
                durationMillis = model.timeInMillis
                count = model.count
            }
            isNull = model == null
            if (jExe != 0L) {
                // The bits added for a present model include 4, which makes the accuracy block
                // below run. The bits added for a null model leave 4 out, so with no model that
                // block is skipped.
                flags = if (isNull) flags or 552L else flags or 276L
            }
            timeText = TimeFormatter.formatDate(timeInMillis)
            val formattedDuration = TimeFormatter.formatTime(durationMillis)
            countText = count.toString()
            // Visibility values are the View constants: 0 is VISIBLE, 4 INVISIBLE and 8 GONE. With
            // no model, the progress bar shows and the texts are hidden but keep their layout
            // space.
            progressVisibility = if (isNull) 0 else 8
            textVisibility = if (isNull) 4 else 0
            // The formatted duration is inserted into the trainings_time string, taken from the
            // label view's own resources.
            durationText = labelView.resources.getString(R.string.trainings_time, formattedDuration)
        }
        val jExe2 = flags and 4L
        var accuracyVisibility = 0
        if (jExe2 != 0L) {
            var exercise: Exercise? = null
            if (model != null) {
                // Any non-null model is treated as a Schulte table result. Only this Exercise
                // value is passed to hasAccuracy.
                exercise = Exercise.SCHULTE_TABLE
            }
            val hasAccuracy = hasAccuracy(exercise!!)
            if (jExe2 != 0L) {
                flags = if (hasAccuracy) flags or 64L else flags or 128L
            }
            // When the exercise has accuracy, the count views are shown (0); otherwise they are
            // removed (8).
            accuracyVisibility = if (hasAccuracy) 0 else 8
        }
        val jExe3 = flags and 3L
        var countVisibility = 0
        if (jExe3 != 0L) {
            // With no model, the icon and count stay gone. With a model, they follow the accuracy
            // visibility worked out above.
            countVisibility = if (isNull) 8 else accuracyVisibility
        }
        if (jExe3 != 0L) {
            TextViewBindingAdapter.setText(titleView, timeText)
            titleView.visibility = (textVisibility)
            progressBar.visibility = (progressVisibility)
            iconView.visibility = (countVisibility)
            TextViewBindingAdapter.setText(valueView, countText)
            valueView.visibility = (countVisibility)
            TextViewBindingAdapter.setText(labelView, durationText)
            labelView.visibility = (textVisibility)
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the initial -1.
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
     * Replaces all pending bits with 2, so the next executeBindings redoes the whole card.
     */
    override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable id 7 is accepted. Any other id returns false and leaves the binding
        // untouched.
        return if (7 == variableId) {
            model = value as MideLiaResult?
            synchronized(this) {
                pendingFlags = pendingFlags or 1L
            }
            notifyPropertyChanged(7)
            requestRebind()
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * Maps title_text_view to slot 6 of the 7 slots that mapBindings fills.
         */
        private val indexMap = SparseIntArray().apply { put(R.id.title_text_view, 6) }
    }

}
