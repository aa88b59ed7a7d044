package ui.size

import app.util4.Options

/**
 * A fixed [Size2] provider.
 *
 * @property size will be returned for all [measure] calls.
 */
class FixedSizeProvider(private val size: Size2) : SizeProvider {

    override fun measure(options: Options): Size2 {
        // Options are ignored; every call returns the same size instance.
        return size
    }

    /**
     * Equality delegates to Size2, so providers with equal sizes are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is FixedSizeProvider && size == other.size)
    }

    override fun hashCode(): Int = size.hashCode()
}
