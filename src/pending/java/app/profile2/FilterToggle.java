/*
 * Flips whether one ClearOption is in a caller-supplied StateSet, mutating that set in place so
 * every holder of the same reference sees the change; calling invoke twice restores the original
 * membership.
 */
package app.profile2;

import app.progress.ClearOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import snapshots.StateSet;

/**
 * Toggles one clear option in the shared state set; option picks 0 book, 1 exercise results, 2
 * materials, anything else reading assessment.
 */
public final class FilterToggle implements Function0 {
    /**
     * Fixed at construction, so one instance always toggles the same option.
     */
    public final int option;
    /**
     * Stored as the reference passed in; the toggle edits this exact set.
     */
    public final StateSet selectedOptions;

    public FilterToggle(StateSet selectedOptions, int option) {
        this.option = option;
        this.selectedOptions = selectedOptions;
    }

    @Override
    public final Object invoke() {
        StateSet options = this.selectedOptions;
        switch(this.option) {
            case 0:
                // Removes the option when present and adds it otherwise, so each call flips its
                // membership.
                if(options.contains(ClearOption.BOOK)) {
                    options.remove(ClearOption.BOOK);
                } else {
                    options.add(ClearOption.BOOK);
                }
                return Unit.INSTANCE;
            case 1:
                if(options.contains(ClearOption.EXERCISE_RESULTS)) {
                    options.remove(ClearOption.EXERCISE_RESULTS);
                } else {
                    options.add(ClearOption.EXERCISE_RESULTS);
                }
                return Unit.INSTANCE;
            case 2:
                if(options.contains(ClearOption.MATERIALS)) {
                    // Same contains-then-remove-or-add pattern; a set already holding MATERIALS
                    // ends without it.
                    options.remove(ClearOption.MATERIALS);
                } else {
                    options.add(ClearOption.MATERIALS);
                }
                return Unit.INSTANCE;
            default:
                // Reached for option 3 and also for out-of-range values such as -1 or 7.
                if(options.contains(ClearOption.READING_ASSESSMENT)) {
                    options.remove(ClearOption.READING_ASSESSMENT);
                } else {
                    options.add(ClearOption.READING_ASSESSMENT);
                }
                return Unit.INSTANCE;
        }
    }
}
