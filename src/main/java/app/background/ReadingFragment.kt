package app.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.ralvilin.alexander.ralvilin.R
import androidx.fragment.app.Fragment
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity

/** Hosts a Compose screen and gives the activity's action bar and bottom navigation bar back when paused. */
class ReadingFragment : Fragment() {
  private var hasActionBar = false
  private var hasBottomNav = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Remember whether the action bar was enabled, so onPause only restores it in that case
    hasActionBar = (activity as? AppCompatActivity)?.supportActionBar?.isShowing ?: false
    // Remember whether the bottom navigation bar was enabled, so onPause only restores it in that case
    hasBottomNav = (activity as? SingleActivity)?.bottomNavigation?.visibility == View.VISIBLE
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = ComposeView(requireContext(), null, R.attr.screenRootStyle).apply {
    setContent { ReaderContent(this@ReadingFragment) }
  }

  /**
   * Bars hidden in onResume are shown again on pause only if they were enabled when the fragment
   * was created, so a disabled bar stays hidden.
   */
  override fun onPause() {
    super.onPause()
    // Only show the action bar again if it was enabled
    if (hasActionBar) (activity as? ActionBarActivity)?.showActionBar()
    // Only show the bottom navigation bar again if it was enabled
    if (hasBottomNav) (activity as? BottomNavigationBarActivity)?.showBottomNavigationBar()
  }

  /**
   * Both casts are unchecked here, so an activity that does not implement both interfaces throws
   * on resume, while onCreate and onPause tolerate it.
   */
  override fun onResume() {
    super.onResume()
    (activity as ActionBarActivity).hideActionBar()
    (activity as BottomNavigationBarActivity).hideBottomNavigationBar()
  }

  companion object {
    fun create() = ReadingFragment()
  }
}
