package app.course

/** The activity told when the home tab is shown (ReportHomeScreenRunnable): the start recommendation is picked then. */
interface DebugRecommendationsHost {
    fun onHomeScreenResumed(fragment: HomeFragment)
}
