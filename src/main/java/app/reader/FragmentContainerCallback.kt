/*
 * Keeps a back-press callback in step with the fragment shown in R.id.container: after any
 * fragment's view creation, start or resume, the callback is enabled unless that container holds a
 * ReaderComposeFragment.
 */
package app.reader

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralvilin.alexander.ralvilin.R

/**
 * Включает обработку системной кнопки «назад», только пока в контейнере не [ReaderComposeFragment].
 */
internal class FragmentContainerCallback(
    private val callback: OnBackPressedCallback,
    private val fragmentManager: FragmentManager,
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?,
    ) {
        updateCallback()
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        updateCallback()
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        updateCallback()
    }

    private fun updateCallback() {
        // Looks at the container rather than the fragment f that fired the event, so events from
        // other fragments still reflect the current screen.
        callback.isEnabled = fragmentManager.findFragmentById(R.id.container) !is ReaderComposeFragment
    }
}
