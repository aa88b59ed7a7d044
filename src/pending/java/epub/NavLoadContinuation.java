/*
 * Resumes TocParser.buildToc: invokeSuspend saves the incoming value in result, sets the sign bit
 * of stateFlags and calls buildToc with null arguments and this object. Its other fields, a
 * navigation document, resources, nodes and three lists, are not written in this class.
 */
package epub;

import androidx.annotation.NonNull;

import java.util.List;

import app.ui3.MultiTypeWrapper;

public final class NavLoadContinuation extends a10.c_2 {

	public final TocParser loader;

	public MultiTypeWrapper navDocument;

	public CanonicalEpubResource baseUrl;

	public EpubPublication resourceReader;

	public ka.g_2 node;

	public List navPoints;

	public List pageListItems;

	public List landmarks;

	public CanonicalEpubResource parentPath;

	public ka.g_2 currentNode;

	public int stateFlags;

	public Object result;

	public NavLoadContinuation(final TocParser loader, final a10.c_2 completion) {
		super(completion);
		this.loader = loader;
	}

	@Override
	public final Object invokeSuspend(@NonNull final Object result) {
		this.result = result;
		stateFlags |= 0x80000000;
		return loader.buildToc(null, null, this);
	}
}
