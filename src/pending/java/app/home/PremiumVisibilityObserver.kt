/*
 * Shows the action bar premium view when the observed value is true. It hides the view with GONE
 * when the value is false or null.
 */
package app.home

import android.view.View
import androidx.lifecycle.Observer
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import databinding.ViewBindingHolder

class PremiumVisibilityObserver(private val activity: SingleActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) = (activity.binding.actionBar as ViewBindingHolder).actionBarPremiumView.setVisibility(if (value as Boolean? == true) View.VISIBLE else View.GONE)
}
