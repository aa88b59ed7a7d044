package app.ixtador

/** The block-of-words preference store's type. */
interface WordPrefsHolder
