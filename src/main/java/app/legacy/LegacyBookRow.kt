package app.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Legacy `books` row. */
@Serializable
@SerialName("com.aldario.ralvilin.reader.data.migration.LegacyBookRow")
data class LegacyBookRow(
    @SerialName("id")
    val id: Long,

    @SerialName("title")
    val title: String,

    @SerialName("description")
    val description: String?,

    @SerialName("formatId")
    val formatId: Long,

    @SerialName("languagesCsv")
    val languagesCsv: String,

    @SerialName("offset")
    val offset: Long,

    @SerialName("progressPercentage")
    val progressPercentage: Int,

    @SerialName("addedAtMs")
    val addedAtMs: Long,

    @SerialName("openedAtMs")
    val openedAtMs: Long,

    @SerialName("favorite")
    val favorite: Boolean,
)
