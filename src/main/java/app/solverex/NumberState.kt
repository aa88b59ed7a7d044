package app.solverex

/** A remembered digit's look: as shown, blinking placeholder, answered right, answered wrong. */
enum class NumberState { DEFAULT, BLINK, TRUE_ANSWER, FALSE_ANSWER }
