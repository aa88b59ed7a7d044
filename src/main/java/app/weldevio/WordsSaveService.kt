/*
 * Stores the drill's word count in the private remember_words preferences and gives 2 when none is
 * saved. After release, get and save throw, as they do when the context was null.
 */
package app.weldevio

import android.content.Context
import android.content.SharedPreferences

/** The remember-words drill's stored word count, kept from one run to the next. */
interface WordsSaveService {
    fun getWordsCount(): Int
    fun saveWordsCount(count: Int)
    fun release()
}

internal class WordsPreferences(context: Context?) : WordsSaveService {

    private var prefs: SharedPreferences? =
        context?.getSharedPreferences("remember_words", Context.MODE_PRIVATE)

    override fun release() {
        prefs = null
    }

    override fun getWordsCount(): Int = prefs!!.getInt("words_count", 2)

    override fun saveWordsCount(count: Int) {
        prefs!!.edit().putInt("words_count", count).apply()
    }
}
