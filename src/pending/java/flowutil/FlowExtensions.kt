package flowutil

import kotlinx.serialization.SerializationStrategy
import k20.DefaultWrapper
import k20.Empty
import k20.PermissionLost

/**
 * Creates a [DefaultWrapper] pairing [Empty] with this strategy.
 */
fun <T> SerializationStrategy<T>.createDefaultWrapper() = DefaultWrapper(Empty, this)

/**
 * Returns this strategy if its descriptor is already nullable, otherwise wraps it in [PermissionLost].
 */
val <T : Any> SerializationStrategy<T>.asNullable: SerializationStrategy<T?>
    @Suppress("UNCHECKED_CAST")
    get() {
        // A nullable descriptor already admits null, so the same strategy is reused under the
        // nullable type without wrapping.
        if (descriptor.isNullable) return this as SerializationStrategy<T?>
        return PermissionLost(this)
    }
