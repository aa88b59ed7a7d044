/*
 * Pairs two words read by Gson; isDifferent compares them by case-sensitive content equality.
 */
package app.pair

import com.google.gson.annotations.SerializedName as NameAlias

class WordPair(
    @NameAlias("firstWord") val firstWord: String,
    @NameAlias("secondWord") val secondWord: String
) {

    val isDifferent: Boolean
        get() = firstWord != secondWord
}
