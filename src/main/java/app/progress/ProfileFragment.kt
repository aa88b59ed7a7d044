/*
 * Hosts the profile screen as a fragment. It gets a ProfileViewModel from Koin, passing a
 * FragmentNavigator that is also resolved from Koin. It sets the host activity's action bar title
 * and up button and shows the bottom navigation. It then renders ProfileScreen inside a
 * ComposeView.
 */
package app.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.ralvilin.alexander.ralvilin.R
import app.activity.BottomNavHost
import app.activity.ActionBarHost
import app.navigation.FragmentNavigator
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment() : Fragment() {

    /**
     * The Koin viewModel delegate creates this lazily on first access and scopes it to the
     * fragment.
     */
    private val viewModel: ProfileViewModel by viewModel { parametersOf(get<FragmentNavigator>()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        (activity as ActionBarHost).setActionBarTitle(R.string.profile)
        (activity as ActionBarHost).enableHomeUp()
        (activity as BottomNavHost).showBottomNav()
        return ComposeView(context = requireContext()).apply {
            setContent { ProfileScreen(viewModel) }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): ProfileFragment = ProfileFragment()
    }
}
