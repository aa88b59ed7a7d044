/*
 * Opens each assessment screen in two steps: it pushes the screen's name on the exercise
 * coordinator, then shows the fragment through the navigator with that same name as its tag.
 * Keeping the two names equal ties the history entry to the fragment on screen.
 */
package routing

import app.assessment3.ReadingAssessmentFragment
import app.exercise.nav.ExercisePresenter
import app.navigation.FragmentNavigator
import assessment.AssessmentExerciseFragment

/** Shows each screen under its name in the exercise coordinator's history, whose back handling knows them. */
class ReadingAssessmentRouterImpl(val navigator: FragmentNavigator, private val coordinator: ExercisePresenter) : ReadingAssessmentRouter {

    /**
     * Both show calls pass through here before showing anything, so no screen appears without its
     * history entry.
     */
    fun trackScreen(name: String) = coordinator.push(name)

    override fun showReadingAssessmentCentre() {
        trackScreen("reading_assessment_centre")
        navigator.showFragment(ReadingAssessmentFragment(), "reading_assessment_centre")
    }

    override fun showReadingAssessmentExercise() {
        trackScreen("reading_assessment_exercise")
        navigator.showFragment(AssessmentExerciseFragment(), "reading_assessment_exercise")
    }

    /**
     * The paywall is left entirely to the coordinator; nothing is pushed or shown here.
     */
    override fun onPremiumPressed() = coordinator.openPremium()
}
