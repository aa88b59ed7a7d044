/*
 * Holds the arguments for a later suspending call to service.loadResource; invoke passes
 * "epub_nav" as the last argument only when variant is 0.
 */
package epub

import app.ui3.MultiTypeWrapper

class LoadResourceContinuation (
    val service: TocParser,
    val resource: CanonicalEpubResource,
    val source: MultiTypeWrapper,
    val variant: Int
) {
    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> service.loadResource(resource, source, "epub_nav")
            else -> service.loadResource(resource, source, "")
        }
    }
}
