package wm

/** A circle of the concentration drill: shown as a target (READY) or not (SETUP), then hidden among the others (DESELECTED) until tapped (SELECTED). */
enum class CircleState { READY, SETUP, SELECTED, DESELECTED }
