/*
 * Binds a GridConfig to four text views on a card: row count, column count, words per item and
 * time limit. Nothing is observed, so updates come only from setVariable (bit 0x1) or
 * invalidateAll (bit 0x2). executeBindings rewrites all four texts whenever either bit is set,
 * formatting each value into its string resource.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;
import app.data.mode.GridConfig;
import format.TimeFormatter;

public class SchulteSettingsItemBinding extends BaseStateBinding {

    /**
     * The title view has no binding tag, so it is found by id into slot 5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.config_title_text_view, 5);
    }

    public final TextView rowCountView;
    public final TextView columnCountView;
    public final TextView wordsPerItemView;
    public final TextView durationView;
    public long dirtyFlags = -1L;

    public SchulteSettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array: the card at 0, the four bound texts at 1 to 4 and
        // the title at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private SchulteSettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);

        ((MaterialCardView) bindings[0]).setTag(null);
        this.rowCountView = (TextView) bindings[1];
        this.rowCountView.setTag(null);
        this.columnCountView = (TextView) bindings[2];
        this.columnCountView.setTag(null);
        this.wordsPerItemView = (TextView) bindings[3];
        this.wordsPerItemView.setTag(null);
        this.durationView = (TextView) bindings[4];
        this.durationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a field change to report.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Storing the config sets bit 0x1 and asks for a rebind,
        // and other ids return false.
        if (2 == variableId) {
            mModel = (GridConfig) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock so a config set during the pass
            // schedules a fresh one.
            this.dirtyFlags = 0L;
        }
        final GridConfig model = (GridConfig) this.mModel;

        int modelColumnCount = 0;
        String columnCountText = null;
        int modelRowCount = 0;
        String rowCountText = null;
        int modelWordsPerItem = 0;
        String wordsPerItemText = null;
        long modelDuration = 0L;
        String durationText = null;

        // With a null model every count stays 0 and the duration 0L, so all four texts are still
        // rewritten with zeros instead of keeping old values.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (model != null) {
                modelColumnCount = model.getColumns();
                modelRowCount = model.getRows();
                modelDuration = model.getTimeLimitMillis();
                modelWordsPerItem = model.getWordCount();
            }

            columnCountText = columnCountView.getResources().getString(R.string.schulte_table_settings_column_count, modelColumnCount);
            rowCountText = rowCountView.getResources().getString(R.string.schulte_table_settings_row_count, modelRowCount);
            wordsPerItemText = wordsPerItemView.getResources().getString(R.string.columns_of_words_words_per_item, modelWordsPerItem);
            // The time limit is in milliseconds and goes through TimeFormatter before being placed
            // in the string.
            durationText = durationView.getResources().getString(R.string.columns_of_words_duration, TimeFormatter.formatTime(modelDuration));
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowCountView, rowCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnCountView, columnCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordsPerItemView, wordsPerItemText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, durationText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone matches the 0x3 mask, so the first pass fills all four texts even
            // before a config is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
