/*
 * Resumes EpubParser.findPackagePath: invokeSuspend saves the incoming value in result, sets the
 * sign bit of label and calls findPackagePath with a null argument and this object; reader and
 * source are not set here.
 */
package epub;

import androidx.annotation.NonNull;

import reading.Reader;

public final class ResourceContinuation extends a10.c_2 {
	public final EpubParser loader;
	public Reader reader;
	public EpubParser source;
	public int label;

	public Object result;

	public ResourceContinuation(final EpubParser loader, final a10.c_2 completion) {
		super(completion);
		this.loader = loader;
	}

	@Override
	public final Object invokeSuspend(@NonNull final Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return loader.findPackagePath(null, this);
	}
}
