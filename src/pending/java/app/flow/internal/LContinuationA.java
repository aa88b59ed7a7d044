/*
 * Keeps the state of a suspended runPipeline call on ImportPipeline, so its locals survive each
 * suspension. These locals are the document handle, acquisition job, builder, publication id,
 * duplicate decision, cover placeholder style and several untyped values.
 */
package app.flow.internal;

import app.imaging.TaggedBuilder;
import app.reader.document.ExternalDocumentHandle;
import importing.DuplicateDecision;
import importing.ImportAcquisitionJob;
import reader.domain.model.CoverPlaceholderStyle;
import reader.domain.model.PublicationId;

public final class LContinuationA extends a10.c_2 {
    public Object L$8;
    public Object L$9;
    public Object L$10;
    public Object L$11;
    public Object L$0;
    public int label;
    public ExternalDocumentHandle L$1;
    public ImportAcquisitionJob L$2;
    public TaggedBuilder L$3;
    public PublicationId L$4;
    public DuplicateDecision L$5;
    public Object L$6;
    public CoverPlaceholderStyle L$7;
    public final ImportPipeline this$0;

    public LContinuationA(ImportPipeline importPipeline, a10.c_2 continuation) {
        super(continuation);
        this.this$0 = importPipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // L$0 takes the resumed result before re-entry.
        this.L$0 = obj;
        // The sign bit on label flags this object as resuming, so runPipeline can pick up the
        // saved locals rather than use the four null arguments.
        this.label |= Integer.MIN_VALUE;
        int i = ImportPipeline.DEFAULT_FLAGS;
        return this.this$0.runPipeline(null, null, null, null, this);
    }
}
