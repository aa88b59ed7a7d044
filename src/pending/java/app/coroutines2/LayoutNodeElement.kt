/*
 * Holds eight configuration values for an OpenReaderBlockNode. c() builds a new node from them,
 * and k() pushes them into an existing node through update. equals and hashCode cover all eight
 * values, so two elements with matching settings compare equal and share a hash.
 */
package app.coroutines2

import app.compat.HashUtils

internal class LayoutNodeElement(
    val owner: OpenReaderBlock,
    val side: Orientation,
    val insets: b0.a2_2?,
    val enabled: Boolean,
    val active: Boolean,
    val shape: Emitter?,
    val colors: f0.j_2?,
    val scope: ExecutionListener?
) : x2.b1_2<OpenReaderBlockNode>() {

    /**
     * Arguments follow the node constructor's order, which differs from this class's property
     * order.
     */
    override fun c() = OpenReaderBlockNode(owner, insets, shape, side, enabled, active, colors, scope)

    override fun k(s: OpenReaderBlockNode) =
        s.update(owner, side, insets, enabled, active, shape, colors, scope)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutNodeElement) return false
        if (owner != other.owner) return false
        // side is compared by reference, unlike the other fields.
        if (side !== other.side) return false
        if (insets != other.insets) return false
        if (enabled != other.enabled) return false
        if (active != other.active) return false
        if (shape != other.shape) return false
        if (colors != other.colors) return false
        if (scope != other.scope) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0 in the hash.
        var result = owner.hashCode() * 31
        result = (side.hashCode() + result) * 31
        result = HashUtils.combine(HashUtils.combine((result + (insets?.hashCode() ?: 0)) * 31, 31, enabled), 31, active)
        result = (result + (shape?.hashCode() ?: 0)) * 31
        result = (result + (colors?.hashCode() ?: 0)) * 31
        return result + (scope?.hashCode() ?: 0)
    }
}
