/*
 * Loads the rules of success from a JSON asset whose file name comes from a string resource, and
 * parses it with Gson as a list of RuleOfSuccess.
 */
package rulesofsuccess

import android.content.Context
import app.rule.RuleOfSuccess
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ralvilin.alexander.ralvilin.R
import java.io.InputStreamReader

/** Reads the rules of success from the asset the string resource names. */
class RulesOfSuccessJsonLoader(private var context: Context?) : RulesOfSuccessSource {

    override fun loadRules(): Any? {
        // After clear() the context is gone, and every later load throws IllegalStateException.
        val ctx = context ?: throw IllegalStateException("Context already disposed")
        val inputStream = ctx.assets.open(ctx.getString(R.string.rules_of_success_json_file))
        // The parsed list is returned as Any?, so callers cast it back to a list of RuleOfSuccess.
        return GsonBuilder().create()
            .fromJson<List<RuleOfSuccess>>(InputStreamReader(inputStream, Charsets.UTF_8), object : TypeToken<List<RuleOfSuccess>>() {}.type)
    }

    fun clear() {
        context = null
    }
}
