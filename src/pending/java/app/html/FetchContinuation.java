/*
 * Suspension state for HtmlPublicationParser.parse. Its fields keep the locals of that suspending
 * call across suspension points, and label records where to resume.
 */
package app.html;

import app.reader.document.ByteReader;
import app.reader.document.ChunkEmitter;
import app.reader.document.ParseRequest;

import coroutines.Continuation2;

import fetch.FetchTarget;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import reader.domain.model.ResourceId;

public final class FetchContinuation extends Continuation2
{
    public Iterator iterator;
    public ResourceId resourceId;
    public List resources;
    public FetchTarget target;
    public int index;
    public int size;
    public int cursor;
    public int step;
    public Object result;
    public int label;
    public ChunkEmitter emitter;
    public ByteReader reader;
    public ParseRequest request;
    public Serializable pending;
    public ParsedSection section;
    public List sections;
    public List chunks;
    public final HtmlPublicationParser parser;
    
    public FetchContinuation(final HtmlPublicationParser parser, final Continuation2 continuation) {
        super(continuation);
        this.parser = parser;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label tells parse this is a resume rather than a first call. The
        // null arguments are then unused, and parse reads its state from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.parser.parse(null, null, null, this);
    }
}
