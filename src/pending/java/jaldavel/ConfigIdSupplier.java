/*
 * A parameterless function bound to a fragment, whose result is chosen by a fixed id given at
 * construction, so one class can supply different values of that fragment.
 */
package jaldavel;

import app.common.WordsAdapterFactory;
import kotlin.jvm.functions.Function0;

public final class ConfigIdSupplier implements Function0 {
    public final int id;
    public final ColumnsOfWordsFragment fragment;

    public ConfigIdSupplier(ColumnsOfWordsFragment columnsOfWordsFragment, int i) {
        this.id = i;
        this.fragment = columnsOfWordsFragment;
    }

    // 0 yields the config id argument, any other id builds the words adapter
    @Override
    public final Object invoke() {
        switch (id) {
            case 0: {
                ColumnsOfWordsFragment.Companion companion = ColumnsOfWordsFragment.Companion;
                // requireArguments throws if the fragment has no arguments; a missing config_id
                // key yields 0 from getLong.
                return Long.valueOf(fragment.requireArguments().getLong("config_id"));
            }
            default:
                // The fragment's lazy value must resolve to a Number to be read as a long, and
                // requireContext throws if the fragment is detached.
                return WordsAdapterFactory.newWordsAdapter(((Number) fragment.lazyValue.getValue()).longValue(), fragment.getWordsSettings(), fragment.requireContext());
        }
    }
}
