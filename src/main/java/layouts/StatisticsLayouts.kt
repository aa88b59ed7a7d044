package layouts

import exercise.Exercise

/**
 * The config block of an exercise's result screen (statistics_config_*_layout). Those layouts and
 * their bindings are pending, and StatisticsViewModel.resultDetail posts nothing until they come in.
 */
val Exercise.statisticsConfigLayout: Int
    get() = throw UnsupportedOperationException("statistics_config layout of $this is pending")
