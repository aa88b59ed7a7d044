/*
 * Resumes the static TocParser.parseDocument: invokeSuspend saves the incoming value in result,
 * sets the sign bit of label and passes the loader, null arguments and this object; name is not
 * set here.
 */
package epub;

import androidx.annotation.NonNull;

public final class ParseContinuation extends a10.c_2 {
	public final TocParser loader;
	public String name;

	public Object result;

	public int label;

	public ParseContinuation(final TocParser loader, final a10.c_2 completion) {
		super(completion);
		this.loader = loader;
	}

	@Override
	public final Object invokeSuspend(@NonNull final Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return TocParser.parseDocument(loader, null, null, null, this);
	}
}
