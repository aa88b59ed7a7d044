/*
 * Abstract base for a binding with a text view and a nullable RuleOfSuccess. Subclasses implement
 * setRule to store the rule and schedule a rebind, as CardTextItemBinding does.
 */
package ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;
import app.rule.RuleOfSuccess;

/**
 * Base data binding for a layout with a text view.
 */
public abstract class TextItemBinding extends ViewDataBinding {
	@NonNull
	public final TextView textView;
	@Nullable
	public RuleOfSuccess ruleItem;

	public TextItemBinding(@Nullable final o5.d_2 component, @NonNull final View view,
	                       @NonNull final TextView textView) {
		super(component, view, 0);
		this.textView = textView;
	}

	public abstract void setRule(@Nullable RuleOfSuccess rule);
}
