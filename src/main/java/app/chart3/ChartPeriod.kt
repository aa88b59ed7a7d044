package app.chart3

/** The span one statistics chart covers: a week (from Monday or Sunday), a month or a year. */
enum class ChartPeriod { WEEK_FROM_MONDAY, WEEK_FROM_SUNDAY, MONTH, YEAR }
