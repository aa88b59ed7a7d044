package reader.domain.model

import kotlinx.serialization.Serializable

/** What a contributor did for a publication. */
@Serializable
enum class ContributorRole { AUTHOR, TRANSLATOR, EDITOR, ILLUSTRATOR, OTHER }
