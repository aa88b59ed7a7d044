package srt

import reader.domain.model.ResourceId

/** One parsed chapter of an SRT navigation tree: its node id, title, resource and sub-chapters. */
data class ChapterResult(
    val id: String,
    val title: String?,
    val resource: ResourceId,
    val children: List<ChapterResult>,
)
