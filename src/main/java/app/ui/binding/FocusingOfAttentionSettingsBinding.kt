/*
 * Shows a focusing-of-attention field-type config on a settings card as one line naming the
 * selected field type. setVariable sets bit 0 of the dirty flags and invalidateAll sets them to 2,
 * and both request a rebind. executeBindings then takes and clears the flags under the lock and
 * rewrites the text if either bit was set.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.ralvilin.alexander.ralvilin.R
import app.data.mode.FieldTypeConfig
import app.data.mode.FocusingFieldType
import androidx.databinding.DataBindingComponent as d_2
import androidx.databinding.ViewDataBinding as m_2
import androidx.databinding.adapters.TextViewBindingAdapter as a_2

class FocusingOfAttentionSettingsBinding private constructor(
    bindingComponent: d_2?,
    root: View,
    bindings: Array<Any?>
) : SingleTextBinding<FieldTypeConfig>(bindingComponent, root, bindings[1] as TextView) {

    // Bit 0: a new config was set, bit 1: everything has to be rebound
    var dirtyFlags: Long = -1

    /**
     * Three slots are mapped: the card is read from slot 0 and the title view from slot 1, and
     * viewIdMap places config_title_text_view at slot 2.
     */
    constructor(bindingComponent: d_2?, root: View) : this(bindingComponent, root, bindingsOf(bindingComponent, root, 3))

    override fun setVariable(variableId: Int, variable: Any?): Boolean = if (2 == variableId) {
        this.viewModel = variable as FieldTypeConfig?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(2)
        requestRebind()
        true
    } else false

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        dirtyFlags != 0L
    }

    /**
     * No observable fields are watched, so only setVariable and invalidateAll lead to a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val t: Long
        val title: String?

        synchronized(this) {
            // Clearing inside the lock keeps any flag raised by a later setVariable for the next
            // pass instead of wiping it.
            t = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = viewModel
        val l = t and 3
        // A rebind with no config set leaves the title empty.
        if (l != 0L && viewModel != null) {
            with(root.context) {
                // The entries array is indexed by fieldType's position among
                // FocusingFieldType.values(). For example, the third constant selects the third
                // entry, so both must be declared in the same order.
                title = getString(R.string.focusing_of_attention_settings_field_type_title) +
                        ": " +
                        resources.getStringArray(R.array.focusing_of_attention_settings_field_type_entries)[FocusingFieldType.values().indexOf(viewModel!!.fieldType)]
            }
        } else {
            title = null
        }

        if (l != 0L) {
            a_2.setText(textView, title)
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
        // Sets the flags to 2 and requests the first pass once the views have their tags cleared.
        invalidateAll()
    }
}
