/*
 * Modifier helpers. One appends a NodeKeyElement for a key, another wraps a measure policy as a
 * LayoutWrapper modifier. toSnapshotList attaches a FilterCollector to a ScopeHost, so that the
 * collector gathers both items and filter predicates, then builds a SnapshotList from the gathered
 * items. In that list Sentinel.NONE marks separators, and runs of them are tidied up.
 */
package ui.node;

import app.reader.MultiFunctionReference;

import app.core.dispatch.CaseLambda;

import app.ui.ComposeLambdaWrapper;
import app.ui.LayoutMeasurer;

import buffers.CounterState;
import buffers.ElementBuffer;

import collect.FilterCollector;

import filters.Modifier2;

import kotlin.jvm.functions.Function1;

import items.Sentinel;
import items.SnapshotItem;
import items.SnapshotList;

import lambdas.ProviderLambda;

import nodes.ScopeHost;
import nodes.ScopeOps;

import org.jetbrains.annotations.NotNull;

public abstract class ModifierNodesKt {
    @NotNull
    public static final Modifier2 withNodeElement(@NotNull Modifier2 $this$withNodeElement, @NotNull ComposeLambdaWrapper key) {
        return $this$withNodeElement.then(new NodeKeyElement(key));
    }

    @NotNull
    public static final SnapshotList toSnapshotList(@NotNull ScopeHost $this$toSnapshotList) {
        // The items are read from the collector right after attach returns, so attach must have
        // filled it by then.
        FilterCollector collector = new FilterCollector();
        // Refers to the collector's addFilter method, so filters offered through the host land in
        // the collector.
        MultiFunctionReference addFilterReference = new MultiFunctionReference(1, collector, FilterCollector.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 21);
        ProviderLambda collectItems = new ProviderLambda(collector, 9);
        ScopeOps.attach($this$toSnapshotList, ExecutionListener.INSTANCE, new CaseLambda(10, collectItems, addFilterReference));
        // Stays true until some item is handled, so separators met before that are dropped.
        boolean firstItem = true;
        SnapshotItem lastValue = null;
        CounterState result = new CounterState(0, 1, null);
        ElementBuffer included = collector.included;
        Object[] items = included.elements;
        int itemCount = included.count;

        // Leading separators, repeated separators and items rejected by a filter are left out.
        for (int index = 0; index < itemCount; index++) {
            SnapshotItem item = (SnapshotItem) items[index];
            if (!firstItem || item != Sentinel.NONE) {
                Sentinel separator = Sentinel.NONE;
                skip: {
                    // A separator is skipped when the last kept item was also a separator: [A,
                    // NONE, NONE, C] becomes [A, NONE, C].
                    if (item != separator || lastValue != separator) {
                        if (item != separator) {
                            ElementBuffer filters = collector.excluded;
                            Object[] predicates = filters.elements;
                            int predicateCount = filters.count;

                            for (int filterIndex = 0; filterIndex < predicateCount; filterIndex++) {
                                // An item is kept only if every predicate returns true; a filtered
                                // item does not change lastValue, so [A, NONE, B, NONE, C] with B
                                // rejected gives [A, NONE, C].
                                if (!(Boolean) ((Function1) predicates[filterIndex]).invoke(item)) {
                                    break skip;
                                }
                            }
                        }
                        result.add(item);
                        firstItem = false;
                        lastValue = item;
                        continue;
                    }
                }
                firstItem = false;
            }
        }

        // A trailing separator is dropped.
        SnapshotItem last = (SnapshotItem) (!result.isEmpty() ? result.elements[result.count - 1] : null);
        if (last == Sentinel.NONE) {
            result.removeAt(result.count - 1);
        }

        // The list view is made once and stored on result, so later reads reuse it.
        CounterState.ListView view = result.view;
        if (view == null) {
            view = new CounterState.ListView(result);
            result.view = view;
        }
        return new SnapshotList(view);
    }

    @NotNull
    public static final Modifier2 createLayoutWrapper(@NotNull LayoutMeasurer measurePolicy) {
        return new LayoutWrapper(measurePolicy);
    }
}
