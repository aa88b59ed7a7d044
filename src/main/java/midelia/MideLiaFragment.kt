/*
 * Hosts the table drill. It builds the view model from the config and set ids in its arguments,
 * inflates and binds the layout, sets the grid's line style, and hands each view model stream to
 * its own observer. The observers hold this fragment and read its binding, colors and
 * defaultTextColor. For that reason the binding is assigned before the observers are registered.
 */
package midelia

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ralvilin.alexander.ralvilin.R
import app.ui.binding.MideLiaBinding
import app.ui.binding.MideLiaBinding2
import app.exercise3.ExerciseBaseFragment
import exercise.Exercise
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MideLiaFragment : ExerciseBaseFragment() {

    /**
     * newInstance stores a missing set id as 0, and here 0 is read back as null, so a real set id
     * of 0 arrives as null.
     */
    override val viewModel: MideLiaViewModel by viewModel {
        parametersOf(
            requireArguments().getLong("config_id"),
            requireArguments().getLong("set_id").takeIf { it != 0L }
        )
    }
    /**
     * The palette is read once, on first use, and that first use needs the fragment to be attached
     * to a context.
     */
    val colors: List<Int> by lazy {
        requireContext().setTextColorPalette().toList()
    }
    /**
     * Shared by the item observers: it is set when a cell is marked and read when the cell is
     * reset.
     */
    var defaultTextColor: Int = Color.WHITE
    lateinit var binding: MideLiaBinding

    override val flowState = Exercise.SCHULTE_TABLE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MideLiaBinding2(null, layoutInflater.inflate(R.layout.schulte_table_fragment, container, false))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.tableModel = viewModel

        binding.gridLayout.apply {
            lineColor = getGridItemTextColor()
            lineWidth = resources.getDimensionPixelOffset(R.dimen.schulte_table_edge_line_width)
        }

        viewModel.boardInit.observe(viewLifecycleOwner, BoardInitObserver(this))
        viewModel.itemsInit.observe(viewLifecycleOwner, ItemsInitObserver(this))
        viewModel.itemState.observe(viewLifecycleOwner, ItemStateObserver(this))
        viewModel.itemReset.observe(viewLifecycleOwner, ItemResetObserver(this))

        return binding.root
    }

    companion object {

        fun newInstance(configId: Long, setId: Long?): MideLiaFragment {
            return MideLiaFragment().apply {
                arguments = bundleOf(
                    "config_id" to configId,
                    "set_id" to (setId ?: 0L)
                )
            }
        }
    }
}
