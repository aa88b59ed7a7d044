package marker

/** How a chart value is shown in the axis labels and the marker. */
enum class DisplayType { INTEGER, PERCENTAGE, TIME }
