/*
 * Holds the complete argument set for ReaderScreenKt.ReaderContent, a publication, view state, a
 * group of callbacks, toolbar state, a saved Bundle and three ints, and replays that call when
 * invoked with a composer. Every variant value, 0 through 3 or any other, runs the same
 * statements, so variant does not change what is called or with which arguments.
 */
package app.reader;

import android.os.Bundle;
import reader.domain.model.Publication;

public final class ContentRenderer implements i10.e_2 {
    /**
     * Picks a switch branch in invoke; since all branches are identical, any int produces the same
     * call.
     */
    public final int variant;
    public final Publication book;
    public final ReaderEventMarker viewState;
    public final i10.a_2 onBack;
    public final i10.c_2 onSelect;
    public final i10.a_2 onDismiss;
    public final i10.a_2 onRetry;
    public final i10.a_2 onOpen;
    public final i10.a_2 onClose;
    public final ReaderStateHolder toolbarState;
    public final Bundle savedState;
    public final i10.c_2 onRemove;
    public final i10.e_2 header;
    public final i10.c_2 onChange;
    /**
     * flags and padding are each passed through j1.t_2.F before the call, flags with bit 0 forced
     * on, while extraFlags goes to ReaderContent unchanged as its last argument.
     */
    public final int flags;
    public final int padding;
    public final int extraFlags;

    /**
     * variant is the last parameter but stored first; every other parameter is copied into the
     * field of the same name.
     */
    public ContentRenderer(Publication book, ReaderEventMarker viewState, i10.a_2 onBack,
            i10.c_2 onSelect, i10.a_2 onDismiss, i10.a_2 onRetry,
            i10.a_2 onOpen, i10.a_2 onClose, ReaderStateHolder toolbarState,
            Bundle savedState, i10.c_2 onRemove, i10.e_2 header,
            i10.c_2 onChange, int flags, int padding, int extraFlags, int variant) {
        this.variant = variant;
        this.book = book;
        this.viewState = viewState;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.toolbarState = toolbarState;
        this.savedState = savedState;
        this.onRemove = onRemove;
        this.header = header;
        this.onChange = onChange;
        this.flags = flags;
        this.padding = padding;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The five branches differ only in local variable names; an edit to the ReaderContent call
        // has to be repeated in each of them, or variants would start behaving differently.
        switch (this.variant) {
            case 0:
                j1.p_2 composer = (j1.p_2) obj;
                ((Integer) obj2).intValue();
                // Forcing bit 0: flags 4 becomes 5 before j1.t_2.F, and flags 5 stays 5.
                int changed = j1.t_2.F(flags | 1);
                int changed1 = j1.t_2.F(padding);
                ReaderScreenKt.ReaderContent(book, viewState, onBack, onSelect, onDismiss, onRetry,
                        onOpen, onClose, toolbarState, savedState, onRemove, header, onChange,
                        composer, changed, changed1, extraFlags);
                break;
            case 1:
                j1.p_2 composer1 = (j1.p_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = j1.t_2.F(flags | 1);
                int changed3 = j1.t_2.F(padding);
                ReaderScreenKt.ReaderContent(book, viewState, onBack, onSelect, onDismiss, onRetry,
                        onOpen, onClose, toolbarState, savedState, onRemove, header, onChange,
                        composer1, changed2, changed3, extraFlags);
                break;
            case 2:
                j1.p_2 composer2 = (j1.p_2) obj;
                ((Integer) obj2).intValue();
                int changed4 = j1.t_2.F(flags | 1);
                int changed5 = j1.t_2.F(padding);
                ReaderScreenKt.ReaderContent(book, viewState, onBack, onSelect, onDismiss, onRetry,
                        onOpen, onClose, toolbarState, savedState, onRemove, header, onChange,
                        composer2, changed4, changed5, extraFlags);
                break;
            case 3:
                j1.p_2 composer3 = (j1.p_2) obj;
                ((Integer) obj2).intValue();
                int changed6 = j1.t_2.F(flags | 1);
                int changed7 = j1.t_2.F(padding);
                ReaderScreenKt.ReaderContent(book, viewState, onBack, onSelect, onDismiss, onRetry,
                        onOpen, onClose, toolbarState, savedState, onRemove, header, onChange,
                        composer3, changed6, changed7, extraFlags);
                break;
            default:
                j1.p_2 composer4 = (j1.p_2) obj;
                ((Integer) obj2).intValue();
                int changed8 = j1.t_2.F(flags | 1);
                int changed9 = j1.t_2.F(padding);
                ReaderScreenKt.ReaderContent(book, viewState, onBack, onSelect, onDismiss, onRetry,
                        onOpen, onClose, toolbarState, savedState, onRemove, header, onChange,
                        composer4, changed8, changed9, extraFlags);
                break;
        }
        // Returned whichever branch ran.
        return u00.l0_2.a;
    }
}
