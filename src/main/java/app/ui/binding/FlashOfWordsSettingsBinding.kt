/*
 * Shows a flash-of-words config on a settings card as two lines: one names the selected field type
 * and the other gives the exposure time. setVariable stores the config, sets bit 0 of the dirty
 * flags and requests a rebind. executeBindings later reads and clears those flags and writes both
 * texts. The dirty flags are shared between these calls and are guarded by the binding's own lock.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import app.data.mode.FieldConfig
import app.data.mode.FlashOfWordsFieldType
import com.google.android.material.card.MaterialCardView
import com.ralvilin.alexander.ralvilin.R
import format.TimeFormatter
import androidx.databinding.DataBindingComponent as d_2
import androidx.databinding.ViewDataBinding as m_2
import androidx.databinding.adapters.TextViewBindingAdapter as a_2

class FlashOfWordsSettingsBinding private constructor(
    bindingComponent: d_2?,
    root: View,
    bindings: Array<Any?>
) : SingleTextBinding<FieldConfig>(bindingComponent, root, bindings[2] as TextView) {
    /**
     * Second text view, which shows the formatted exposure time; the title goes to the textView
     * held by the base class.
     */
    val durationView: TextView

    // Bit 0: a new config was set, bit 1: everything has to be rebound
    var dirtyFlags: Long = -1

    /**
     * Four slots are mapped: the card is read from slot 0, the duration view from slot 1 and the
     * title view from slot 2, and viewIdMap places config_title_text_view at slot 3.
     */
    constructor(bindingComponent: d_2?, root: View) : this(bindingComponent, root, bindingsOf(bindingComponent, root, 4))

    init {
        textView.tag = null
        (bindings[0] as MaterialCardView).tag = null
        durationView = bindings[1] as TextView
        durationView.tag = null
        setRootTag(root)
        // Replaces the initial -1 with 2 and schedules the first pass, so both views are written
        // once even before any config is set.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 2 is accepted; any other id returns false and changes nothing.
        return if (2 == variableId) {
            this.viewModel = variable as FieldConfig?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(2)
            requestRebind()
            true
        } else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 2 rather than ORing it in. A pending bit 0 is lost, but either bit makes
            // executeBindings redo both texts, so the result is the same.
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
        val title: String?
        val duration: String?

        synchronized(this) {
            // Taking and clearing the flags inside the lock means a setVariable that runs after
            // this point raises a fresh bit and gets its own pass.
            t = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = viewModel
        // Keeps bits 0 and 1 only: t = 1, 2 or 3 each give a nonzero l and a full rebind, while t
        // = 0 leaves the views alone.
        val l = t and 3
        if (l != 0L && viewModel != null) {
            with(root.context) {
                // The field-type name is the entry whose index equals fieldType's position in
                // FlashOfWordsFieldType.values(), so the string array must follow the enum's
                // declaration order.
                title = getString(R.string.focusing_of_attention_settings_field_type_title) +
                        ": " +
                        resources.getStringArray(R.array.flash_of_words_settings_field_type_entries)[FlashOfWordsFieldType.values().indexOf(viewModel!!.fieldType)]
            }
            // TimeFormatter turns the exposure time in milliseconds into text, which is then
            // placed into the duration string resource.
            duration =
                durationView.resources.getString(
                    R.string.columns_of_words_duration,
                    TimeFormatter.formatTime(viewModel!!.exposureMillis)
                )
        } else {
            // Without a config both texts are left empty.
            title = null
            duration = null
        }
        // When no flag was set, both views keep their current text.
        if (l != 0L) {
            a_2.setText(textView, title)
            a_2.setText(durationView, duration)
        }
    }

    companion object {
        val viewIdMap = SparseIntArray().apply {
            put(R.id.config_title_text_view, 3)
        }

        private fun bindingsOf(bindingComponent: d_2?, root: View, bindingCount: Int): Array<Any?> =
            m_2.mapBindings(bindingComponent, root, bindingCount, null, viewIdMap)
    }
}
