package app.galravio

import android.content.Context
import app.pair.WordPair
import app.reader.screens.readAssetText
import com.google.gson.reflect.TypeToken
import com.ralvilin.alexander.ralvilin.R
import com.google.gson.GsonBuilder as JsonParserBuilder

/**
 * Both sources are read once, when the object is constructed, from the resources and assets of the
 * context passed in.
 */
class GalraVioSource(
    localizedContext: Context
) : GalraVioProvider {

    private val pairItems = localizedContext.resources.getStringArray(R.array.pairs_of_words_items)
    private val uniqueItemsJson = localizedContext.readAssetText(R.string.pairs_of_words_unique_items_json_file)

    /**
     * Each array entry becomes a pair with the same string on both sides, and distinct then keeps
     * only the first of any equal pairs.
     */
    override fun loadPairs(): List<WordPair> {
        return pairItems
            .map { WordPair(it, it) }
            .distinct()
    }

    /**
     * A new parser is built and the JSON is parsed on every call, so the result is not cached.
     */
    override fun parseUniqueItems(): List<WordPair> {
        val jsonParser = JsonParserBuilder().create()
        // The anonymous TypeToken subclass keeps the List<WordPair> type argument at runtime, so
        // Gson builds WordPair elements rather than generic maps.
        val type = object : TypeToken<List<WordPair>>() {}.type
        @Suppress("UNCHECKED_CAST")
        return jsonParser.fromJson(uniqueItemsJson, TypeToken.get(type)) as List<WordPair>
    }
}
