package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import animation.ExerciseCardModel;
import callback.ClickHandler;
import callback.ClickListener;
import com.ralvilin.alexander.ralvilin.R;

/**
 * Binds a card with a progress bar, a speed label and two icons that step the speed down or up,
 * redrawing only the parts whose dirty bits are set.
 */
public class ProgressPreviewBinding extends CardItemBinding implements ClickHandler {

    /**
     * Maps layout ids without binding expressions to their slot in the bindings array; slots 0 to
     * 4 are the bound views set up in the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.preview_title_text_view, 5);
        VIEW_IDS.put(R.id.preview_message_text_view, 6);
        VIEW_IDS.put(R.id.information_layout, 7);
        VIEW_IDS.put(R.id.content_view, 8);
        VIEW_IDS.put(R.id.control_view, 9);
    }

    public final ProgressBar progressBar;
    public final ClickListener startClickListener;
    public final ClickListener stopClickListener;
    /**
     * Starts with all bits set so nothing is skipped before the first reset; bit 0x1 is max, 0x2
     * speed, 0x4 progress, 0x8 model and 0x10 the full initial bind.
     */
    public long dirtyFlags = -1L;

    public ProgressPreviewBinding(o5.d_2 bindingComponent, View root) {
        // The 10 is the size of the bindings array and must cover the highest slot in VIEW_IDS,
        // which is 9.
        this(bindingComponent, root, o5.m_2.i(root, 10, null, VIEW_IDS));
    }

    private ProgressPreviewBinding(o5.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[8], (LinearLayout) bindings[9],
                (LinearLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[5],
                (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.leftIcon.setTag(null);
        this.valueText.setTag(null);
        this.rightIcon.setTag(null);
        p(root);
        // The ids 2 and 1 are the source ids that handleClick routes to the stop and start
        // actions.
        stopClickListener = new ClickListener(this, 2);
        startClickListener = new ClickListener(this, 1);
        // Marks the full bind as pending, so click listeners get attached on the first pass.
        g();
    }

    /**
     * Runs when the observed speed value changes; field id 0 means the whole value changed, and
     * only that marks speed dirty.
     */
    private boolean onFieldChangeModelSpeedLive(
            androidx.lifecycle.j0_2 modelSpeedLive,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangeModelMaxLive(
            androidx.lifecycle.j0_2 modelMaxLive,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangeModelProgressLive(
            androidx.lifecycle.j0_2 modelProgressLive,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field ids 0, 1 and 2 match the slots that c registers with r for max, speed and
     * progress.
     */
    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onFieldChangeModelMaxLive((androidx.lifecycle.j0_2) object, fieldId);
            case 1:
                return onFieldChangeModelSpeedLive((androidx.lifecycle.j0_2) object, fieldId);
            case 2:
                return onFieldChangeModelProgressLive((androidx.lifecycle.j0_2) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean q(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 10 is the card model; any other id is reported as not handled so the caller
        // can try elsewhere.
        if (10 == variableId) {
            setCardModel((ExerciseCardModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCardModel(ExerciseCardModel cardModel) {
        // Setting a new model marks bit 0x8, which is part of every sub-mask in c, so all three
        // live values are read again and re-observed.
        this.model = cardModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        b(10);
        l();
    }

    @Override
    public final void c() {
        // Bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets new bits and is drawn on the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ExerciseCardModel cardModel = this.model;

        int cardModelMaxLiveInt = 0;
        int cardModelProgressLiveInt = 0;
        int cardModelSpeedLiveInt;
        String speedText = null;

        // 0x1f covers every input bit; each sub-mask adds the model bit 0x8 and the full-bind bit
        // 0x10 to its own bit, e.g. 0x19 is max plus both.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                androidx.lifecycle.n0_2 maxLive = null;
                if (cardModel != null) {
                    maxLive = cardModel.maxLive;
                }
                // Re-registers the observer even when the live value is null, so a swapped model
                // stops feeding the old one.
                r(0, maxLive);
                // A missing value becomes 0 through m, so the bar still gets a defined max.
                cardModelMaxLiveInt = o5.m_2.m(maxLive != null ? (Integer) maxLive.d() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                androidx.lifecycle.n0_2 speedLive = null;
                if (cardModel != null) {
                    speedLive = cardModel.speedLive;
                }
                r(1, speedLive);
                cardModelSpeedLiveInt = o5.m_2.m(speedLive != null ? (Integer) speedLive.d() : null);
                Resources resources = this.valueText.getResources();
                speedText = resources.getString(R.string.columns_of_words_speed, cardModelSpeedLiveInt);
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                androidx.lifecycle.n0_2 progressLive = null;
                if (cardModel != null) {
                    progressLive = cardModel.progressLive;
                }
                r(2, progressLive);
                cardModelProgressLiveInt = o5.m_2.m(progressLive != null ? (Integer) progressLive.d() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.progressBar.setMax(cardModelMaxLiveInt);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.progressBar.setProgress(cardModelProgressLiveInt);
        }
        // Listeners depend on no data and are only set on the full bind.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.leftIcon.setOnClickListener(this.startClickListener);
            this.rightIcon.setOnClickListener(this.stopClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            p5.a_2.a(this.valueText, speedText);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    // Source id 1 comes from the left icon, source id 2 from the right icon.
    @Override
    public final void handleClick(int sourceId) {
        // Any source id other than 1 or 2 is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                onStopClick();
            }
        } else {
            onStartClick();
        }
    }

    // Lowers the speed by 25, not below 100.
    private void onStartClick() {
        final ExerciseCardModel cardModel = model;
        if (cardModel != null) {
            final androidx.lifecycle.j0_2 speedLive = cardModel.speedLive;
            final Integer speed = (Integer) speedLive.d();
            if (speed != null) {
                final int sum = speed.intValue() - 25;
                // The stored value is clamped, so the floor holds even if speed was set below 100
                // elsewhere.
                speedLive.j(sum < 100 ? 100 : sum);
                cardModel.refreshProgress();
            }
        }
    }

    // Raises the speed by 25, not above 3000.
    private void onStopClick() {
        final ExerciseCardModel cardModel = model;
        if (cardModel != null) {
            final androidx.lifecycle.j0_2 speedLive = cardModel.speedLive;
            final Integer speed = (Integer) speedLive.d();
            if (speed != null) {
                final int sum = speed.intValue() + 25;
                speedLive.j(sum > 3000 ? 3000 : sum);
                cardModel.refreshProgress();
            }
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the single full-bind bit.
            dirtyFlags = 0x10L;
        }
        l();
    }
}
