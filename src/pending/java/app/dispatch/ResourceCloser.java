/*
 * Defers a call to bv5.a until close, holding the two lists, the handler and the callback that
 * call needs. close does no work of its own, so bv5.a decides what closing means.
 */
package app.dispatch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import yads.bv5;
import yads.pw0;

/**
 * Closeable that hands its captured lists, handler and callback to bv5.a.
 */
public final class ResourceCloser implements pw0 {

    public final List list;
    public final ArrayList items;
    public final bv5 handler;
    public final i10.c_2 callback;

    /**
     * The references are stored as given, so later changes to either list are visible when close
     * runs.
     */
    public ResourceCloser(ArrayList list, ArrayList items, bv5 handler, i10.c_2 callback) {
        this.list = list;
        this.items = items;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void close() throws IOException {
        bv5.a(list, items, handler, callback);
    }
}
