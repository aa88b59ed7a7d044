/*
 * Holds the suspended state of SrtParser.readText, including the text being read and the label.
 * Resuming stores the result, sets the sign bit of label and re-enters readText with this
 * continuation and null for the other arguments.
 */
package srt;

import com.aldario.ralvilin.reader.ports.PublicationParseException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadTextContinuation extends ContinuationImpl {
    public String text;
    public Object result;
    public int label;
    public final SrtParser parser;

    public ReadTextContinuation(SrtParser parser, ContinuationImpl continuation) {
        super(continuation);
        this.parser = parser;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // Reading the static field makes sure SrtParser is initialized.
        int initMarker = SrtParser.initMarker;
        return this.parser.readText(null, null, null, this);
    }
}
