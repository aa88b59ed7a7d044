/*
 * Fills a course instruction screen with fixed text only: three formatted counters and three
 * instruction parts taken from HTML string resources through CommonUtils.fromHtmlToText. No text
 * depends on a bound variable. Bit 2 from invalidateAll is the only flag executeBindings acts on,
 * so the text is written after construction and after each later invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvilin.alexander.ralvilin.R;

import adapters.BindingAdapters;
import app.training.data.ModuleItem;
import androidx.databinding.DataBindingComponent;
import app.utils.CommonUtils;

public class ExerciseCourseBinding extends TextPairBindingBase {

	public static final SparseIntArray idToIndexMap;
	public long dirtyFlags = -1L;
	public final TextView instructionPart1View, instructionPart2View, instructionPart4View;

	static {
		idToIndexMap = new SparseIntArray();
		idToIndexMap.put(R.id.exercise_icon, 7);
		idToIndexMap.put(R.id.exercise_title, 8);
		idToIndexMap.put(R.id.exercise_annotation, 9);
	}

	public ExerciseCourseBinding(DataBindingComponent bindingComponent, View root) {
		// Ten slots: the ids in idToIndexMap land in slots 7 to 9, and the rest come from the
		// layout's binding tags.
		this(bindingComponent, root, mapBindings(root, 10, null, idToIndexMap));
	}

	private ExerciseCourseBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		// Slots 3, 4 and 2 become the primary, secondary and tertiary views of
		// TextPairBindingBase.
		super(bindingComponent, root, (TextView) objects[3], (TextView) objects[4], (TextView) objects[2]);

		final TextView annotationView = (TextView) objects[9];
		final ImageView iconView = (ImageView) objects[7];
		final TextView titleView = (TextView) objects[8];
		this.primaryView.setTag(null);
		this.secondaryView.setTag(null);
		((TextView) this.tertiaryView).setTag(null);
		final ScrollView rootView = ((ScrollView) objects[0]);
		rootView.setTag(null);
		// Instruction parts 1, 2 and 4 live in slots 1, 5 and 6.
		instructionPart1View = ((TextView) objects[1]);
		instructionPart1View.setTag(null);
		instructionPart2View = ((TextView) objects[5]);
		instructionPart2View.setTag(null);
		instructionPart4View = ((TextView) objects[6]);
		instructionPart4View.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// The -1 start value is replaced by 2 in the constructor before any rebind, so only this
		// bit is ever tested.
		if ((dirtyFlags & 2L) != 0L) {
			// The format arguments are fixed literals, so every rebind writes the same strings.
			BindingAdapters.setText(primaryView, primaryView.getResources().getString(R.string.exercise_set_exercise_completed_count, 7, 12));
			BindingAdapters.setText(secondaryView, secondaryView.getResources().getString(R.string.exercise_set_repeat_count, 2, 5));
			TextView tertiaryTextView = (TextView) tertiaryView;
			BindingAdapters.setText(tertiaryTextView, tertiaryTextView.getResources().getString(R.string.exercise_set_name, 1));
			// Each part is read from its own view's resources and converted before it is set.
			BindingAdapters.setText(instructionPart1View, CommonUtils.fromHtmlToText(instructionPart1View.getResources().getString(R.string.course_instruction_part_1_html)));
			BindingAdapters.setText(instructionPart2View, CommonUtils.fromHtmlToText(instructionPart2View.getResources().getString(R.string.course_instruction_part_2_html)));
			BindingAdapters.setText(instructionPart4View, CommonUtils.fromHtmlToText(instructionPart4View.getResources().getString(R.string.course_instruction_part_4_html)));
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 5 returns true; any other id returns false.
		if (5 == variableId) {
			// The item is accepted, but nothing in this layout is bound to it.
			final ModuleItem item = (ModuleItem) variable;
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
