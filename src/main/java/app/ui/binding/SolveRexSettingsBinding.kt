/*
 * Shows a time-limit config on a settings card as a delay label followed by a duration name.
 * setVariable stores the config, sets bit 0 of the dirty flags and requests a rebind.
 * executeBindings reads and clears the flags under the lock, looks up the name for the exact
 * millisecond value and writes the text. Only the eleven values listed in the when get a name.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.ralvilin.alexander.ralvilin.R
import app.data.mode.TimeConfig
import androidx.databinding.DataBindingComponent as d_2
import androidx.databinding.ViewDataBinding as m_2
import androidx.databinding.adapters.TextViewBindingAdapter as a_2

class SolveRexSettingsBinding private constructor(
    bindingComponent: d_2?,
    root: View,
    bindings: Array<Any?>
) : SingleTextBinding<TimeConfig>(bindingComponent, root, bindings[1] as TextView) {

    // Bit 0: a new config was set, bit 1: everything has to be rebound
    var dirtyFlags: Long = -1

    /**
     * The card is read from slot 0 and the text view from slot 1; viewIdMap places
     * config_title_text_view at slot 2.
     */
    constructor(bindingComponent: d_2?, root: View) : this(bindingComponent, root, bindingsOf(bindingComponent, root, 3))

    override fun setVariable(variableId: Int, variable: Any?): Boolean = if (2 == variableId) {
        this.viewModel = variable as TimeConfig?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(2)
        requestRebind()
        true
    } else false

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bit 0, which is harmless because either bit causes the same
            // full rewrite.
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
        val text: String?

        synchronized(this) {
            // Snapshot and clear under one lock, so a flag set by a concurrent setVariable lands
            // after the clear and triggers another pass.
            t = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = viewModel
        // Masks to the two flag bits; a zero result means this pass writes nothing.
        val l = t and 3
        if (l != 0L && viewModel != null) {
            with(root.context) {
                val delayTitle = getString(R.string.remember_numbers_settings_delay_title)
                // The array must hold at least eleven entries, ordered like the values in the when
                // below: entry i belongs to the i-th value.
                val durationEntries = resources.getStringArray(R.array.settings_duration_entries)
                // Picks the entry matching the configured delay, or nothing for other values
                text = delayTitle +
                        ": " +
                        when(viewModel!!.timeLimitMillis) {
                            // Only exact matches get a name. For example, 2000 ms gives entry 3,
                            // while 1500 ms falls to the else branch and the text ends in ": "
                            // with nothing after it.
                            250L -> durationEntries[0]
                            500L -> durationEntries[1]
                            1000L -> durationEntries[2]
                            2000L -> durationEntries[3]
                            3000L -> durationEntries[4]
                            // The list jumps from 3000 ms to 60000 ms, so any limit in between
                            // gets no name.
                            60000L -> durationEntries[5]
                            120000L -> durationEntries[6]
                            180000L -> durationEntries[7]
                            300000L -> durationEntries[8]
                            600000L -> durationEntries[9]
                            900000L -> durationEntries[10]
                            else -> ""
                        }
            }
        } else {
            text = null
        }

        if (l != 0L) {
            // When neither bit was set, the view keeps its last text.
            a_2.setText(textView, text)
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
        // Sets the flags to 2 and requests the first pass.
        invalidateAll()
    }
}
