/*
 * Frame for parse's coroutine state machine. When a suspended step completes, invokeSuspend saves
 * its result, marks the label as resumed and calls parse again with null arguments and this frame.
 * Across suspensions, the request, archive, reader, emitter, builder, resource id and four text
 * fields hold the values parse needs in order to continue.
 */
package docx;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.reader.document.Archive;
import app.reader.document.ByteReader;
import app.reader.document.ChunkEmitter;
import app.reader.document.ParseRequest;
import app.reader.document.ParsedPublication;

import reader.domain.model.ResourceId;

import w00.b_2;

/** Continuation of {@link DocxPublicationParser#parse}; the fields hold state kept across suspensions. */
public final class DocumentContinuation extends ContinuationImpl {
    public String thirdText;
    public String fourthText;
    public b_2 builder;
    public ResourceId resourceId;
    public ChunkEmitter chunkEmitter;
    public Object result;
    public int label;
    public ByteReader byteReader;
    public Archive archive;
    public ParseRequest parseRequest;
    public ParsedPublication parsedPublication;
    public Object pending;
    public String firstText;
    public String secondText;
    /**
     * owner is fixed at construction, so every resumption re-enters the same parser instance.
     */
    public final DocxPublicationParser owner;

    public DocumentContinuation(DocxPublicationParser docxPublicationParser, ContinuationImpl continuation) {
        super(continuation);
        this.owner = docxPublicationParser;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks this call as a resumption, and the lower bits still hold the step
        // that parse reached.
        this.label |= Integer.MIN_VALUE;
        return this.owner.parse(null, null, null, this);
    }
}
