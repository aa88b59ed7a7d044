/*
 * Applies a fixed index, arity, to the argument according to kind. The branches forward to
 * helpers, set float values derived from arity, or compare the argument against it.
 */
package app.dispatch

import app.reader.BookText2
import app.reader.chapters.IndexedDocumentBlock
import callbacks.ConnectionQuery
import org.w3c.dom.Node
import semantics.SemanticsReceiver
import semantics.SemanticsUtils
import yads.ii3
import yads.qi3
import yads.v11

public class IndexedCallback(
    public val arity: Int,
    public val kind: Int,
) : ConnectionQuery
{
    public override operator fun invoke(
        a0: Any?,
    ): Any?
    {
        return when (kind)
        {
            0 -> qi3.a(arity, a0 as ii3)
            1 -> v11.a(arity, a0 as List<*>)
            // With arity 2 this sets 3.0, and kind 3 with the same arity sets 14.0.
            2 -> SemanticsUtils.setFloatValue(a0 as SemanticsReceiver, arity + 1.0f).let { Unit }
            3 -> SemanticsUtils.setFloatValue(a0 as SemanticsReceiver, 12f + arity).let { Unit }
            4 -> BookText2.sectionText(a0 as Node, (arity + 1))
            5 -> (a0 as IndexedDocumentBlock).ordinal > arity
            6 -> {
                a0 as Int
                // Always throws, naming arity as the missing index. The Int cast only checks the
                // argument's type.
                throw IndexOutOfBoundsException("Collection doesn't contain element at index " + arity.toString() + ".")
            }
            else -> (a0 as Int) >= arity
        }
    }
}
