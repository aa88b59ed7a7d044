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
import androidx.lifecycle.f0_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.n0_2;

import app.training.blockofwords.BlockOfWordsViewModel;
import callback.ClickHandler;
import callback.ClickListener;
import com.ralvilin.alexander.ralvilin.R;
import o5.d_2;
import o5.m_2;
import p5.a_2;

/**
 * Binds the block-of-words preview screen: speed and word-count text, a progress bar, and four
 * step buttons that change the view model.
 */
public class ReadingPreviewBinding extends BaseBinding implements ClickHandler {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Maps view ids to slots in the bindings array built in the constructor; slots 8 to 12
        // hold views reached only through the base class.
        VIEW_IDS.put(R.id.preview_title_text_view, 8);
        VIEW_IDS.put(R.id.preview_message_text_view, 9);
        VIEW_IDS.put(R.id.information_layout, 10);
        VIEW_IDS.put(R.id.words_container, 11);
        VIEW_IDS.put(R.id.control_view, 12);
    }

    // Bits 0-3: observed speed, word count, progress and max values; bit 4: view model; bit 5: full rebind.
    public long dirtyFlags = -1L;
    public final ProgressBar progressBar;
    public final ClickListener speedDecreaseListener;
    public final ClickListener wordsDecreaseListener;
    public final ClickListener speedIncreaseListener;
    public final ClickListener wordsIncreaseListener;

    public ReadingPreviewBinding(d_2 bindingComponent, View view) {
        // Thirteen slots: index 0 is the root and 1 to 12 are the bound or id-mapped views.
        this(bindingComponent, view, m_2.i(view, 13, null, VIEW_IDS));
    }

    private ReadingPreviewBinding(d_2 bindingComponent, View view, Object[] bindings) {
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
        p(view);
        // The int passed to each listener is the source id that onClick switches on, so these
        // numbers must match the branches there.
        this.speedDecreaseListener = new ClickListener(this, 3);
        this.wordsDecreaseListener = new ClickListener(this, 1);
        this.speedIncreaseListener = new ClickListener(this, 4);
        this.wordsIncreaseListener = new ClickListener(this, 2);
        // Forces a full first rebind so listeners and all text are set once.
        g();
    }

    /**
     * Local field ids 0 to 3 match the r(...) slots registered in c(): speed, word count,
     * subtitle, count. Only fieldId 0, a whole-value change, marks the matching dirty bit.
     */
    private boolean onFieldChange(int localFieldId, j0_2 liveData, int fieldId) {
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
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // Bit 5 (32) alone is enough here, because every mask tested in c() includes it.
            this.dirtyFlags = 32;
        }
        l();
    }

    @Override
    public final boolean q(int variableId, Object value) {
        // Variable id 10 is the view model; any other id is rejected so the caller can try
        // elsewhere.
        if (10 != variableId) {
            return false;
        }
        setViewModel((BlockOfWordsViewModel) value);
        return true;
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onFieldChange(localFieldId, (j0_2) object, fieldId);
            case 1:
                return onFieldChange(localFieldId, (j0_2) object, fieldId);
            case 2:
                return onFieldChange(localFieldId, (j0_2) object, fieldId);
            case 3:
                return onFieldChange(localFieldId, (j0_2) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(BlockOfWordsViewModel blockOfWordsViewModel) {
        this.viewModel = blockOfWordsViewModel;
        synchronized (this) {
            // Bit 4 (16) is in every value mask in c(), so a new model re-reads all four observed
            // values and re-registers their observers.
            this.dirtyFlags |= 16;
        }
        b(10);
        l();
    }

    @Override
    public final void onClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        BlockOfWordsViewModel model = this.viewModel;
                        if (model != null) {
                            Integer current = (Integer) model.speed.d();
                            if (current != null) {
                                // Speed moves in steps of 25, capped at 3000; for example 2990
                                // becomes 3000, not 3015.
                                int newSpeed = current.intValue() + 25;
                                if (newSpeed > 3000) {
                                    newSpeed = 3000;
                                }
                                model.mutableSpeed.j(Integer.valueOf(newSpeed));
                                model.updateDuration();
                            }
                        }
                    }
                } else {
                    BlockOfWordsViewModel model = this.viewModel;
                    if (model != null) {
                        Integer current = (Integer) model.speed.d();
                        if (current != null) {
                            // The lower bound is 100; for example 110 becomes 100.
                            int newSpeed = current.intValue() - 25;
                            if (newSpeed < 100) {
                                newSpeed = 100;
                            }
                            model.mutableSpeed.j(Integer.valueOf(newSpeed));
                            model.updateDuration();
                        }
                    }
                }
            } else {
                BlockOfWordsViewModel model = this.viewModel;
                if (model != null) {
                    Integer current = (Integer) model.wordCount.d();
                    if (current != null) {
                        // Word count is capped at 50.
                        int newCount = current.intValue() + 1;
                        if (newCount > 50) {
                            newCount = 50;
                        }
                        model.mutableWordCount.j(Integer.valueOf(newCount));
                        model.updateDuration();
                        model.isPaused = true;
                        Handler handler = model.handler;
                        f0_2 tickRunnable = model.tickRunnable;
                        // The pending tick is removed and posted again so it restarts at once with
                        // the new word count; isPaused stays true only while it is removed.
                        handler.removeCallbacks(tickRunnable);
                        model.isPaused = false;
                        handler.post(tickRunnable);
                    }
                }
            }
        } else {
            BlockOfWordsViewModel model = this.viewModel;
            if (model != null) {
                Integer current = (Integer) model.wordCount.d();
                if (current != null) {
                    // Word count never drops below 1.
                    int newCount = current.intValue() - 1;
                    if (newCount < 1) {
                        newCount = 1;
                    }
                    model.mutableWordCount.j(Integer.valueOf(newCount));
                    model.updateDuration();
                    model.isPaused = true;
                    Handler handler = model.handler;
                    f0_2 tickRunnable = model.tickRunnable;
                    handler.removeCallbacks(tickRunnable);
                    model.isPaused = false;
                    handler.post(tickRunnable);
                }
            }
        }
    }

    @Override
    public final void c() {
        long dirty;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // rebind set new bits and cause another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BlockOfWordsViewModel model = this.viewModel;
        int max = 0;
        String speedText;
        String wordsCountText;
        int progress;
        if ((dirty & 63) != 0) {
            // 49 is bit 0 (speed), bit 4 (model) and bit 5 (full). The masks below follow the same
            // pattern for bits 1 to 3.
            if ((dirty & 49) != 0) {
                n0_2 speed;
                if (model != null) {
                    speed = model.speed;
                } else {
                    speed = null;
                }
                // Re-registering in slot 0 moves the observer to the current model's LiveData, or
                // detaches it when the model is null.
                r(0, speed);
                Integer speedValue = speed != null ? (Integer) speed.d() : null;
                // m turns a null Integer into an int before formatting.
                int speedNumber = m_2.m(speedValue);
                Resources resources = this.speedTextView.getResources();
                speedText = resources.getString(R.string.columns_of_words_speed, speedNumber);
            } else {
                speedText = null;
            }
            if ((dirty & 50) != 0) {
                n0_2 wordCount;
                if (model != null) {
                    wordCount = model.wordCount;
                } else {
                    wordCount = null;
                }
                r(1, wordCount);
                Integer wordCountValue = wordCount != null ? (Integer) wordCount.d() : null;
                int wordCountNumber = m_2.m(wordCountValue);
                Resources resources = this.wordsCountTextView.getResources();
                wordsCountText = resources.getString(R.string.columns_of_words_words_count, wordCountNumber);
            } else {
                wordsCountText = null;
            }
            if ((dirty & 52) != 0) {
                n0_2 subtitle;
                if (model != null) {
                    subtitle = model.subtitle;
                } else {
                    subtitle = null;
                }
                r(2, subtitle);
                // The progress bar shows the model's subtitle value and its max shows count; both
                // read 0 when the model is null.
                progress = m_2.m(subtitle != null ? (Integer) subtitle.d() : null);
            } else {
                progress = 0;
            }
            if ((dirty & 56) != 0) {
                n0_2 count;
                if (model != null) {
                    count = model.count;
                } else {
                    count = null;
                }
                r(3, count);
                max = m_2.m(count != null ? (Integer) count.d() : null);
            }
        } else {
            progress = 0;
            speedText = null;
            wordsCountText = null;
        }
        if ((dirty & 56) != 0) {
            this.progressBar.setMax(max);
        }
        if ((dirty & 52) != 0) {
            this.progressBar.setProgress(progress);
        }
        // Listeners are attached only on a full rebind, because the listener objects never change.
        if ((dirty & 32) != 0) {
            this.speedDecreaseButton.setOnClickListener(this.speedDecreaseListener);
            this.speedIncreaseButton.setOnClickListener(this.speedIncreaseListener);
            this.wordsDecreaseButton.setOnClickListener(this.wordsDecreaseListener);
            this.wordsIncreaseButton.setOnClickListener(this.wordsIncreaseListener);
        }
        if ((dirty & 49) != 0) {
            a_2.a(this.speedTextView, speedText);
        }
        if ((dirty & 50) != 0) {
            a_2.a(this.wordsCountTextView, wordsCountText);
        }
    }
}
