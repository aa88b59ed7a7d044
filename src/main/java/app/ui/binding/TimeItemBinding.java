/*
 * Binds one time item. A value set as variable 7 is read as an ElapsedTime or a Timed, its
 * milliseconds are formatted by TimeFormatter into the trainings_time string on the secondary
 * text, and both text views are hidden when the value is null. setVariable sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each requests a rebind that executeBindings consumes. Nothing is
 * observed, so onFieldChange always reports no change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import format.TimeFormatter;
import time.ElapsedTime;
import time.Timed;

public class TimeItemBinding extends TextPairBindingBase {
    /**
     * Only the title view is located by id, at slot 3 of the 4 slots that mapBindings fills. This
     * class never updates it.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        VIEWS_BY_ID.put(R.id.title_text_view, 3);
    }

    public TimeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_BY_ID));
    }

    private TimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (TextView) views[2], (TextView) views[1]);
        primaryView.setTag(null);
        ((MaterialCardView) views[0]).setTag(null);
        secondaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 7:
                // Any object is accepted. A non-null value that is neither an ElapsedTime nor a
                // Timed stays visible and shows as 0 ms.
                this.tertiaryView = variable;
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(7);
                requestRebind();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean timeNull = false;
        String rootGetResourcesGetString = null;
        Object time = this.tertiaryView;
        int timeCasePrimaryViewGONEInvisible = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a Timed reporting 90000 ms is passed to TimeFormatter as 90000. A null
            // value, or any other type, yields 0.
            long elapsedMillis = time instanceof ElapsedTime ? ((ElapsedTime) time).getTimeInMillis() : time instanceof Timed ? ((Timed) time).getTimeInMillis() : 0L;
            timeNull = (time) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (timeNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            String formattedTime = TimeFormatter.formatTime(elapsedMillis);
            if (timeNull) {
                // 4 is View.INVISIBLE: a null time hides both views but keeps their space.
                // Otherwise the value stays 0, View.VISIBLE.
                timeCasePrimaryViewGONEInvisible = 4;
            }
            Object[] timeArgs = new Object[1];

            timeArgs[0] = formattedTime;
            rootGetResourcesGetString = secondaryView.getResources().getString(R.string.trainings_time, timeArgs);

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views get the same visibility, and the text is still set while they are hidden.
            this.primaryView.setVisibility(timeCasePrimaryViewGONEInvisible);

            TextViewBindingAdapter.setText(this.secondaryView, rootGetResourcesGetString);

            this.secondaryView.setVisibility(timeCasePrimaryViewGONEInvisible);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
