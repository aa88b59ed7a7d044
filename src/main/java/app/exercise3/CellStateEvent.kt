package app.exercise3

/** A grid cell's change: the cell at [index] became selected (or not). */
data class CellStateEvent(val index: Int, val selected: Boolean)
