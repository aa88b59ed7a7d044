/*
 * Holds the locals of OdtPublicationParser.parse across suspension points, such as the session,
 * archive, metadata and parsed publication, between resumes. invokeSuspend stores the resumed
 * value, sets the sign bit of labelIndex and calls parse again with null arguments, so the call
 * runs on this object's saved fields.
 */
package app.coroutines3;

import java.util.List;

import app.reader.document.Archive;
import app.reader.document.ByteReader;
import app.reader.document.ChunkEmitter;
import app.reader.document.ParseRequest;
import app.reader.document.ParsedPublication;
import app.reader.session.ReaderSession;

import reader.domain.model.ResourceId;

public final class ThirdStepContinuation extends a10.ContinuationImpl {
    public List items;
    public ResourceId request;
    public ReaderSession session;
    public ParsedPublication response;
    public Object result;
    public final OdtPublicationParser repository;
    public int labelIndex;
    public ParseRequest source;
    public ByteReader parser;
    public ChunkEmitter store;
    public Archive cursor;
    public Object cached;
    public String name;
    public OdtMetadata config;

    public ThirdStepContinuation(OdtPublicationParser p, a10.ContinuationImpl completion) {
        super(completion);
        this.repository = p;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // OR-ing Integer.MIN_VALUE keeps the low bits of labelIndex unchanged.
        this.labelIndex |= Integer.MIN_VALUE;
        return repository.parse(null, null, null, this);
    }
}
