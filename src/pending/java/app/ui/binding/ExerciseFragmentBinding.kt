/*
 * Binds the exercise screen to a CourseTrainingViewModel. It hides the card once
 * completionLiveData holds true and routes the floating button's clicks to one of two coroutines
 * on the view model. setViewModel, LiveData changes and invalidateAll each set a bit in
 * pendingFlags and request a rebind. executeBindings consumes the bits, re-registers the LiveData
 * and applies the card visibility, attaching the click listener only on a full rebind.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.charset.ReaderCoroutine
import app.course2.CourseTrainingViewModel
import app.course2.LoadTask
import app.ui.callback.ClickHandler
import app.ui.callback.ClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.ralvilin.alexander.ralvilin.R
import kotlinx.coroutines.launch

open class ExerciseFragmentBinding private constructor(
    componentBinding: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
): FloatingActionBinding(componentBinding, root, bindings[10] as FrameLayout?, bindings[13] as FrameLayout?,
  (bindings[4] as View?)?.let { ChartModeSelectorBinding.bind(it) }, bindings[12] as FrameLayout?,
    bindings[11] as FrameLayout?, bindings[1] as LinearLayout,
    bindings[9] as FrameLayout?, bindings[6] as ImageView?, bindings[7] as TextView?,
    bindings[3] as ExtendedFloatingActionButton), ClickHandler {
    // Bits: 1 is a completionLiveData change, 2 a new view model, and 4 a full rebind from
    // invalidateAll. The starting value of -1 marks everything dirty before init runs.
    private var pendingFlags: Long = -1
    val cardView: MaterialCardView
    val clickListener: ClickListener

    init {
        contentLayout.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        cardView = bindings[2] as MaterialCardView
        cardView.tag = null
        floatingButton.tag = null
        setRootTag(root)
        // The binding itself is passed to this listener as the ClickHandler, together with source
        // id 1.
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    constructor(componentBinding: DataBindingComponent?, root: View) : this(componentBinding, root,
        ViewDataBinding.mapBindings(componentBinding, root, 14, null, indexMap))

    // Does nothing when there is no view model. A completion value of true launches LoadTask in
    // the view model's scope; false or a null value launches ReaderCoroutine instead.
    override fun onClick(sourceId: Int) {
        val chartModel = this.chartModel
        if (chartModel != null) {
            if (chartModel.completionLiveData.value == true) {
                chartModel.viewModelScope.launch(block = LoadTask(chartModel, null, 4))
                return
            }
            chartModel.viewModelScope.launch(block = ReaderCoroutine(chartModel, null, 5))
        }
    }

    override fun executeBindings() {
        var pendingFlags: Long
        synchronized(this) {
            pendingFlags = this.pendingFlags
            this.pendingFlags = 0L
        }
        val viewModel = chartModel
        val jExe: Long = pendingFlags and 7L
        var cardVisibility: Int = 0
        if (jExe != 0L) {
            val completionLiveData = viewModel?.completionLiveData
            // Registering under local id 0 makes later changes of this LiveData arrive through
            // onFieldChange with that id, which then sets bit 1.
            updateLiveDataRegistration(0, completionLiveData)
            // safeUnbox turns a null value into false. A missing view model or an unset LiveData
            // therefore leaves the card visible.
            val completed = ViewDataBinding.safeUnbox(completionLiveData?.value as Boolean?)
            if (jExe != 0L) {
                if (completed) {
                    pendingFlags = pendingFlags or 8L
                } else {
                    pendingFlags = pendingFlags or 16L
                }
            }
            if (completed) {
                // 8 is View.GONE. Otherwise the card keeps 0, which is View.VISIBLE.
                cardVisibility = 8
            }
        }
        if ((pendingFlags and 7L) != 0L) {
            cardView.visibility = cardVisibility
        }
        if ((pendingFlags and 4L) != 0L) {
            // Only bit 4 attaches the listener, and init's invalidateAll sets that bit. The
            // listener is therefore in place after the first rebind and is not set again on later
            // model or LiveData changes.
            floatingButton.setOnClickListener(clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (pendingFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Only local field 0 with field id 0, the completion LiveData, marks bit 1. Anything else
        // returns false and causes no rebind.
        if (localFieldId == 0) {
            obj as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    pendingFlags = pendingFlags or 1L
                    return true
                }
            }
        }
        return false
    }

    // Stores the model, marks bit 2 and notifies property 10, which is the same id that
    // setVariable accepts.
    override fun setViewModel(viewModel: CourseTrainingViewModel?) {
        chartModel = viewModel
        synchronized(this) {
            pendingFlags = pendingFlags or 2L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return if (10 == variableId) {
            setViewModel(value as CourseTrainingViewModel?)
            true
        } else {
            false
        }
    }

    companion object {
        private val indexMap = SparseIntArray().apply {
            put(R.id.chart_mode_selector_layout, 4)
            put(R.id.scroll_view, 5)
            put(R.id.exercise_icon, 6)
            put(R.id.exercise_title, 7)
            put(R.id.exercise_annotation, 8)
            put(R.id.current_result_layout, 9)
            put(R.id.best_result_layout, 10)
            put(R.id.config_layout, 11)
            put(R.id.config_depended_chart_layout, 12)
            put(R.id.chart_layout, 13)
        }
    }
}
