/*
 * Undoes a lifecycle registration in a(): removes the observer from the owner's lifecycle, clears
 * the holder's current callback, and empties and deactivates the selection state.
 */
package app.reader;

public final class LifecycleObserverDisposer implements j1.o0_2 {

    public final androidx.lifecycle.b0_2 lifecycleOwner;
    public final androidx.lifecycle.z_2 observer;
    public final ReaderComposeState holder;
    public final i10.c_2 callback;
    public final SelectionState store;

    public LifecycleObserverDisposer(androidx.lifecycle.b0_2 lifecycleOwner, androidx.lifecycle.z_2 observer, ReaderComposeState readerComposeState, i10.c_2 callback, SelectionState selectionState) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.holder = readerComposeState;
        this.callback = callback;
        this.store = selectionState;
    }

    @Override
    public final void a() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
        ReaderComposeState readerComposeState = this.holder;
        // The identity check clears current only while it still holds this callback, so a newer
        // callback set by another registration is kept; a null holder is skipped.
        if ((readerComposeState != null ? readerComposeState.current : null) == this.callback) {
            readerComposeState.current = null;
        }
        SelectionState selectionState = this.store;
        // The selection is cleared on every call, whatever the holder check decided.
        selectionState.selected.clear();
        selectionState.active = false;
    }
}
