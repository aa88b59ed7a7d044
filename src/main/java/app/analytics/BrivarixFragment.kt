/*
 * Shows a list of motivator items in a RecyclerView and logs an engagement event through the
 * screen tracker. BrivarixViewModel loads the items, and ItemsObserver copies each emitted list
 * into the adapter. onCreateView must run before onViewCreated, because it assigns the binding
 * that onViewCreated uses.
 */
package app.analytics

import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import adapter.MotivatorsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvilin.alexander.ralvilin.R
import databinding.MotivatorsFragmentBinding
import app.decoration.LinearSpacingDecoration
import extensions.collectInViewLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import analytics.ScreenTracker
import app.services.AnalyticsTracker

class BrivarixFragment : Fragment() {

    private val screenTracker: ScreenTracker by inject()
    /**
     * The Koin parameter calls requireContext(), so the view model must first be read while the
     * fragment is attached.
     */
    private val viewModel: BrivarixViewModel by viewModel(parameters = { parametersOf(requireContext()) })

    private lateinit var binding: MotivatorsFragmentBinding

    /**
     * The host activity must be an ActionBarActivity and a BottomNavigationBarActivity, or these
     * casts throw ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as ActionBarActivity).setActionBarTitle(R.string.brivarix)
        (activity as ActionBarActivity).showBackButton()
        (activity as BottomNavigationBarActivity).showBottomNavigationBar()
        binding = MotivatorsFragmentBinding(null, inflater.inflate(R.layout.brivarix_fragment, container, false))

        // Creates the view model before the list is set up
        viewModel
        // Ties bound data to the view's lifecycle rather than the fragment's, which can outlive
        // its view.
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = MotivatorsAdapter()
        // The same offset is passed for all three spacing values, so the gaps are even.
        val metrics = resources.getDimensionPixelSize(R.dimen.layout_offset_medium)
        val spacingDecoration = LinearSpacingDecoration(metrics, metrics, metrics)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(spacingDecoration)
        binding.recyclerView.adapter = adapter

        // The observer is scoped to viewLifecycleOwner, so it is removed when the view is
        // destroyed and a recreated view does not stack observers.
        viewModel.items.observe(viewLifecycleOwner, ItemsObserver(adapter))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The block logs with fixed event and parameter names, and needs a screen tracker that is
        // an AnalyticsTracker.
        collectInViewLifecycle(binding.recyclerView) {
            (screenTracker as AnalyticsTracker).logEvent("material_engaged", mapOf("material_type" to "brivarix", "engagement_type" to "visible_5s"))
        }
    }

    companion object
}
