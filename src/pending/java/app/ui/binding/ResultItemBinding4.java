/*
 * Binds a result card to a TrainingResult and a message string: the card shows a formatted time, a
 * score count and an icon, or only a progress indicator while no result is set. setItem and
 * setMessage store their value, set bits 0x1 and 0x2 and call l(); g() sets 0x4 for a full rebind,
 * and c() applies only the parts whose bits are set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import app.utils.TimeFormatter;

import training.TrainingResult;

public class ResultItemBinding4 extends o5.m_2 {

    // variables
    public String message;
    public TrainingResult item;
    // views
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final ImageView iconView;
    public final TextView countView;
    public final TextView messageView;
    /**
     * Set to all bits in the constructor and then replaced by 0x4 through g().
     */
    public long mDirtyFlags;

    public ResultItemBinding4(o5.d_2 bindingComponent, View root) {
        this(bindingComponent, root, o5.m_2.i(root, 6, null, null));
    }

    private ResultItemBinding4(o5.d_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.titleView = (TextView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.iconView = (ImageView) bindings[3];
        this.countView = (TextView) bindings[2];
        this.messageView = (TextView) bindings[1];
        mDirtyFlags = -1L;
        this.titleView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.iconView.setTag(null);
        this.countView.setTag(null);
        this.messageView.setTag(null);
        p(root);
        g();
    }

    @Override
    public final void g() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        l();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean q(int variableId, Object variable)  {
        // Variable id 7 goes to setItem and id 9 to setMessage; any other id returns false.
        if (7 == variableId) {
            setItem((TrainingResult) variable);
            return true;
        }
        if (9 == variableId) {
            setMessage((String) variable);
            return true;
        }
        return false;
    }

    public final void setItem(TrainingResult item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        b(7);
        l();
    }
    public final void setMessage(String message) {
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        b(9);
        l();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TrainingResult item = this.item;
        String message = this.message;
        // 0x5 is item or full rebind, while 0x6 below is message or full rebind, so setting only
        // the message leaves the item views alone.
        long itemDirty = dirtyFlags & 0x5L;
        int contentVisibility = 0;
        String timeText;
        String scoreText;
        int progressVisibility;

        if (itemDirty != 0L) {
            long timeInMillis;
            int score;
            if (item != null) {
                timeInMillis = item.timeInMillis;
                score = item.score;
            } else {
                // A null item is formatted as time 0 and score 0, but those texts are then made
                // invisible.
                timeInMillis = 0L;
                score = 0;
            }
            boolean itemMissing = item == null;
            if (itemDirty != 0L) {
                dirtyFlags |= itemMissing ? 0x50L : 0x28L;
            }
            timeText = TimeFormatter.formatTime(timeInMillis);
            // An item with score 12 sets the count text to "12"; the time is turned into text by
            // TimeFormatter.formatTime.
            scoreText = String.valueOf(score);
            // while no result is available only the progress indicator is shown
            progressVisibility = itemMissing ? View.VISIBLE : View.GONE;
            if (itemMissing) {
                // With a result present contentVisibility stays 0, View.VISIBLE, and the progress
                // bar is GONE; without one the content is INVISIBLE, so it keeps its layout space.
                contentVisibility = View.INVISIBLE;
            }
        } else {
            timeText = null;
            scoreText = null;
            progressVisibility = 0;
        }
        long messageDirty = dirtyFlags & 0x6L;
        // Same 0x5 mask as itemDirty, so the texts and visibilities computed above are only
        // applied when they were computed.
        if ((dirtyFlags & 0x5L) != 0L) {
            p5.a_2.a(this.titleView, timeText);
            this.titleView.setVisibility(contentVisibility);
            this.progressBar.setVisibility(progressVisibility);
            this.iconView.setVisibility(contentVisibility);
            p5.a_2.a(this.countView, scoreText);
            this.countView.setVisibility(contentVisibility);
        }
        if (messageDirty != 0L) {
            p5.a_2.a(this.messageView, message);
        }
    }
}
