/*
 * Loads one navigation list from rootNode, with the list chosen by mode. Modes 0, 1 and 3 hand off
 * to TocParser.parseNavList for landmarks, page-list and toc, and only toc passes true. Mode 2
 * builds page entries from an NCX pageList element. Every other mode builds entries from an NCX
 * navMap through TocParser.parseNcxPoint. create copies the captured fields into a fresh instance
 * with the same mode, invoke runs that copy's invokeSuspend, and all failures leave through
 * sneakyThrow unchanged.
 */
package epub;

import androidx.annotation.NonNull;

import com.aldario.ralvilin.reader.ports.PublicationParseException;

import java.util.ArrayList;
import java.util.Iterator;

import importing.MalformedDocument;

public final class NavDocumentLoader extends a10.j_2 implements i10.c_2 {
	// Selects which navigation list this lambda loads.
	public final int mode;
	public final TocParser loader;
	public final CanonicalEpubResource context;
	public final ka.g_2 rootNode;
	public final EpubPublication resourceReader;

	/**
	 * Keeps the captured inputs. context supplies the canonical path used as the base when
	 * resolving hrefs, and resourceReader does that resolution or is forwarded to the list
	 * parsers.
	 */
	public NavDocumentLoader(final TocParser loader, final CanonicalEpubResource context, final ka.g_2 rootNode,
	                         final EpubPublication resourceReader, final y00.d_2 completion, int mode) {
		super(1, completion);
		this.mode = mode;
		this.loader = loader;
		this.context = context;
		this.rootNode = rootNode;
		this.resourceReader = resourceReader;
	}

	@NonNull
	@Override
	public final y00.d_2 create(@NonNull final y00.d_2 completion) {
		// Rebuilds the loader with the same captured values and mode; an unknown mode becomes 4,
		// which invokeSuspend handles in its default branch like any other unknown mode.
		switch (this.mode) {
			case 0:
				return new NavDocumentLoader(loader, context, rootNode, resourceReader, completion, 0);
			case 1:
				return new NavDocumentLoader(loader, context, rootNode, resourceReader, completion, 1);
			case 2:
				return new NavDocumentLoader(loader, context, rootNode, resourceReader, completion, 2);
			case 3:
				return new NavDocumentLoader(loader, context, rootNode, resourceReader, completion, 3);
			default:
				return new NavDocumentLoader(loader, context, rootNode, resourceReader, completion, 4);
		}
	}

	@Override
	public final Object invoke(final Object value) {
		// Every branch does the same thing: value is cast to y00.d_2, create makes a new instance,
		// and that instance's invokeSuspend runs with u00.l0_2.a, so each call works on a fresh
		// copy rather than on this one.
		switch (this.mode) {
			case 0:
				final y00.d_2 completion0 = (y00.d_2) value;
				return ((NavDocumentLoader) create(completion0)).invokeSuspend(u00.l0_2.a);
			case 1:
				final y00.d_2 completion1 = (y00.d_2) value;
				return ((NavDocumentLoader) create(completion1)).invokeSuspend(u00.l0_2.a);
			case 2:
				final y00.d_2 completion2 = (y00.d_2) value;
				return ((NavDocumentLoader) create(completion2)).invokeSuspend(u00.l0_2.a);
			case 3:
				final y00.d_2 completion3 = (y00.d_2) value;
				return ((NavDocumentLoader) create(completion3)).invokeSuspend(u00.l0_2.a);
			default:
				final y00.d_2 completion4 = (y00.d_2) value;
				return ((NavDocumentLoader) create(completion4)).invokeSuspend(u00.l0_2.a);
		}
	}

	@Override
	public final Object invokeSuspend(@NonNull Object o) {
		// Any throwable, including the PublicationParseException thrown below, is caught and
		// rethrown unchanged by sneakyThrow.
		try {
			String uncleanText;
			String text;

			switch (this.mode) {
				case 0: {
					final z00.a_2 suspended = z00.a_2.COROUTINE_SUSPENDED;
					nd.a_2.G(o);
					return TocParser.parseNavList(this.context, this.rootNode, this.resourceReader, "landmarks", false);
				}
				case 1: {
					final z00.a_2 suspended = z00.a_2.COROUTINE_SUSPENDED;
					nd.a_2.G(o);
					return TocParser.parseNavList(this.context, this.rootNode, this.resourceReader, "page-list", false);
				}
				case 2: {
					final z00.a_2 suspended = z00.a_2.COROUTINE_SUSPENDED;
					nd.a_2.G(o);
					// Scans the root's N() sequence for the first element whose name, after a0
					// with ':', is pageList; any later match is ignored.
					final Iterator nodeSeq = this.rootNode.N().iterator();
					Object node = null;

					while (nodeSeq.hasNext()) {
						final Object candidate = nodeSeq.next();
						final ka.k e = (ka.k) candidate;
						final s10.s_2 regex = EpubPaths.empty;
						uncleanText = e.h.a;
						text = s10.g0_2.a0(':', uncleanText, uncleanText);
						if (text.equals("pageList")) {
							node = candidate;
							break;
						}
					}

					final ka.k pageListNode = (ka.k) node;
					// Without a pageList this mode returns v00.k0_2.c instead of failing, unlike
					// the navMap branch.
					if (pageListNode != null) {
						final na.a1_2 children = pageListNode.I();
						final Iterator childIt = children.iterator();
						// Keeps only the I() items named pageTarget, in document order; other
						// elements are skipped.
						final ArrayList pageTargets = new ArrayList();

						while (childIt.hasNext()) {
							final Object child = childIt.next();
							final ka.k childElement = (ka.k) child;
							final s10.s_2 regex = EpubPaths.empty;
							final String childName = childElement.h.a;
							if (s10.g0_2.a0(':', childName, childName).equals("pageTarget")) {
								pageTargets.add(child);
							}
						}

						// Makes one entry per pageTarget, in the same order; the first malformed
						// target aborts the whole list.
						final ArrayList entries = new ArrayList(v00.a0_2.p(pageTargets, 10));
						final Iterator it = pageTargets.iterator();

						while (it.hasNext()) {
							final Object item = it.next();
							final ka.k target = (ka.k) item;
							// The label comes from the first element named text in the target's
							// N() sequence.
							final Iterator textNodesIt = target.N().iterator();
							Object textNode = null;

							while (textNodesIt.hasNext()) {
								final Object candidate = textNodesIt.next();
								final ka.k textCandidate = (ka.k) candidate;
								final s10.s_2 regex = EpubPaths.empty;
								uncleanText = textCandidate.h.a;
								text = s10.g0_2.a0(':', uncleanText, uncleanText);
								if (text.equals("text")) {
									textNode = candidate;
									break;
								}
							}

							final ka.k textElement = (ka.k) textNode;
							if (textElement != null) {
								// A missing text element or a null V() value ends in the
								// PublicationParseException of its matching else branch.
								uncleanText = textElement.V();
								if (uncleanText != null) {
									text = s10.g0_2.k0(uncleanText).toString();
									if (text != null) {
										// Zero length maps to null, so a label that k0 leaves as
										// an empty string falls into the same failure as a missing
										// one.
										final String cleanText = text.length() > 0 ? text : null;
										if (cleanText != null) {
											// The link comes from the first element named content
											// among the target's I() items, and its src attribute
											// is required.
											final Iterator contentsIt = target.I().iterator();
											Object contentNode = null;

											while (contentsIt.hasNext()) {
												final Object candidate = contentsIt.next();
												final ka.k content = (ka.k) candidate;
												final s10.s_2 regex = EpubPaths.empty;
												text = content.h.a;
												final String namespace = s10.g0_2.a0(':', text, text);
												if (namespace.equals("content")) {
													contentNode = candidate;
													break;
												}
											}

											final ka.t_2 contentElement = (ka.k) contentNode;
											final String uncleanPath = contentElement == null ? null : contentElement.c("src");
											if (uncleanPath != null) {
												// src is resolved against the context's canonical
												// path; the entry keeps the label plus the resolved
												// path and fragment.
												final CanonicalReference reference = this.resourceReader.resolveHref(this.context.canonicalPath, uncleanPath);
												final EpubTocEntry entry = new EpubTocEntry(cleanText, reference.path, reference.fragment, null, 8, null);
												entries.add(entry);
											} else {
												// Every failure in this mode uses the same
												// MalformedDocument wrapper, so the exception does
												// not say which part was missing.
												throw new PublicationParseException(new MalformedDocument(null, 1, null));
											}
										} else {
											throw new PublicationParseException(new MalformedDocument(null, 1, null));
										}
									} else {
										throw new PublicationParseException(new MalformedDocument(null, 1, null));
									}
								} else {
									throw new PublicationParseException(new MalformedDocument(null, 1, null));
								}
							} else {
								throw new PublicationParseException(new MalformedDocument(null, 1, null));
							}
						}

						return entries;
					}
					return v00.k0_2.c;
				}
				case 3: {
					final z00.a_2 suspended = z00.a_2.COROUTINE_SUSPENDED;
					nd.a_2.G(o);
					return TocParser.parseNavList(this.context, this.rootNode, this.resourceReader, "toc", true);
				}
				default: {
					final z00.a_2 suspended = z00.a_2.COROUTINE_SUSPENDED;
					nd.a_2.G(o);
					// Finds the first element named navMap in the root's N() sequence, using the
					// same a0 name check as the pageList search.
					final Iterator rootIt = this.rootNode.N().iterator();
					Object navMap = null;

					while (rootIt.hasNext()) {
						final Object candidate = rootIt.next();
						final ka.k element = (ka.k) candidate;
						final s10.s_2 regex = EpubPaths.empty;
						uncleanText = element.h.a;
						text = s10.g0_2.a0(':', uncleanText, uncleanText);
						if (text.equals("navMap")) {
							navMap = candidate;
							break;
						}
					}

					final ka.k navMapNode = (ka.k) navMap;

					// Only I() items named navPoint become entries, in order; each one is
					// converted by parseNcxPoint against the context's canonical path.
					if (navMapNode != null) {
						final na.a1_2 navPoints = navMapNode.I();

						final Iterator navPointElementsIterator = navPoints.iterator();

						final ArrayList navPointElements = new ArrayList();

						while (navPointElementsIterator.hasNext()) {
							final Object candidate = navPointElementsIterator.next();
							final ka.k element = (ka.k) candidate;
							final s10.s_2 localNameMatcher = EpubPaths.empty;
							final String navLocalName = element.h.a;
							final String navLocalName0 = s10.g0_2.a0(':', navLocalName, navLocalName);
							if (navLocalName0.equals("navPoint")) {
								navPointElements.add(candidate);
							}
						}

						final ArrayList entries = new ArrayList(v00.a0_2.p(navPointElements, 10));
						final Iterator xmlIterator = navPointElements
								.iterator();

						while (xmlIterator.hasNext()) {
							final ka.k xml = (ka.k) xmlIterator.next();
							entries.add(TocParser.parseNcxPoint(xml, this.context.canonicalPath, this.resourceReader));
						}

						return entries;
					} else {
						// An NCX tree without a navMap is rejected outright.
						throw new PublicationParseException(new MalformedDocument(null, 1, null));
					}
				}
			}
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// T is erased, so the cast checks nothing and the original throwable, checked or not,
		// propagates; the RuntimeException return type only lets callers write throw
		// sneakyThrow(...), and the method never actually returns.
		throw (T) thrown;
	}
}
