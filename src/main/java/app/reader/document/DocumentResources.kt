package app.reader.document

import java.io.File
import oi.ProgressIndicatorHost
import reader.domain.model.PublicationId
import reader.domain.model.ResourceId

/** A committed book's extracted resources (covers, images), where the import publishes them: resources/<publication id>/ under [root]. */
class DocumentResources(private val root: File) {
    /** The stored bytes of [resourceId], or null when the book has no such file. */
    fun read(publicationId: PublicationId, resourceId: ResourceId): ByteArray? =
        File(root, "resources/${publicationId.value}/${ProgressIndicatorHost.resourceFileName(resourceId)}").takeIf { it.isFile }?.readBytes()
}
