/*
 * Observer that starts the fragment's player each time the observed value changes to true; false
 * values are ignored.
 */
package jaldavel;

import androidx.lifecycle.Observer;

public final class PlaybackStartObserver implements Observer {
    public final ColumnsOfWordsFragment fragment;

    public PlaybackStartObserver(ColumnsOfWordsFragment columnsOfWordsFragment) {
        fragment = columnsOfWordsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value would fail the unboxing, so the observed data must hold a Boolean.
        if (((Boolean) obj).booleanValue()) {
            ColumnsOfWordsFragment.Companion companion = ColumnsOfWordsFragment.Companion;
            fragment.getPlayer().start();
        }
    }
}
