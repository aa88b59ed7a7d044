/*
 * Gson-mapped recommendation with required title, description and link and an optional icon link.
 */
package recommendations3

import com.google.gson.annotations.SerializedName as NameAlias

public data class Recommendation(
    @NameAlias("title")
    public val title: String,
    @NameAlias("description")
    public val description: String,
    @NameAlias("link")
    public val link: String,
    @NameAlias("iconLink")
    public val iconLink: String?,
)
