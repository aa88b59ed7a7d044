package app.reader

/** How much of the screen a reader sheet takes: all of it, or its content's height. */
enum class SheetMode { FULLSCREEN, CONTENT }
