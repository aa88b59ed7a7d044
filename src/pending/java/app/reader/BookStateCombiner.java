/*
 * Coroutine lambda with two behaviours chosen by kind. Kind 0 takes a list of publications and a
 * map of reading progress keyed by book id, and returns one UiEvent per publication in list order,
 * pairing each book with its progress after u5.b_2.e0. Kind 1 takes a throwable, rethrows
 * cancellation and otherwise tells the stored ReaderViewModel to handle a load error. In both
 * kinds invoke creates a fresh instance, stores the call's arguments in payload and extra, and
 * runs invokeSuspend on it straight away.
 */
package app.reader;

import books.UiEvent;
import reader.domain.model.Publication;
import reader.domain.model.ReadingProgress;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class BookStateCombiner extends a10.j_2 implements i10.f_2 {
    public Object payload;
    public final int kind;
    public Object extra;

    /**
     * Kind 0 constructor; payload and extra stay unset until invoke fills them on the fresh
     * instance.
     */
    public BookStateCombiner(int i, y00.d_2 continuation) {
        super(i, continuation);
        this.kind = 0;
    }

    /**
     * Kind 1 constructor with arity 3; the view model sits in extra and is copied into each fresh
     * instance that invoke builds.
     */
    public BookStateCombiner(ReaderViewModel readerViewModel, y00.d_2 continuation) {
        super(3, continuation);
        this.kind = 1;
        this.extra = readerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                Map map = (Map) obj2;
                y00.d_2 continuation = (y00.d_2) obj3;
                // Each call gets its own instance, so one call's list and map are never
                // overwritten by another call.
                BookStateCombiner combiner = new BookStateCombiner(3, continuation);
                combiner.payload = list;
                combiner.extra = map;
                return combiner.invokeSuspend(u00.l0_2.a);
            default:
                // In this kind the first argument is ignored and only the throwable is used.
                Throwable error = (Throwable) obj2;
                y00.d_2 continuation2 = (y00.d_2) obj3;
                BookStateCombiner combiner2 = new BookStateCombiner((ReaderViewModel) this.extra, continuation2);
                combiner2.payload = error;
                u00.l0_2 unit = u00.l0_2.a;
                // The result of invokeSuspend is discarded and the shared constant is returned
                // instead.
                combiner2.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) this.payload;
                Map map = (Map) this.extra;
                z00.a_2 coroutineSingletons = z00.a_2.COROUTINE_SUSPENDED;
                nd.a_2.G(obj);
                Iterable iterable = (Iterable) list;
                // Output keeps input order and length, e.g. three publications give three events.
                Collection arrayList = new ArrayList(v00.a0_2.p(iterable, 10));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Publication book = (Publication) next;
                    // A book with no entry in the map gets null from map.get, and that null is
                    // passed to u5.b_2.e0 as is.
                    arrayList.add(new UiEvent(book, u5.b_2.e0((ReadingProgress) map.get(book.id))));
                }
                return arrayList;
            default:
                Throwable th = (Throwable) this.payload;
                z00.a_2 coroutineSingletons2 = z00.a_2.COROUTINE_SUSPENDED;
                nd.a_2.G(obj);
                // Cancellation must propagate; other failures are reported to the view model.
                if (th instanceof CancellationException) {
                    throw (CancellationException) th;
                }
                ((ReaderViewModel) this.extra).handleLoadError();
                return u00.l0_2.a;
        }
    }
}
