/*
 * Suspension state for HtmlPublicationParser.resolveReadingOrder, whose fields keep that call's
 * archive, entry map, queue, visited set and ordered list across suspension points.
 */
package app.html;

import app.reader.document.Archive;
import app.reader.document.SafeArchiveEntry;

import collections.DequeList;

import coroutines.Continuation2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SessionContinuation extends Continuation2
{
    public SafeArchiveEntry currentEntry;
    public int index;
    public Object result;
    public int label;
    public List items;
    public Archive archive;
    public Map entryMap;
    public SafeArchiveEntry rootEntry;
    public List ordered;
    public Set visited;
    public DequeList queue;
    public final HtmlPublicationParser parser;
    
    public SessionContinuation(final HtmlPublicationParser parser, final Continuation2 continuation) {
        super(continuation);
        this.parser = parser;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flags a resume in the sign bit of label, then re-enters resolveReadingOrder with null
        // arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        final byte[] markerBytes = HtmlPublicationParser.MARKER_BYTES;
        return this.parser.resolveReadingOrder(null, null, null, this);
    }
}
