/*
 * Reads a JSON asset whose file name comes from a string resource and parses it with Gson into a
 * list of Motivator. The loader holds a nullable Context. After clear sets it to null, any later
 * loadBrivarix call throws IllegalStateException, so loading must happen before clear.
 */
package brivarix

import android.content.Context
import com.ralvilin.alexander.ralvilin.R
import com.google.gson.GsonBuilder as JsonParserBuilder
import com.google.gson.reflect.TypeToken
import ku.Motivator
import java.io.InputStreamReader

class BrivarixJsonLoader(
    private var context: Context?
) : BrivarixSource {

    override fun loadBrivarix(): Any? {
        val ctx = context
            ?: throw IllegalStateException("Context already disposed")

        val assetFileName = ctx.getString(R.string.brivarix_json_file)

        val inputStream = ctx.assets.open(assetFileName)
        return JsonParserBuilder()
            .create()
            .fromJson<List<Motivator>>(
                InputStreamReader(inputStream, Charsets.UTF_8),
                object : TypeToken<List<Motivator>>() {}.type
            )
    }

    fun clear() {
        context = null
    }
}
