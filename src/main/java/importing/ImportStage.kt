/*
 * The error classes shown default their stage to PARSING, and each constant is serialized by its
 * name.
 */
package importing

import kotlinx.serialization.Serializable

/** Step of an import at which something happened or failed. */
@Serializable
enum class ImportStage {
    ACQUIRING, DETECTING, SAFETY_CHECK, PARSING, NORMALIZING, DUPLICATE_CHECK, PREPARING, STAGED,
    COMMITTING, PUBLISHING, CACHE, READER, PREFERENCES, UNLOCK,
}
