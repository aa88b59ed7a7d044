/*
 * Opens the three materials screens through the fragment navigator, each under its own tag; its
 * lifecycle methods do nothing.
 */
package app.exercise.nav

import app.analytics.BrivarixFragment
import app.engagement.RulesOfSuccessFragment
import app.navigation.FragmentNavigator
import recommendations2.RecommendationsFragment

/**
 * The materials tab's router: opens the motivators, the rules of success and the recommendations.
 * Its screens are plain back-stack entries, so the root's lifecycle calls ask nothing more of it.
 */
class MaterialsCoordinator(val navigator: FragmentNavigator) : SessionStarter {
    override fun start() {}

    override fun stop() {}

    override fun onComplete() {}

    /**
     * Called from the materials view model's open actions, which resolve this coordinator from
     * Koin at tap time.
     */
    fun openBrivarix() = navigator.showFragment(BrivarixFragment(), "brivarix")

    fun openRulesOfSuccess() = navigator.showFragment(RulesOfSuccessFragment(), "rules_of_success")

    fun openRecommendations() = navigator.showFragment(RecommendationsFragment(), "recommendations")
}
