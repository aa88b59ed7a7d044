/*
 * Binds a RuleOfSuccess's text into the card's text view. setRule stores the rule and sets dirty
 * bit 1, and g sets bit 2. c then takes and clears the flags under the lock and writes the text
 * only if either bit was set.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import androidx.databinding.ViewDataBinding;
import app.rule.RuleOfSuccess;

/**
 * Data binding for a card with a text view.
 */
public class CardTextItemBinding extends TextItemBinding {

	@SuppressWarnings("SpellCheckingInspection")
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.rule_of_success_image_view, 2);
	}

	/**
	 * -1 makes f report pending work until g sets it to 2 in the constructor.
	 */
	public long mDirtyFlags = -1L;

	public CardTextItemBinding(@Nullable final o5.d_2 component, @NonNull final View view) {
		this(component, view, ViewDataBinding.i(view, 3, null, sViewsWithIds));
	}

	private CardTextItemBinding(@Nullable final o5.d_2 component, @NonNull final View view,
	                            @NonNull final Object[] bindings) {
		// bindings[0] is the card root and bindings[1] the text view; slot 2, mapped from
		// rule_of_success_image_view, is not read here.
		super(component, view, (TextView) bindings[1]);
		((MaterialCardView) bindings[0]).setTag(null);
		textView.setTag(null);
		p(view);
		g();
	}

	@Override
	public final boolean f() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public final void g() {
		synchronized (this) {
			mDirtyFlags = 2L;
		}
		l();
	}

	@Override
	public final boolean j(final int localFieldId, final int variableId, final Object bindingComponent) {
		return false;
	}

	@Override
	public final void setRule(@Nullable final RuleOfSuccess ruleItem) {
		this.ruleItem = ruleItem;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		this.b(5);
		l();
	}

	@Override
	public final boolean q(final int fieldId, @Nullable final Object variable) {
		// Id 5 is cast to RuleOfSuccess and routed to setRule; any other id returns false.
		if (5 == fieldId) {
			setRule((RuleOfSuccess) variable);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void c() {
		final long prevDirtyFlags;
		final RuleOfSuccess ruleItem;
		final String ruleItemGetText;
		synchronized (this) {
			prevDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		ruleItem = this.ruleItem;
		// Example: after construction the flags are 2 and setRule(r) makes them 3; 3 & 3 is
		// non-zero, so r.getText() is written. A second pass with no changes sees 0 and leaves the
		// view alone.
		ruleItemGetText = ((prevDirtyFlags & 3L) == 0L || ruleItem == null) ? null : ruleItem.getText();
		if ((prevDirtyFlags & 3L) != 0L) {
			p5.a_2.a(this.textView, ruleItemGetText);
		}
	}
}
