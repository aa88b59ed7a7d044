package app.callback

/** The words a word drill draws from. */
interface WordList {
    val words: List<String>
}
