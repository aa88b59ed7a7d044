/*
 * Zero-argument function that always returns the fragment it was built with, so the fragment can
 * be handed out through a Function0.
 */
package courseresult;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
