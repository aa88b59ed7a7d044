/*
 * Reports screen views to a ScreenTracker as fragments reach a lifecycle callback, mapping each
 * known fragment class to a screen name. Fragments with no view are skipped. A weak reference to
 * the last handled fragment stops repeat reports for the same instance without keeping it alive.
 * The brivarix, success rules and recommendation lists all share one material_list screen, told
 * apart by a material_type parameter.
 */
package app.services

import practice.PracticeFragment
import app.brivarix.MaterialsFragment
import app.analytics.BrivarixFragment
import app.engagement.RulesOfSuccessFragment
import recommendations2.RecommendationsFragment
import exercise.centre.ExerciseCentreFragment
import app.ui.fragment.ComposeHostFragment
import prepare.PrepareFragment
import app.exercise5.InstructionLaunch
import instruction.InstructionFragment
import app.coroutine.ExerciseSettingsFragment
import settings.readingassessment.ReadingSettingsFragment
import app.progress.ProfileFragment
import app.background.ReadingFragment
import app.reader.ReaderComposeFragment
import analytics.ScreenTracker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

internal class MaterialsFragmentTracker(private val analytics: ScreenTracker) :
    FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Starts empty, so the first fragment that has a view is always handled.
     */
    private var trackedFragment: WeakReference<Fragment?> = WeakReference(null)
    override fun c(fm: FragmentManager, f: Fragment) {
        if (trackedFragment.get() == f || f.view == null) return
        // The reference moves to the new fragment before the type checks, so an unlisted fragment
        // still replaces it and sends nothing.
        trackedFragment = WeakReference(f)
        // Checks run in order and each match returns, so a fragment that matches several types is
        // reported only under the first.
        if (f is PracticeFragment) {
            analytics.trackScreen("practice")
            return
        }
        if (f is MaterialsFragment) {
            analytics.trackScreen("materials")
            return
        }
        if (f is BrivarixFragment) {
            logMaterialList("brivarix")
            return
        }
        if (f is RulesOfSuccessFragment) {
            logMaterialList("success_rules")
            return
        }
        if (f is RecommendationsFragment) {
            logMaterialList("recommendations")
            return
        }
        if (f is ExerciseCentreFragment) {
            analytics.trackScreen("exercise_details")
            return
        }
        if (f is ComposeHostFragment) {
            analytics.trackScreen("training_details")
            return
        }
        if (f is PrepareFragment) {
            analytics.trackScreen("exercise_prepare")
            return
        }
        // Both instruction fragment types report the same screen name.
        if (f is InstructionLaunch || f is InstructionFragment) {
            analytics.trackScreen("exercise_instruction")
            return
        }
        if (f is ExerciseSettingsFragment) {
            analytics.trackScreen("exercise_settings")
            return
        }
        if (f is ReadingSettingsFragment) {
            analytics.trackScreen("reading_assessment_settings")
            return
        }
        if (f is ProfileFragment) {
            analytics.trackScreen("profile")
            return
        }
        // This ProfileFragment, from the profile3 package, is a different class from the imported
        // one above and is reported as settings.
        if (f is profile3.ProfileFragment) {
            analytics.trackScreen("settings")
            return
        }
        if (f is ReadingFragment) {
            analytics.trackScreen("premium")
            return
        }
        if (f is ReaderComposeFragment) {
            analytics.trackScreen("reader")
            return
        }
    }

    /**
     * Wraps the list type in a material_type parameter for the shared material_list screen.
     */
    private fun logMaterialList(materialType: String) {
        val map = mapOf<String, Any>("material_type" to materialType)
        analytics.trackScreen("material_list", map)
    }

}
