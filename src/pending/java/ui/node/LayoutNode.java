/*
 * Modifier node that reports its attach state into a shared NodeState and answers size requests
 * through a provider function. Attach and detach write both the state and a back-reference to this
 * node, so holders can reach the live node. Measuring goes through resolveSpec, which calls the
 * provider only while attached and keeps the last non-null answer as a fallback. The snapshot list
 * is built lazily on first access from a TaskRunner tied to this node.
 */
package ui.node;

import app.data.query.DerivedStateHolder;
import androidx.compose.runtime.ComposerKt;

import app.runtime.TaskRunner;

import app.support.util.Job;

import coords.ConvertContinuation2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function1;

import geometry.MeasureSpec;

import items.SnapshotList;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LayoutNode extends DelegatingNode implements DelegatableNode, FlowCollector {

    @NotNull
    public NodeState holder;

    @NotNull
    public final DerivedStateHolder lazyValue$delegate;

    @Nullable
    public Function1 onAttach;

    @Nullable
    public Function1 onDetach;

    @NotNull
    public Function1 provider;

    @NotNull
    public MeasureSpec lastResult;

    @Nullable
    public Job scope;

    public LayoutNode(@NotNull NodeState holder, @Nullable Function1 onAttach, @Nullable Function1 onDetach, @NotNull Function1 provider) {
        this.holder = holder;
        this.onAttach = onAttach;
        this.onDetach = onDetach;
        this.provider = provider;
        this.lazyValue$delegate = ComposerKt.lazy(new TaskRunner(this, 10));
        this.lastResult = MeasureSpec.DEFAULT;
    }

    @Override
    public final SnapshotList getSnapshot() {
        return (SnapshotList) this.lazyValue$delegate.getValue();
    }

    @Override
    public final void onAttachNode() {
        NodeState holder = this.holder;
        holder.state = AttachState.Attached;
        holder.node = this;
    }

    @Override
    public final void onDetachNode() {
        NodeState holder = this.holder;
        holder.state = AttachState.Detached;
        // Clearing the back-reference stops the holder from pointing at a node that is no longer
        // attached.
        holder.node = null;
    }

    @Override
    public final long measureSize(@NotNull ConvertContinuation2 constraints) {
        // Same lookup as resolveSpec, packed into a long with toLong.
        return this.resolveSpec(constraints).toLong();
    }

    @NotNull
    @Override
    public final MeasureSpec resolveSpec(@NotNull ConvertContinuation2 constraints) {
        // While detached the provider is not called at all and the cached spec is returned.
        if (!this.isAttached) {
            return this.lastResult;
        } else {
            MeasureSpec result = (MeasureSpec) this.provider.invoke(constraints);
            // A null answer keeps the previous spec: if the provider returned a spec S and then
            // null, S is returned both times.
            if (result == null) {
                return this.lastResult;
            } else {
                this.lastResult = result;
                return result;
            }
        }
    }
}
