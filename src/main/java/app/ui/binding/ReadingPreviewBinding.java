/*
 * Binds a BlockOfWordsViewModel to a reading-preview screen: a progress bar, speed and word-count
 * texts, and four buttons that step those values. Four LiveData slots (speed, word count, subtitle
 * and count) mark bits 0 to 3 of dirtyFlags when they change, setViewModel marks bit 4 and
 * invalidateAll sets bit 5. executeBindings consumes the bits and updates only the views whose
 * mask matches. Clicks arrive through ClickListener objects in _internalCallbackOnDigitClick,
 * which adjusts the model within fixed limits.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.training.blockofwords.BlockOfWordsViewModel;
import listener.ClickHandler;
import listener.ClickListener;
import com.ralvilin.alexander.ralvilin.R;

public class ReadingPreviewBinding extends BaseBinding implements ClickHandler {
    /**
     * Five views found by id go to slots 8 to 12. Slots 0 to 7 are not looked up by id.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.preview_title_text_view, 8);
        VIEW_IDS.put(R.id.preview_message_text_view, 9);
        VIEW_IDS.put(R.id.information_layout, 10);
        VIEW_IDS.put(R.id.words_container, 11);
        VIEW_IDS.put(R.id.control_view, 12);
    }

    // Bits 0-3: observed speed, word count, progress and max values; bit 4: view model; bit 5: full rebind.
    public long dirtyFlags = -1L;
    /**
     * Taken from slot 1 rather than handed to the base constructor like slots 2 to 12.
     */
    public final ProgressBar progressBar;
    public final ClickListener speedDecreaseListener;
    public final ClickListener wordsDecreaseListener;
    public final ClickListener speedIncreaseListener;
    public final ClickListener wordsIncreaseListener;

    public ReadingPreviewBinding(Object bindingComponent, View view) {
        // 13 is the size of the bindings array, indices 0 to 12.
        this(bindingComponent, view, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, view, 13, null, VIEW_IDS));
    }

    private ReadingPreviewBinding(Object bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[12], (LinearLayout) bindings[10], (TextView) bindings[9], (TextView) bindings[8], (ImageView) bindings[5], (TextView) bindings[6], (ImageView) bindings[7], (TextView) bindings[11], (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.speedDecreaseButton.setTag(null);
        this.speedTextView.setTag(null);
        this.speedIncreaseButton.setTag(null);
        this.wordsDecreaseButton.setTag(null);
        this.wordsCountTextView.setTag(null);
        this.wordsIncreaseButton.setTag(null);
        setRootTag(view);
        // Source ids: 1 lowers and 2 raises the word count, and 3 lowers and 4 raises the speed.
        // Each listener is built with this binding and its id, matching the branches of
        // _internalCallbackOnDigitClick.
        this.speedDecreaseListener = new ClickListener(this, 3);
        this.wordsDecreaseListener = new ClickListener(this, 1);
        this.speedIncreaseListener = new ClickListener(this, 4);
        this.wordsIncreaseListener = new ClickListener(this, 2);
        // Sets bit 5, which is what attaches the four click listeners on the first pass.
        invalidateAll();
    }

    /**
     * Local ids 0 to 3 are speed, word count, subtitle and count, registered in that order by
     * executeBindings. Only fieldId 0 sets the slot's bit; any other id returns false and leaves
     * the flags unchanged.
     */
    private boolean onFieldChange(int localFieldId, LiveData liveData, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                } else if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
            } else if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags starts at -1, so this stays true until the first executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 5 belongs to every mask in executeBindings, including the one that attaches the
            // listeners.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 10 is accepted. A value that is not a BlockOfWordsViewModel throws
        // ClassCastException.
        if (10 != variableId) {
            return false;
        }
        setViewModel((BlockOfWordsViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to LiveData so the call resolves to the private overload instead of
        // recursing into this one.
        switch (localFieldId) {
            case 0:
                return onFieldChange(localFieldId, (LiveData) object, fieldId);
            case 1:
                return onFieldChange(localFieldId, (LiveData) object, fieldId);
            case 2:
                return onFieldChange(localFieldId, (LiveData) object, fieldId);
            case 3:
                return onFieldChange(localFieldId, (LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(BlockOfWordsViewModel blockOfWordsViewModel) {
        // The click callback reads this field at click time, so listeners attached once keep
        // working after the model is swapped.
        this.viewModel = blockOfWordsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void _internalCallbackOnDigitClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        BlockOfWordsViewModel model = this.viewModel;
                        if (model != null) {
                            Integer current = (Integer) model.getSpeed().getValue();
                            if (current != null) {
                                // Speed rises by 25, capped at 3000: 2990 becomes 3000 rather than
                                // 3015.
                                int newSpeed = current.intValue() + 25;
                                if (newSpeed > 3000) {
                                    newSpeed = 3000;
                                }
                                model.getMutableSpeed().setValue(Integer.valueOf(newSpeed));
                                model.updateDuration();
                            }
                        }
                    }
                } else {
                    BlockOfWordsViewModel model = this.viewModel;
                    if (model != null) {
                        Integer current = (Integer) model.getSpeed().getValue();
                        if (current != null) {
                            // Speed falls by 25 with a floor of 100: 110 becomes 100 rather than
                            // 85.
                            int newSpeed = current.intValue() - 25;
                            if (newSpeed < 100) {
                                newSpeed = 100;
                            }
                            model.getMutableSpeed().setValue(Integer.valueOf(newSpeed));
                            model.updateDuration();
                        }
                    }
                }
            } else {
                BlockOfWordsViewModel model = this.viewModel;
                if (model != null) {
                    Integer current = (Integer) model.getWordCount().getValue();
                    if (current != null) {
                        // Word count rises by 1 up to 50, so at 50 it stays 50.
                        int newCount = current.intValue() + 1;
                        if (newCount > 50) {
                            newCount = 50;
                        }
                        model.getMutableWordCount().setValue(Integer.valueOf(newCount));
                        model.updateDuration();
                        // Unlike a speed change, a word-count change restarts the tick. Every
                        // queued post of the runnable is removed, the paused flag is set around
                        // the removal and then cleared, and one fresh tick is posted, so this path
                        // never leaves the runnable queued twice.
                        model.setPaused(true);
                        Handler handler = model.getHandler();
                        Runnable tickRunnable = model.getTickRunnable();
                        handler.removeCallbacks(tickRunnable);
                        model.setPaused(false);
                        handler.post(tickRunnable);
                    }
                }
            }
        } else {
            BlockOfWordsViewModel model = this.viewModel;
            if (model != null) {
                Integer current = (Integer) model.getWordCount().getValue();
                if (current != null) {
                    // Word count falls by 1 with a floor of 1, then the tick restarts exactly as
                    // in the increase branch.
                    int newCount = current.intValue() - 1;
                    if (newCount < 1) {
                        newCount = 1;
                    }
                    model.getMutableWordCount().setValue(Integer.valueOf(newCount));
                    model.updateDuration();
                    model.setPaused(true);
                    Handler handler = model.getHandler();
                    Runnable tickRunnable = model.getTickRunnable();
                    handler.removeCallbacks(tickRunnable);
                    model.setPaused(false);
                    handler.post(tickRunnable);
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing the flags under one lock keeps changes that arrive mid-pass for
            // the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BlockOfWordsViewModel model = this.viewModel;
        // max starts at 0 here because only the 56 branch assigns it. With bits 3, 4 and 5 clear,
        // setMax is skipped anyway.
        int max = 0;
        String speedText;
        String wordsCountText;
        int progress;
        if ((dirty & 63) != 0) {
            // 49 is bit 0 (speed) plus bits 4 and 5. The text is formatted with 0 when the model
            // or the value is missing.
            if ((dirty & 49) != 0) {
                LiveData speed;
                if (model != null) {
                    speed = model.getSpeed();
                } else {
                    speed = null;
                }
                updateLiveDataRegistration(0, speed);
                Integer speedValue = speed != null ? (Integer) speed.getValue() : null;
                int speedNumber = safeUnbox(speedValue);
                Resources resources = this.speedTextView.getResources();
                speedText = resources.getString(R.string.columns_of_words_speed, speedNumber);
            } else {
                speedText = null;
            }
            // 50 adds bit 1, the word count.
            if ((dirty & 50) != 0) {
                LiveData wordCount;
                if (model != null) {
                    wordCount = model.getWordCount();
                } else {
                    wordCount = null;
                }
                updateLiveDataRegistration(1, wordCount);
                Integer wordCountValue = wordCount != null ? (Integer) wordCount.getValue() : null;
                int wordCountNumber = safeUnbox(wordCountValue);
                Resources resources = this.wordsCountTextView.getResources();
                wordsCountText = resources.getString(R.string.columns_of_words_words_count, wordCountNumber);
            } else {
                wordsCountText = null;
            }
            // 52 adds bit 2. The subtitle value drives the progress bar's progress.
            if ((dirty & 52) != 0) {
                LiveData subtitle;
                if (model != null) {
                    subtitle = model.getSubtitle();
                } else {
                    subtitle = null;
                }
                updateLiveDataRegistration(2, subtitle);
                progress = safeUnbox(subtitle != null ? (Integer) subtitle.getValue() : null);
            } else {
                progress = 0;
            }
            // 56 adds bit 3. count becomes the progress bar's maximum.
            if ((dirty & 56) != 0) {
                LiveData count;
                if (model != null) {
                    count = model.getCount();
                } else {
                    count = null;
                }
                updateLiveDataRegistration(3, count);
                max = safeUnbox(count != null ? (Integer) count.getValue() : null);
            }
        } else {
            progress = 0;
            speedText = null;
            wordsCountText = null;
        }
        // Max goes before progress because ProgressBar clamps progress to its current maximum.
        // With an old max of 10, a new max of 60 and progress 40, the reverse order would store
        // 10.
        if ((dirty & 56) != 0) {
            this.progressBar.setMax(max);
        }
        if ((dirty & 52) != 0) {
            this.progressBar.setProgress(progress);
        }
        // Listeners are attached only on a full rebind. setViewModel does not reattach them
        // because the callback looks up the model when clicked.
        if ((dirty & 32) != 0) {
            this.speedDecreaseButton.setOnClickListener(this.speedDecreaseListener);
            this.speedIncreaseButton.setOnClickListener(this.speedIncreaseListener);
            this.wordsDecreaseButton.setOnClickListener(this.wordsDecreaseListener);
            this.wordsIncreaseButton.setOnClickListener(this.wordsIncreaseListener);
        }
        if ((dirty & 49) != 0) {
            TextViewBindingAdapter.setText(this.speedTextView, speedText);
        }
        if ((dirty & 50) != 0) {
            TextViewBindingAdapter.setText(this.wordsCountTextView, wordsCountText);
        }
    }
}
