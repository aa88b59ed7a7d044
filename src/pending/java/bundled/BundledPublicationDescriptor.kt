/*
 * Identifies one bundled publication by id, locale and version, rejecting at construction any
 * locale outside the loader's supported set and any blank version.
 */
package bundled

import reader.domain.model.PublicationId

data class BundledPublicationDescriptor(
    val publicationId: PublicationId,
    val locale: String,
    val version: String,
) {
    init {
        require(locale in BundledBookLoader.SUPPORTED_LOCALES) {
            "Unsupported bundled publication locale"
        }
        require(version.isNotBlank()) { "Bundled publication version must not be blank" }
    }
}
