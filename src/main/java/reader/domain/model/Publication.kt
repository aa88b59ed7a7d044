/*
 * Models a publication and rejects any instance at construction if its resource IDs repeat, its
 * document version is blank or whitespace, or its table of contents has duplicate IDs or entries
 * that point outside this publication's resources. The companion holds list serializers, created
 * on first use and indexed by field position.
 */
package reader.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
public data class Publication(
	val id: PublicationId,
	val metadata: PublicationMetadata,
	val resourceIds: List<ResourceId>,
	val documentVersion: String,
	val tableOfContents: List<TocItem> = emptyList()
) {

	init {
		require(resourceIds.distinct().size == resourceIds.size) {
			"Publication resource IDs must be unique"
		}
		require(!documentVersion.isBlank()) {
			"documentVersion must not be blank"
		}

		// Runs before the flattened check so that a duplicate among root items fails with its own
		// message.
		require(tableOfContents.map(TocItem::id).distinct().size == tableOfContents.size) {
			"Root TOC item IDs must be unique"
		}

		val flattenedToc = tableOfContents.flatten()
		require(flattenedToc.map(TocItem::id).distinct().size == flattenedToc.size) {
			"TOC item IDs must be unique within a publication"
		}
		for (item in flattenedToc) {
			// Applies to entries at any depth. The `in` lookup scans resourceIds once for each
			// entry.
			require(item.locator.publicationId == id && item.locator.resourceId in resourceIds) {
				"Every TOC target must belong to the publication reading order"
			}
		}
	}

	public companion object {
		/** Serializers of the list fields, created on first use. */
		@JvmField
		public val typeSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
			null,
			null,
			lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ResourceId.serializer()) },
			null,
			lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TocItem.serializer()) }
		)
	}
}

/**
 * Walks depth-first in pre-order, so each item comes before its descendants.
 */
private fun List<TocItem>.flatten(): List<TocItem> = flatMap { listOf(it) + it.children.flatten() }
