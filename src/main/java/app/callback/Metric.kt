package app.callback

/** What an exercise's result is measured by (see metricsOf / primaryMetricOf). */
enum class Metric { SCORE, TIME, TIME_INVERTED, ACCURACY, SPEED }
