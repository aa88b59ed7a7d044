/*
 * Binds a SpanConfig to one text view inside a MaterialCardView and shows the config's span as a
 * formatted duration. setVariable stores the model and raises bit 0x1, and invalidateAll raises
 * bit 0x2. executeBindings takes and clears those bits under the object lock, then rewrites the
 * text when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import app.data.mode.SpanConfig;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import format.TimeFormatter;

public class ConfigTitleBinding extends BaseStateBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final TextView titleTextView;

    static {
        sViewsWithIds.put(R.id.config_title_text_view, 2);
    }

    public ConfigTitleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the root's tagged views plus the id table; the
        // constructor treats slot 0 as the card and slot 1 as the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ConfigTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.titleTextView = (TextView) bindings[1];
        this.titleTextView.setTag(null);
        setRootTag(root);
        // The initial -1 is overwritten with only bit 0x2, so the first pass formats the title
        // even before any model is set.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SpanConfig config = (SpanConfig) this.mModel;
        long configDirty = dirtyFlags & 0x3L;
        String durationText;
        if (configDirty != 0L) {
            // A null config formats a span of 0L, so the title still gets a formatted duration
            // string.
            Object[] formatArgs = {TimeFormatter.formatTime(config != null ? config.getSpan() : 0L)};
            durationText = titleTextView.getResources().getString(R.string.columns_of_words_duration, formatArgs);
        } else {
            durationText = null;
        }
        if (configDirty != 0L) {
            TextViewBindingAdapter.setText(titleTextView, durationText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted. The value is cast to SpanConfig, so another type throws
        // ClassCastException, and any other id returns false without touching the flags.
        if (2 == variableId) {
            mModel = (SpanConfig) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
