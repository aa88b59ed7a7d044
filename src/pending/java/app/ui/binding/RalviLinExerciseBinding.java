package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.n0_2;

import jaldavel.ColumnsOfWordsViewModel;
import com.drabevia.ralvilin.training.presentation.ui.FillGridLayout;
import com.ralvilin.alexander.ralvilin.R;
import listener.ClickHandler;
import listener.ClickListener;
import o5.d_2;
import o5.m_2;
import p5.a_2;

/**
 * Dirty bits: 1 speed, 2 highlight, 4 time limit (observed fields 0 to 2), 8 view model, 16
 * initial listener setup.
 */
public class RalviLinExerciseBinding extends BaseTrainingBinding implements ClickHandler {
    /**
     * Maps layout ids to their slots in the bindings array; slots 1 to 4 carry no entry here and
     * are reached by tag instead.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.information_layout, 5);
        VIEW_IDS.put(R.id.preview_title_text_view, 6);
        VIEW_IDS.put(R.id.preview_message_text_view, 7);
        VIEW_IDS.put(R.id.content_container, 8);
        VIEW_IDS.put(R.id.words_grid_layout, 9);
        VIEW_IDS.put(R.id.control_view, 10);
    }

    public final ClickListener decreaseListener;
    public final ClickListener increaseListener;

    public long dirtyFlags = -1L;

    public RalviLinExerciseBinding(d_2 bindingComponent, View view) {
        // Eleven slots cover indices 0 to 10 used in the cast list below.
        this(bindingComponent, view, m_2.i(view, 11, null, VIEW_IDS));
    }

    private RalviLinExerciseBinding(d_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (FrameLayout) bindings[8],
                (LinearLayout) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (ProgressBar) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (FillGridLayout) bindings[9]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        this.scoreImage.setTag(null);

        p(view);

        // The ids 1 and 2 passed here are the sourceId values handled in onClick.
        this.decreaseListener = new ClickListener(this, 1);
        this.increaseListener = new ClickListener(this, 2);

        this.g();
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1:
                // listen decrease
                ColumnsOfWordsViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    j0_2 data = viewModel1.speedLiveData;
                    Integer oldValue = (Integer) data.d();
                    // A null speed leaves the value untouched and skips updateDuration.
                    if (oldValue != null) {
                        // Speed moves in steps of 25 and is clamped at 100 below, e.g. 110 becomes
                        // 100 rather than 85.
                        int newValue = oldValue - 25;
                        data.j(newValue < 100 ? 100 : newValue);
                        viewModel1.updateDuration();
                    }
                }
                break;
            case 2:
                // listen increase
                ColumnsOfWordsViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    j0_2 data = viewModel2.speedLiveData;
                    Integer oldValue = (Integer) data.d();
                    if (oldValue != null) {
                        // Clamped at 3000 above, e.g. 2990 becomes 3000.
                        int newValue = oldValue + 25;
                        data.j(newValue > 3000 ? 3000 : newValue);
                        viewModel2.updateDuration();
                    }
                }
                break;
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and cleared under the lock so changes made during this pass mark the
            // binding dirty again.
            this.dirtyFlags = 0L;
        }

        int maxProgress = 0;
        int progress = 0;
        String durationString = null;
        ColumnsOfWordsViewModel viewModel = this.viewModel;
        // 0x1f is the union of all five bits; skipped entirely when nothing is pending.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 = speed, view model or initial pass, so the speed text is rebuilt whenever any
            // of its inputs change.
            if ((dirtyFlags & 0x19L) != 0L) {
                n0_2 speed = null;
                if (viewModel != null) {
                    speed = viewModel.speedLiveData;
                }
                // Registers field 0 for observation even when the view model or its data is null,
                // so the old observer is dropped.
                this.r(0, speed);
                Integer duration = speed == null ? null : (Integer) speed.d();
                durationString = this.valueText
                        .getResources()
                        .getString(R.string.columns_of_words_speed, m(duration));
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                n0_2 highlight = null;
                if (viewModel != null) {
                    highlight = viewModel.highlightLiveData;
                }
                this.r(1, highlight);
                Integer highlightNumber = highlight == null ? null : (Integer) highlight.d();
                progress = m(
                        highlightNumber
                );
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                n0_2 time = null;
                if (viewModel != null) {
                    time = viewModel.timeLimitLiveData;
                }
                this.r(2, time);
                Integer timeNumber = time == null ? null : (Integer) time.d();
                maxProgress = m(timeNumber);
            }
        }

        if ((dirtyFlags & 0x1cL) != 0L) {
            this.progressBar.setMax(maxProgress);
        }

        if ((dirtyFlags & 0x1aL) != 0L) {
            this.progressBar.setProgress(progress);
        }

        // Listeners are attached only on the initial pass since they never change.
        if ((dirtyFlags & 0x10L) != 0L) {
            iconImage.setOnClickListener(decreaseListener);
            scoreImage.setOnClickListener(increaseListener);
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            a_2.a(this.valueText, durationString);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Marks only bit 16; the other bits are set through observed changes or setViewModel.
     */
    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }

        this.l();
    }

    @Override
    public final boolean j(final int localFieldId, final int fieldId, final Object obj) {
        j0_2 liveData;
        switch (localFieldId) {
            case 0:
                liveData = (j0_2) obj;
                // Only property id 0 counts as a change of the observed value; any other id is
                // ignored.
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            case 1:
                liveData = (j0_2) obj;
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 2L;
                    return true;
                }
            case 2:
                liveData = (j0_2) obj;
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 4L;
                    return true;
                }
            default:
                break;
        }
        return false;
    }

    @Override
    public final boolean q(int variableId, Object variable) {
        // Variable id 10 is the view model; any other id is rejected with false.
        if (10 == variableId) {
            this.setViewModel((ColumnsOfWordsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(ColumnsOfWordsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        this.b(10);
        this.l();
    }
}
