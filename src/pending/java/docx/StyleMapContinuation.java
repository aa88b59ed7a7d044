/*
 * Suspension frame for DocxPublicationParser.emitBlocks that keeps two style definitions and an
 * int across suspensions. Resuming saves the result, sets the resume bit and re-enters emitBlocks
 * with this frame.
 */
package docx;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ew.StyleDefinition;

public final class StyleMapContinuation extends ContinuationImpl {
    public StyleDefinition styleA;
    public StyleDefinition styleB;
    public final DocxPublicationParser owner;
    public Object result;
    public int label;
    public int value;

    public StyleMapContinuation(DocxPublicationParser docxPublicationParser, ContinuationImpl continuation) {
        super(continuation);
        this.owner = docxPublicationParser;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitBlocks(null, null, null, null, this);
    }
}
