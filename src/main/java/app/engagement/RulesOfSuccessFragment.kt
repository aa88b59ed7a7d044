/*
 * Shows the rules list in a vertical RecyclerView fed by GridItemData and logs an engagement event
 * for that list. onCreateView sets up the host's action bar and bottom navigation, inflates the
 * layout, and wires the adapter, spacing and observer. onViewCreated depends on the binding that
 * onCreateView assigned.
 */
package app.engagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import app.decoration.LinearSpacingDecoration
import analytics.ScreenTracker
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.ralvilin.alexander.ralvilin.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.bindings.RecyclerBaseBinding
import ui.bindings.RulesOfSuccessFragmentBinding
import extensions.collectInViewLifecycle
import app.services.AnalyticsTracker
import app.rules.RulesAdapter

class RulesOfSuccessFragment : Fragment() {

    companion object;

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerBaseBinding

    private val service: ScreenTracker by inject()

    /**
     * The view model is created with the fragment's Context as its parameter.
     */
    private val viewModel: GridItemData by viewModel { parametersOf(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both casts require the host activity to be a SingleActivity that also extends the legacy
        // activity types.
        val host = (activity as ActionBarActivity) as SingleActivity
        host.setActionBarTitle(R.string.rules_of_success)
        host.showActionBar()
        ((activity as BottomNavigationBarActivity) as SingleActivity).showBottomNavigationBar()

        binding = RulesOfSuccessFragmentBinding(null, inflater.inflate(R.layout.rules_of_success_fragment, container, false))
        // Lets data binding expressions follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        val items = viewModel.items
        val rulesOfSuccessAdapter = RulesAdapter()
        val margin = resources.getDimensionPixelSize(R.dimen.layout_offset_medium)
        val verticalItemDecoration =
            LinearSpacingDecoration(margin, margin, margin)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = rulesOfSuccessAdapter
        binding.recyclerView.addItemDecoration(verticalItemDecoration)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view gets no duplicate observers.
        items.observe(viewLifecycleOwner, ItemsObserver(rulesOfSuccessAdapter))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The injected ScreenTracker must be an AnalyticsTracker for the cast inside this block to
        // succeed.
        collectInViewLifecycle(binding.recyclerView) {
            (service as AnalyticsTracker).logEvent("material_engaged", mapOf("material_type" to "success_rules", "engagement_type" to "visible_5s"))
        }
    }
}
