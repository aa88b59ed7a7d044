/*
 * Continuation that keeps the local state of BundledBookImporter.importBundledBook across
 * suspension points. The public fields are slots for the reader, document, page list, iterator,
 * indexes and text that the method works with. invokeSuspend stores the resumed value, marks
 * suspendFlags and calls importBundledBook again with a null first argument and this object, so
 * the saved fields travel back in with the call.
 */
package app.reader;

import app.manifest.PersistedPublicationDocument;
import app.data.PublicationEntity;
import bundled.BundledPublicationDescriptor;
import srt.ParsedSrtPublication;

import java.util.Iterator;
import java.util.List;

public final class PagingContinuation extends a10.c_2 {
    public PagingContinuation(BundledBookImporter importer, a10.c_2 continuation) {
        super(continuation);
        this.owner = importer;
    }

    public final BundledBookImporter owner;
    public BundledPublicationDescriptor reader;
    public PersistedPublicationDocument prefs;
    public PublicationEntity document;
    public int chapterIndex;
    public List pages;
    public ParsedSrtPublication cursor;
    public int lineIndex;
    public Iterator iterator;
    public int pageIndex;
    public String title;
    public Object pending;
    public String text;
    public Object result;
    public Object lastValue;
    public int suspendFlags;

    @Override public final Object invokeSuspend(Object r) {
        this.lastValue = r;
        // Integer.MIN_VALUE sets only the top bit, leaving the lower bits of suspendFlags as they
        // were.
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.importBundledBook(null, this);
    }
}
