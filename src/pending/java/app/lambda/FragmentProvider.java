/*
 * No-argument callback that returns the same Fragment passed to its constructor on every
 * invocation.
 */
package app.lambda;

import androidx.fragment.app.Fragment;

public final class FragmentProvider implements i10.a_2
{
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
