package app.ixtador

import android.content.Context

internal class WordPrefs(context: Context) : WordPrefsHolder {
    /**
     * Kept in its own private "block_of_words" file, apart from other exercises' settings.
     */
    private val prefs = context.getSharedPreferences("block_of_words", Context.MODE_PRIVATE)
}
