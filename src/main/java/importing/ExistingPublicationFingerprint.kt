/*
 * Links a publication and its active revision to the fingerprint recorded for that publication,
 * serializable under an explicit, fixed serial name.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import reader.domain.model.PublicationId

@Serializable
@SerialName("com.aldario.ralvilin.reader.domain.importing.ExistingPublicationFingerprint")
data class ExistingPublicationFingerprint(
    val publicationId: PublicationId,
    val activeRevisionId: PublicationRevisionId,
    val fingerprint: PublicationFingerprint,
)
