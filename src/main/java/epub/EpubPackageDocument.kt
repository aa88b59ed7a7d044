/*
 * Groups a package document's version, path, identifier, title, contributors, languages, manifest,
 * spine, table-of-contents and cover ids, and optional metadata; the trailing fields default to
 * null, an empty list or an EpubRenditionMetadata with every value null.
 */
package epub

import reader.domain.model.Contributor

data class EpubPackageDocument(
    val version: EpubVersion,
    val packagePath: String,
    val uniqueIdentifier: String,
    val title: String,
    val contributors: List<Contributor>,
    val languageTags: List<String>,
    val manifest: List<EpubManifestItem>,
    val spine: List<EpubSpineItem>,
    val tocItemId: String?,
    val coverImageId: String?,
    val subtitle: String? = null,
    val publisher: String? = null,
    val description: String? = null,
    val publishedAt: List<String> = emptyList(),
    val renditionMetadata: EpubRenditionMetadata = EpubRenditionMetadata()
)
