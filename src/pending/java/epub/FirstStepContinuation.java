/*
 * Resumes TocParser.tryParse: invokeSuspend keeps the incoming value in result, sets the sign bit
 * of label and calls tryParse with a null argument and this object.
 */
package epub;

import androidx.annotation.NonNull;

public final class FirstStepContinuation extends a10.c_2 {
	public final TocParser loader;

	public Object result;

	public int label;

	public FirstStepContinuation(final TocParser loader, final a10.c_2 completion) {
		super(completion);
		this.loader = loader;
	}

	@Override
	public final Object invokeSuspend(@NonNull final Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return loader.tryParse(null, this);
	}
}
