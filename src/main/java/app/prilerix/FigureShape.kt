package app.prilerix

/** The shapes of the figure search grid, one drawable each (PrileRixFragment.imageResFor). */
enum class FigureShape { CIRCLE, TRIANGLE, SQUARE, RHOMBUS, PENTAGON, HEXAGON }

/** The colours of the figure search grid, one colour resource each (PrileRixFragment.colorFor). */
enum class FigureColor { RED, YELLOW, GREEN, ORANGE, PURPLE, BLUE }
