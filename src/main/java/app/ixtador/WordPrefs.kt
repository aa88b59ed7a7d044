package app.ixtador

import android.content.Context

class WordPrefs(context: Context) : WordPrefsHolder {
    /**
     * Kept in its own private "block_of_words" file, apart from other exercises' settings.
     */
    val prefs = context.getSharedPreferences("block_of_words", Context.MODE_PRIVATE)

    /** Words a minute last played with; 100 before the first run. */
    fun getSpeed(): Int = prefs.getInt("speed", 100)

    /** Words in a block last played with; 1 before the first run. */
    fun getWordCount(): Int = prefs.getInt("word_count", 1)
}
