package oi

import reader.domain.model.ResourceId
import java.security.MessageDigest

/** File naming of extracted publication resources (a grab-bag under this name in the tree). */
object ProgressIndicatorHost {
    /** A file name safe for any resource id: the SHA-256 of the id. */
    fun resourceFileName(resourceId: ResourceId): String =
        MessageDigest.getInstance("SHA-256").digest(resourceId.value.toByteArray()).joinToString("") { "%02x".format(it) }
}
