package mt

/** What a chart's values are: words per minute (whole numbers), an accuracy percentage, or a time. */
enum class AxisType { WPM, ACCURACY, TIME }
