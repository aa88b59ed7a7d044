/*
 * Binds a training screen to a WeldeVioViewModel by observing four of its LiveData values and
 * writing them into a progress bar and two text views. The view model setter and the LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates just the views whose inputs changed. The navigation
 * value is shown as a best score in the title, the result state as progress, the message as a
 * score in the status text, and the page size as the progress maximum. Each LiveData is registered
 * for observation during a pass that reads it.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.drabevia.ralvilin.training.presentation.exercise.weldevio.ui.WeldeVioGridLayout;
import com.ralvilin.alexander.ralvilin.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.weldevio.WeldeVioViewModel;

public class WeldeVioBinding extends WeldeVioBaseBinding {
    /**
     * Maps the ids of views that have no binding expressions to slots 4 to 8 of the array that
     * mapBindings fills. Slots 0 to 3 hold the root and the views whose tags are cleared in the
     * constructor.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // Dirty bits: 0x1..0x8 observed live data, 0x10 view model, 0x20 invalidate all.
    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.information_layout, 4);
        VIEW_ID_MAP.put(R.id.remember_words_container, 5);
        VIEW_ID_MAP.put(R.id.horizontalScrollView, 6);
        VIEW_ID_MAP.put(R.id.remember_words_answer_container, 7);
        VIEW_ID_MAP.put(R.id.remember_words_keyboard, 8);
    }

    public WeldeVioBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings((DataBindingComponent) bindingComponent, root, 9, null, VIEW_ID_MAP));
    }

    private WeldeVioBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HorizontalScrollView) bindings[6], (ProgressBar) bindings[2], (TextView) bindings[3],
                (LinearLayout) bindings[7], (WeldeVioGridLayout) bindings[5], (WeldeVioGridLayout) bindings[8],
                (TextView) bindings[1]);
        // The information layout is only type-checked, not kept.
        LinearLayout informationLayout = (LinearLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags left on the bound views. setRootTag then records this binding on the
        // root, and invalidateAll schedules the first full pass.
        progressBar.setTag(null);
        titleView.setTag(null);
        statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Because the flags are taken and cleared under the lock, a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WeldeVioViewModel viewModel = this.viewModel;
        Integer bestScore;
        int progress;
        int maxProgress;
        String scoreText;
        int hasBestScore;
        // 0x3f covers the four LiveData bits plus the view model and invalidate-all bits. When
        // none of them is set, nothing is read, and the defaults are never written because each
        // setter below checks its own mask.
        if ((0x3fL & dirtyFlags) != 0L) {
            // The best score is recomputed when its LiveData, the view model or everything is
            // dirty. Derived bit 0x80 means a value exists and 0x40 means it is null.
            long bestScoreDirty = dirtyFlags & 0x31L;
            if (bestScoreDirty != 0L) {
                MutableLiveData<?> navigation;
                if (viewModel != null) {
                    navigation = viewModel.getNavigation();
                } else {
                    navigation = null;
                }
                // Slot 0 ties later changes of this LiveData to case 0 of onFieldChange, which
                // sets bit 0x1. The other three registrations follow the same slot-to-bit pairing.
                updateLiveDataRegistration(0, navigation);
                if (navigation != null) {
                    bestScore = (Integer) navigation.getValue();
                } else {
                    bestScore = null;
                }
                if (bestScore != null) {
                    hasBestScore = 1;
                } else {
                    hasBestScore = 0;
                }
                if (bestScoreDirty != 0L) {
                    if (hasBestScore != 0) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                hasBestScore = 0;
                bestScore = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                MutableLiveData<?> resultState;
                if (viewModel != null) {
                    resultState = viewModel.getResultState();
                } else {
                    resultState = null;
                }
                updateLiveDataRegistration(1, resultState);
                // safeUnbox turns a missing view model, LiveData or value into 0.
                progress = ViewDataBinding.safeUnbox(resultState != null ? (Integer) resultState.getValue() : null);
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                MutableLiveData<?> message;
                if (viewModel != null) {
                    message = viewModel.getMessage();
                } else {
                    message = null;
                }
                updateLiveDataRegistration(2, message);
                Integer score = message != null ? (Integer) message.getValue() : null;
                Object[] args = new Object[1];
                int unboxedScore = ViewDataBinding.safeUnbox(score);
                Resources resources = statusView.getResources();
                args[0] = unboxedScore;
                scoreText = resources.getString(R.string.training_scores, args);
            } else {
                scoreText = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                MutableLiveData<?> pageSize;
                if (viewModel != null) {
                    pageSize = viewModel.getPageSize();
                } else {
                    pageSize = null;
                }
                updateLiveDataRegistration(3, pageSize);
                maxProgress = ViewDataBinding.safeUnbox(pageSize != null ? (Integer) pageSize.getValue() : null);
            } else {
                maxProgress = 0;
            }
        } else {
            maxProgress = 0;
            hasBestScore = 0;
            progress = 0;
            scoreText = null;
            bestScore = null;
        }
        String bestScoreText;
        // Example: if navigation holds 12, bit 0x80 was set and the title becomes
        // trainings_best_score formatted with 12. If it holds null, 0x40 was set instead and the
        // title shows trainings_best_not_init.
        if ((dirtyFlags & 0x80L) != 0L) {
            Object[] args = new Object[1];
            int unboxedBestScore = ViewDataBinding.safeUnbox(bestScore);
            Resources resources = titleView.getResources();
            args[0] = unboxedBestScore;
            bestScoreText = resources.getString(R.string.trainings_best_score, args);
        } else {
            bestScoreText = null;
        }
        long bestScoreDirty = dirtyFlags & 0x31L;
        String bestScoreLabel = bestScoreDirty != 0L ? hasBestScore != 0 ? bestScoreText
                : titleView.getResources().getString(R.string.trainings_best_not_init)
                : null;
        // The maximum is applied before the progress so that, when both change in one pass,
        // ProgressBar does not clamp the new progress to the old maximum.
        if ((dirtyFlags & 0x38L) != 0L) {
            progressBar.setMax(maxProgress);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            progressBar.setProgress(progress);
        }
        if (bestScoreDirty != 0L) {
            TextViewBindingAdapter.setText(titleView, bestScoreLabel);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(statusView, scoreText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x20 replaces any pending bits. Since 0x20 lies in every mask of
            // executeBindings, the next pass recomputes all views.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 reports that the whole value changed. In that case the matching bit is set and
        // true is returned so a rebind follows; any other id or field returns false.
        switch (localFieldId) {
            case 0: {
                LiveData<?> navigation = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                LiveData<?> resultState = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                LiveData<?> message = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                LiveData<?> pageSize = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 10, the view model, is accepted; any other id returns false.
        if (10 == variableId) {
            setViewModel((WeldeVioViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(WeldeVioViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 lies in each LiveData mask, so a new view model causes all four values to be
            // re-read and their observers re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
