/*
 * Carries seven click settings so a DragSelectionNode can be built from them and later refreshed
 * in place, and gives the element value equality over the same settings.
 */
package app.compose

import app.compose.node.NodeBase
import androidx.compose.ui.semantics.Role
import interaction.ScreenState

/**
 * Each constructor value is passed to the node in the same order by both create and update. Adding
 * a setting therefore means touching both calls, equals and hashCode.
 */
private class ClickableElement(
    private val interactionSource: ScreenState?,
    private val indication: PermissionLost?,
    private val enabled: Boolean,
    val focusable: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val onClick: () -> Unit,
) : NodeBase<DragSelectionNode>() {
    override fun create(): DragSelectionNode =
        DragSelectionNode(
            interactionSource,
            indication,
            enabled,
            focusable,
            onClickLabel,
            role,
            onClick,
        )

    override fun update(node: DragSelectionNode) {
        node.updateNode(
            interactionSource,
            indication,
            enabled,
            focusable,
            onClickLabel,
            role,
            onClick,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // Equality requires the same runtime class before any field is compared.
        if (javaClass != other.javaClass) return false
        other as ClickableElement
        if (interactionSource != other.interactionSource) return false
        if (indication != other.indication) return false
        if (enabled != other.enabled) return false
        if (focusable != other.focusable) return false
        if (onClickLabel != other.onClickLabel) return false
        if (role != other.role) return false
        // The click lambda is compared by identity, so a new but identical lambda makes two
        // elements unequal.
        return onClick === other.onClick
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 and each step multiplies by 31. Elements that are equal share the
        // same seven field values and the same onClick object, so they hash alike.
        var result = interactionSource?.hashCode() ?: 0
        result = 31 * result + (indication?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + focusable.hashCode()
        result = 31 * result + (onClickLabel?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }
}
