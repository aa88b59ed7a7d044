package srt

import kotlinx.serialization.Serializable

/** One entry of an SRT navigation.json: a chapter's id, title, content file and sub-chapters. */
@Serializable
data class SrtChapterEntryConfig(
    val id: String,
    val title: String? = null,
    val contentPath: String? = null,
    val children: List<SrtChapterEntryConfig>? = null,
)
