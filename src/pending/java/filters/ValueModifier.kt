/*
 * Node element carrying a Value and compared by that value. create builds a ValueNode from it.
 * update writes the value into an existing node and invalidates the node's owner with it.
 */
package filters

import app.data.query.Value
import nodes.NodeElement
import nodes.NodeScopes

internal class ValueModifier(val value: Value) : NodeElement() {
    override fun create(): WorkProcessor = ValueNode(value)

    override fun equals(other: kotlin.Any?): kotlin.Boolean =
        other is ValueModifier && other.value == value

    override fun hashCode(): kotlin.Int = value.hashCode()

    override fun update(node: WorkProcessor) {
        // Expects a node made by create; any other type throws ClassCastException.
        val valueNode = node as ValueNode
        valueNode.value = value
        NodeScopes.ownerOf(valueNode).invalidate(value)
    }
}
