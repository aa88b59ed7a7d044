/*
 * Replaces the adapter's recommendation list with each newly emitted list, casting its items to
 * Recommendation, then redraws the whole list.
 */
package recommendations2

import androidx.lifecycle.Observer
import recommendations.RecommendationAdapter
import recommendations3.Recommendation

class ItemsObserver(val adapter: RecommendationAdapter) : Observer<List<Any>> {

    override fun onChanged(recommendations: List<Any>) {
        with(adapter.recommendations) {
            clear()
            addAll(recommendations as List<Recommendation>)
        }
        adapter.notifyDataSetChanged()
    }
}
