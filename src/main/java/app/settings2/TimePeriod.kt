package app.settings2

/** The statistics period a user picks on a period tab. */
enum class TimePeriod { WEEK, MONTH, YEAR }
