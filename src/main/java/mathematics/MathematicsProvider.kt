/*
 * Loads every Expression once, at construction, by reading the asset named by a string resource
 * and parsing it with Gson as a JSON array. The result is exposed as a read-only list.
 */
package mathematics

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.ralvilin.alexander.ralvilin.R

import app.reader.screens.readAssetText
import app.quiz.Expression
import com.google.gson.GsonBuilder as JsonParserBuilder

internal class MathematicsProvider(
    context: Context,
) : ExpressionsProvider {

    override val items: List<Expression>

    init {
        val string = context.readAssetText(R.string.mathematics_json_file)
        val gson = JsonParserBuilder().create()
        val type = object : TypeToken<List<Expression>>() {}.type
        @Suppress("UNCHECKED_CAST")
        val parsed = gson.fromJson(string, TypeToken.get(type)) as List<Expression>
        // toList copies the parsed result into a new list, so items never shares the list that
        // Gson returned.
        items = parsed.toList()
    }
}
