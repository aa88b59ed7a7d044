package app.reader

/** An import dialog's answer, dispatched to the library's import. */
interface DispatchFunction
