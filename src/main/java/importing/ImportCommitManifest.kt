package importing

import kotlinx.serialization.Serializable
import reader.domain.model.PublicationId

/**
 * Identity of the prepared import files. The key, both SHA-256 hashes and the document version
 * are validated on construction.
 */
@Serializable
public data class ImportCommitManifest(
    public val key: String,
    public val manifestSha256: String,
    public val contentSha256: String,
    public val stagingKey: ImportStagingKey,
    public val publicationId: PublicationId,
    public val documentVersion: String
) {
    /**
     * Invalid values throw IllegalArgumentException, which transition turns into
     * "invalid_transition_payload"; stagingKey, publicationId and the hashes are not
     * cross-checked.
     */
    init {
        require(key.isNotBlank()) { "Manifest key must not be blank" };
        Sha256Check.validate("manifestSha256", manifestSha256); Sha256Check.validate(
        "contentSha256",
        contentSha256
    ); require(
        documentVersion.isNotBlank()
    ) { "Manifest documentVersion must not be blank" }
    }

}
