/*
 * Holds a ParseState slot, the resumed value and a label, then re-enters
 * DocumentParser.parseDocument with six nulls and this object when invokeSuspend runs.
 */
package app.reader;

public final class ConvertingFlowOwner extends a10.c_2 {
    public ParseState parseState;
    public Object result;
    public int label;
    public final DocumentParser owner;

    public ConvertingFlowOwner(DocumentParser documentParser, a10.c_2 $completion) {
        super($completion);
        this.owner = documentParser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.parseDocument(null, null, null, null, null, null, this);
    }
}
