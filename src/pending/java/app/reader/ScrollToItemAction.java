/*
 * Takes a page index, looks up that PageWindow in the list and asks the view model to seek to its
 * start offset, with true as the second argument. Both mode branches run the same steps, so mode
 * has no effect on the result.
 */
package app.reader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollToItemAction implements Function1 {
    public final int mode;
    public final ReaderViewModel adapter;
    public final List items;

    public ScrollToItemAction(ReaderViewModel readerViewModel, List list, int mode) {
        this.mode = mode;
        this.adapter = readerViewModel;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                int index = ((Integer) obj).intValue();
                // An index outside the list throws IndexOutOfBoundsException, and a non-Integer
                // argument throws ClassCastException.
                PageWindow pageWindow = (PageWindow) this.items.get(index);
                this.adapter.seekTo(pageWindow.startOffset, true);
                return Unit.INSTANCE;
            default:
                int position = ((Integer) obj).intValue();
                PageWindow pageWindow2 = (PageWindow) this.items.get(position);
                this.adapter.seekTo(pageWindow2.startOffset, true);
                return Unit.INSTANCE;
        }
    }
}
