/*
 * Describes one publication's catalog details as a serializable value. Only title and format are
 * required, and the rest default to empty lists or null. Construction throws
 * IllegalArgumentException when the title, a present subtitle, publisher or source identifier, or
 * any language tag, genre or keyword is blank.
 */
package reader.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aldario.ralvilin.reader.domain.model.PublicationMetadata")
public data class PublicationMetadata(
    val title: String,
    val format: PublicationFormat,
    val contributors: List<Contributor> = emptyList(),
    val subtitle: String? = null,
    val languageTags: List<String> = emptyList(),
    val description: String? = null,
    val publisher: String? = null,
    val sourceIdentifier: String? = null,
    val coverResourceId: ResourceId? = null,
    val genres: List<String> = emptyList(),
    val keywords: List<String> = emptyList(),
    val publicationDate: PublicationDate? = null,
    val series: PublicationSeries? = null,
    val document: PublicationDocumentMetadata? = null,
    val publishing: PublicationPublishMetadata? = null,
    val coverPlaceholderStyle: CoverPlaceholderStyle? = null,
) {
    init {
        require(title.isNotBlank()) { "Publication title must not be blank" }
        // A null subtitle makes the expression null, and null != false passes; "  " gives false
        // and fails.
        require(subtitle?.isNotBlank() != false) { "Publication subtitle must not be blank" }
        // Entries are plain strings, so LanguageTag's check is repeated here; an empty list
        // passes.
        require(languageTags.all { it.isNotBlank() }) { "Publication language tags must not be blank" }
        require(publisher?.isNotBlank() != false) { "Publication publisher must not be blank" }
        require(sourceIdentifier?.isNotBlank() != false) { "Publication sourceIdentifier must not be blank" }
        require(genres.all { it.isNotBlank() }) { "Publication genres must not be blank" }
        require(keywords.all { it.isNotBlank() }) { "Publication keywords must not be blank" }
    }
}
