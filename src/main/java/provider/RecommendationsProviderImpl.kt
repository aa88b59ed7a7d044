/*
 * Each collection of the cold flow opens the asset named by a string resource, parses it with Gson
 * into Recommendation objects and emits that single list, all on the IO dispatcher.
 */
package provider

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ralvilin.alexander.ralvilin.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import recommendations3.Recommendation
import java.io.InputStreamReader

/** Reads the recommendations from the asset the string resource names. */
class RecommendationsProviderImpl(private var context: Context?) : RecommendationsProvider {
    override fun getRecommendations(): Flow<List<Any>> = flow {
        // The context is checked when the flow is collected, so collecting after release throws
        // IllegalStateException.
        val ctx = context ?: throw IllegalStateException("Context already disposed")
        val inputStream = ctx.assets.open(ctx.getString(R.string.recommendations_json_file))
        emit(GsonBuilder().create().fromJson<List<Recommendation>>(InputStreamReader(inputStream, Charsets.UTF_8), object : TypeToken<List<Recommendation>>() {}.type))
    }.flowOn(Dispatchers.IO)

    fun release() {
        context = null
    }
}
