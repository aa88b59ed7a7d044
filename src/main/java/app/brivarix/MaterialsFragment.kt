/*
 * Shows two stacked lists on one screen, both fed by a BrivarixViewModel from Koin. The first list
 * shows brivarixState and the second shows unlockState. On view creation the fragment sets up the
 * host activity's action bar and bottom navigation. It then builds the binding around a freshly
 * inflated layout and connects each RecyclerView to its adapter and observer. Both observers are
 * tied to viewLifecycleOwner, so they stop when the view is destroyed and are added again on the
 * next onCreateView.
 */
package app.brivarix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.decoration.LinearSpacingDecoration
import com.ralvilin.alexander.ralvilin.R
import adapter.MotivatorsAdapter as MaterialsAdapter
import app.activity.ActionBarHost
import app.activity.BottomNavHost
import app.rules.RulesAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.bindings.MaterialsFragmentBinding

class MaterialsFragment : Fragment() {
    private lateinit var binding: MaterialsFragmentBinding
    /**
     * The fragment itself is passed as a Koin parameter when the view model is created.
     */
    private val viewModel : BrivarixViewModel by viewModel(parameters = { parametersOf(this) })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as ActionBarHost)?.setActionBarTitle(R.string.materials)
        (activity as ActionBarHost)?.enableUpNavigation()
        (activity as BottomNavHost)?.showActionBar()
        (activity as BottomNavHost)?.hideNavBar(false)
        binding = MaterialsFragmentBinding(
            null, inflater.inflate(R.layout.materials_fragment, container, false)
        )
        // Data binding expressions in the layout can follow the view model's LiveData only with a
        // lifecycle owner set.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // A single spacing decoration, with a medium offset and two zero values, is shared by both
        // lists.
        val decoration =
            LinearSpacingDecoration(resources.getDimension(R.dimen.layout_offset_medium).toInt(), 0, 0)
        val materialsAdapter = MaterialsAdapter()
        binding.materialsRecycler.layoutManager = LinearLayoutManager(context)
        binding.materialsRecycler.addItemDecoration(decoration)
        binding.materialsRecycler.adapter = materialsAdapter

        viewModel.brivarixState.observe(viewLifecycleOwner, MaterialItemsObserver(materialsAdapter))

        val rulesAdapter = RulesAdapter()
        binding.secondaryRecycler.layoutManager = LinearLayoutManager(context)
        binding.secondaryRecycler.addItemDecoration(decoration)
        binding.secondaryRecycler.adapter = rulesAdapter
        viewModel.unlockState.observe(viewLifecycleOwner, MaterialSecondaryItemsObserver(rulesAdapter))
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance()= MaterialsFragment()
    }
}
