/*
 * Groups one publication with its language, contributor, source and link rows; each child list
 * defaults to empty.
 */
package app.data

internal data class PublicationGraph(
    val publication: PublicationEntity,

    val languages: List<PublicationLanguageEntity> = emptyList(),

    val contributors: List<ContributorEntity> = emptyList(),

    val sources: List<PublicationSourceEntity> = emptyList(),

    val links: List<PublicationLinkEntity> = emptyList(),
)
