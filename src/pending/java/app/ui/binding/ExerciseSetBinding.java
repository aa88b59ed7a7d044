/*
 * Binding for an exercise-set card whose root is a MaterialCardView. It observes nothing, since j
 * always returns false. The only state is dirtyFlags: g sets it to 0x2, c clears it, and f reports
 * whether any bit is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;
import app.training.data.ModuleItem;

public class ExerciseSetBinding extends BindingBase {

    /**
     * Ten views without binding tags map by id to slots 1 to 10; this class only touches slot 0,
     * the card.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.exercise_set_title, 1);
        VIEW_IDS.put(R.id.exercise_set_exercise_count, 2);
        VIEW_IDS.put(R.id.exercise_set_repeat_count, 3);
        VIEW_IDS.put(R.id.exercise_set_checked, 4);
        VIEW_IDS.put(R.id.exercise_set_premium, 5);
        VIEW_IDS.put(R.id.exercise_icon, 6);
        VIEW_IDS.put(R.id.exercise_title, 7);
        VIEW_IDS.put(R.id.exercise_annotation, 8);
        VIEW_IDS.put(R.id.loading_progress_bar_big, 9);
        VIEW_IDS.put(R.id.loading_progress_bar_small, 10);
    }

    public long dirtyFlags = -1L;

    public ExerciseSetBinding(o5.d_2 bindingComponent, View root) {
        // An eleven-slot array is built, one slot for the root plus one for each id in VIEW_IDS.
        this(bindingComponent, root, o5.m_2.i(root, 11, null, VIEW_IDS));
    }

    private ExerciseSetBinding(o5.d_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);

        ((MaterialCardView) bindings[0]).setTag(null);
        p(root);
        g();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean q(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and the cast throws ClassCastException for anything that
        // is not a ModuleItem.
        if (5 == variableId) {
            final ModuleItem modelItem = (ModuleItem) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void c() {
        synchronized (this) {
            // Clearing the flags is all this pass does, since no views are written.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // Bit 0x2 is set before l runs, so f reports a pending update from then on.
            dirtyFlags = 0x2L;
        }
        l();
    }
}
