/*
 * Shows a mathematics complexity config on a settings card as one line: a label followed by the
 * chosen complexity name. setVariable stores the config, sets bit 0 of the dirty flags and
 * requests a rebind. executeBindings consumes the flags under the object's lock and writes the
 * text only when one of the two bits was set.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.ralvilin.alexander.ralvilin.R
import app.data.mode.ComplexityConfig
import app.data.mode.MathematicsComplexity
import androidx.databinding.DataBindingComponent as d_2
import androidx.databinding.ViewDataBinding as m_2
import androidx.databinding.adapters.TextViewBindingAdapter as a_2

class MathematicsSettingsBinding private constructor(
    bindingComponent: d_2?,
    root: View,
    bindings: Array<Any?>
) : SingleTextBinding<ComplexityConfig>(bindingComponent, root, bindings[1] as TextView) {
    // Bit 0: a new config was set, bit 1: everything has to be rebound
    var dirtyFlags: Long = -1

    /**
     * The card is read from slot 0 and the text view from slot 1; viewIdMap places
     * config_title_text_view at slot 2.
     */
    constructor(bindingComponent: d_2?, root: View) : this(bindingComponent, root, bindingsOf(bindingComponent, root, 3))

    /**
     * Any variable id other than 2 is refused with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = if (2 == variableId) {
        this.viewModel = variable as ComplexityConfig?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(2)
        requestRebind()
        true
    } else false

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 2 instead of ORing still forces a full rebind, because executeBindings
            // treats bits 0 and 1 alike.
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        dirtyFlags != 0L
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val t: Long
        val taskComplexity: String?
        synchronized(this) {
            t = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = viewModel
        // Keeps bits 0 and 1 only. After the initial invalidateAll, t is 2, so the first pass
        // writes the text.
        val l = t and 3
        // Without a config the text is left empty.
        if (l != 0L) {
            with(root.context) {
                // The complexity name is the entry at the same index as viewModel.complexity in
                // MathematicsComplexity.values(), so the array must follow the enum's declaration
                // order.
                taskComplexity = if (viewModel == null) null else getString(R.string.mathematics_settings_complexity_title) +
                        ": " +
                        resources.getStringArray(R.array.mathematics_settings_complexity_entries)[MathematicsComplexity.values().indexOf(viewModel.complexity)]
            }
        } else {
            taskComplexity = null
        }
        if (l != 0L) {
            a_2.setText(textView, taskComplexity)
        }
    }

    companion object {
        val viewIdMap = SparseIntArray().apply {
            put(R.id.config_title_text_view, 2)
        }

        private fun bindingsOf(bindingComponent: d_2?, root: View, bindingCount: Int): Array<Any?> =
            m_2.mapBindings(bindingComponent, root, bindingCount, null, viewIdMap)
    }

    init {
        textView.tag = null
        (bindings[0] as MaterialCardView).tag = null
        setRootTag(root)
        // Gives the binding its first pass with the flags set to 2.
        invalidateAll()
    }
}
