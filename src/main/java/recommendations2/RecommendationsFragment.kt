/*
 * Shows recommendations in a spaced vertical list and opens a tapped one through an ACTION_VIEW
 * intent. Data flows from the view model's LiveData through ItemsObserver into the adapter. The
 * adapter's callback starts the activity and logs engagement once per created view.
 */
package recommendations2

import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import analytics.ScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import app.services.AnalyticsTracker
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ui.bindings.RecyclerItemBinding
import com.ralvilin.alexander.ralvilin.R
import app.decoration.LinearSpacingDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import recommendations.RecommendationAdapter

class RecommendationsFragment : Fragment() {

    /**
     * Injected lazily by Koin. The click handler casts it to AnalyticsTracker, so the bound
     * instance must be one.
     */
    private val screenTracker: ScreenTracker by inject()

    private lateinit var binding: RecyclerItemBinding

    /**
     * The host activity is passed to the Koin definition as a parameter.
     */
    private val viewModel: ListItemData by viewModel { parametersOf(requireActivity()) }

    /**
     * The host activity must be both an ActionBarActivity and a BottomNavigationBarActivity, or
     * these casts throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as ActionBarActivity).setActionBarTitle(R.string.recommendations)
        (activity as ActionBarActivity).showBackButton()
        (activity as BottomNavigationBarActivity).showBottomNavigationBar()
        binding =
            RecyclerItemBinding(
                null,
                inflater.inflate(R.layout.recommendations_fragment, container, false)
            )
        binding.lifecycleOwner = viewLifecycleOwner
        // the click handler remembers the last opened recommendation
        var lastClickedRecommendation: Any? = null
        // The flag is a local of this call, so each new view of this fragment logs engagement
        // again on its first click.
        val adapter =
            RecommendationAdapter { recommendation ->
                startActivity(Intent(Intent.ACTION_VIEW, recommendation))
                // The engagement event is logged once, at the first opened link.
                if (lastClickedRecommendation == null) {
                    (screenTracker as AnalyticsTracker).logEvent("material_engaged", mapOf("material_type" to "recommendations", "engagement_type" to "recommendation_click"))
                }
                lastClickedRecommendation = recommendation
            }
        val recyclerViewMarginPadding =
            resources.getDimensionPixelSize(R.dimen.layout_offset_medium)
        val itemDecoration = LinearSpacingDecoration(
            topSpacing = recyclerViewMarginPadding,
            bottomSpacing = recyclerViewMarginPadding,
            sideSpacing = recyclerViewMarginPadding
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = adapter
        // Bound to the view's lifecycle, so updates stop when the view is destroyed. LiveData
        // hands its current list to this new observer, which refills the fresh adapter.
        viewModel.items.observe(viewLifecycleOwner, ItemsObserver(adapter))
        return binding.root
    }

    companion object
}
