/*
 * Suspension state for AppComponent.process. It stores the resume result and re-enters process
 * with a null argument and itself, keeping reader and pending across suspension.
 */
package app.html;

import app.reader.document.ByteReader;

import kotlin.coroutines.Continuation;

import coroutines.Continuation2;

import java.io.Serializable;

public final class ResumeContinuation extends Continuation2
{
    public ByteReader reader;
    public Serializable pending;
    public Object result;
    public int label;
    
    public ResumeContinuation(final Continuation continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks this call to process as a resume.
        this.label |= Integer.MIN_VALUE;
        return AppComponent.process(null, this);
    }
}
