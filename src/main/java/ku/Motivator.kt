/*
 * Holds a quote text and an optional author, read and written by Gson under the names "text" and
 * "author".
 */
package ku

import com.google.gson.annotations.SerializedName as NameAlias

data class Motivator(
    @field:NameAlias("text") val text: String,
    @field:NameAlias("author") val author: String? = null,
)
