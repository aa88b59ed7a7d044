/*
 * Holds one rule text, read by Gson from the JSON key text.
 */
package app.rule

import com.google.gson.annotations.SerializedName as NameAlias

data class RuleOfSuccess(@NameAlias("text") val text: String)
