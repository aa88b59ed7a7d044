/*
 * Replaces the rules adapter's items with each emitted list and redraws the whole list.
 */
package app.brivarix

import androidx.lifecycle.Observer
import app.rules.RulesAdapter
import app.rule.RuleOfSuccess as RulesOfSuccessEntity

internal class MaterialSecondaryItemsObserver(private val adapter: RulesAdapter) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // A value that is not a List fails here; element types are not checked because of erasure.
        val ruleOfSuccess = o as List<RulesOfSuccessEntity?>
        adapter.items.clear()
        adapter.items.addAll(ruleOfSuccess)
        adapter.notifyDataSetChanged()
    }
}
