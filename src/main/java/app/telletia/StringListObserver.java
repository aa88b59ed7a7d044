/*
 * Turns each emitted list of string resource ids into text through the fragment's context, submits
 * the strings to the answer adapter and re-enables the items that ResultObserver locked after an
 * answer.
 */
package app.telletia;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.ui4.AnswerAdapter;

public final class StringListObserver implements Observer {
    public final AnswerAdapter adapter;
    public final TelleTiaFragment fragment;

    public StringListObserver(AnswerAdapter adapter, TelleTiaFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Iterable iterable = (Iterable) (List) value;
        // Presizes to the collection's size when the value is a Collection, otherwise to 10.
        ArrayList list = new ArrayList<>(iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : 10);
        for (Number number : (Iterable<Number>) iterable) {
            int resId = number.intValue();
            list.add(fragment.requireContext().getString(resId));
        }
        AnswerAdapter adapter = this.adapter;
        adapter.submitItems(list);
        adapter.setAllEnabled(true);
    }
}
