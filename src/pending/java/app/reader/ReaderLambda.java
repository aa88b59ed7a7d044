/*
 * Callable that, by variant, renders either ErrorReporter.ErrorContent (variant 0) or
 * ExerciseScreensKt.NameInputField (any other variant) with the stored query, query callback and
 * preferences.
 */
package app.reader;

import app.card.ExerciseScreensKt;
import app.datastore.ErrorReporter;

public final class ReaderLambda implements i10.e_2 {
    public final int variant;

    public final String query;

    public final i10.a_2 onQueryChange;

    public final x1.t_2 preferences;

    public ReaderLambda(String query, i10.a_2 onQueryChange,
                        x1.t_2 preferences, int changedFlags, int variant) {
        this.variant = variant;
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        j1.p_2 composer = (j1.p_2) p1;
        ((Integer) p2).getClass();
        // The second argument was only cast to Integer; its value does not feed the flags in
        // either branch.
        switch (variant) {
            case 0: {
                int updatedFlags = j1.t_2.F(1);
                ErrorReporter.ErrorContent(this.query, this.onQueryChange, this.preferences, composer, updatedFlags);
                break;
            }
            default: {
                // This branch derives its flags from 433 rather than the 1 used for variant 0.
                int updatedFlags = j1.t_2.F(433);
                ExerciseScreensKt.NameInputField(this.query, this.onQueryChange, this.preferences, composer, updatedFlags);
                break;
            }
        }

        return u00.l0_2.a;
    }
}
