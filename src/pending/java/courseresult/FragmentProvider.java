package courseresult;

import androidx.fragment.app.Fragment;

import functions.ActionLambdaSource;

/**
 * Supplies the captured fragment each time it is invoked, never a new one.
 */
public final class FragmentProvider implements ActionLambdaSource {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
