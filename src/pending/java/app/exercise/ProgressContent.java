/*
 * Composable bodies built around a packed DpSize and a Modifier, selected by id. Ids 0 and 1 call
 * ExerciseSetIcon and ExerciseSetLabel with updateChangedFlags(1) as the changed mask. The
 * two-argument constructor selects the remaining body, which shows a LoadingIndicator. When the
 * size is specified, the indicator sits inside an inline layout node sized from the size's width
 * and height. Otherwise it is drawn directly with the given modifier.
 */
package app.exercise;

import app.core.dispatch.ProgressIndicators;

import h0.BoxLayouts;
import h0.ModifierBuilders;

import kotlin.jvm.functions.Function2;

import app.data.query.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.data.query.ComposerKeys;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.OpaqueKey;

import app.utils.ComposeUtils;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.unit.DpSize;

import androidx.compose.ui.Alignment;
import x1.Alignments;
import androidx.compose.ui.Modifier;

import x2.ComposeUiHolder;
import x2.ComposeUiNodeSetters;
import x2.NodeFactory;

public final class ProgressContent implements Function2 {
    public final int id;
    public final long size;
    public final Modifier modifier;

    /**
     * The id is taken from i2, so 0 selects the icon body and 1 the label body.
     */
    public ProgressContent(long j, Modifier modifier, int i, int i2) {
        this.id = i2;
        this.size = j;
        this.modifier = modifier;
    }

    public ProgressContent(long j, Modifier modifier) {
        this.id = 2;
        this.size = j;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int id = this.id;
        Modifier modifier = this.modifier;
        Unit unit = Unit.INSTANCE;
        long size = this.size;
        Composer composer = (Composer) o;
        Integer integer = (Integer) o1;
        switch (id) {
            case 0:
                {
                    // Throws NullPointerException on a null flags argument; the callee then
                    // receives updateChangedFlags(1) instead of the incoming flags.
                    integer.getClass();
                    ExerciseScreenKt.ExerciseSetIcon(size, modifier, composer, ComposeRuntime.updateChangedFlags(1));
                    return unit;
                }
            case 1:
                {
                    integer.getClass();
                    ExerciseScreenKt.ExerciseSetLabel(size, modifier, composer, ComposeRuntime.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    int changedFlags = integer;
                    boolean parametersChanged = (changedFlags & 3) != 2;
                    int flags = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(parametersChanged, flags)) {
                        OpaqueKey invocation = ComposerKeys.invocation;
                        Modifier boxModifier = this.modifier;
                        // 9205357640488583168L marks an unspecified size
                        if (size != 9205357640488583168L) {
                            composerImpl.startReplaceGroup(-1244013944);
                            // The width and height unpacked from size are passed to sizeIn on the
                            // caller's modifier, and the layout node receives that sized modifier.
                            Modifier sizedModifier = ModifierBuilders.sizeIn(boxModifier, DpSize.getWidth(size), DpSize.getHeight(size), 0.0F, 0.0F, 12);
                            Alignment.Companion.getClass();
                            // Children are placed at the top-start corner. The key hash, the local
                            // map and the materialized modifier are gathered first and applied by
                            // the setters after the node is opened.
                            MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
                            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                            Modifier materializedModifier = ComposeUtils.materialize(composerImpl, sizedModifier);
                            ComposeUiHolder.Companion.getClass();
                            NodeFactory nodeFactory = ComposeUiNodeSetters.constructor;
                            // Building a node needs an applier; without one,
                            // ComposeRuntime.invalidApplier is called and the throw ends the body.
                            if (composerImpl.applier == null) {
                                ComposeRuntime.invalidApplier();
                                throw null;
                            }
                            // On first composition, when inserting, a new node is created from the
                            // factory; on later passes the existing node at this position is
                            // reused.
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            ComposeRuntime.updateNode(ComposeUiNodeSetters.setMeasurePolicy, composerImpl, measurePolicy);
                            ComposeRuntime.updateNode(ComposeUiNodeSetters.setCompositionLocals, composerImpl, localMap);
                            ComposeRuntime.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNodeSetters.setCompositeKeyHash);
                            ComposeRuntime.applyDeferred(composerImpl, ComposeUiNodeSetters.applyDeferredKeyHash);
                            ComposeRuntime.updateNode(ComposeUiNodeSetters.setModifier, composerImpl, materializedModifier);
                            // The indicator is composed as the node's child. end(true) then closes
                            // the node and end(false) closes the replace group, in that order to
                            // keep the groups nested.
                            ProgressIndicators.LoadingIndicator(0, 1, composerImpl, null);
                            composerImpl.end(true);
                            composerImpl.end(false);
                        } else {
                            // Without a size no layout node is built, and the indicator takes the
                            // caller's modifier itself.
                            composerImpl.startReplaceGroup(-1243644858);
                            ProgressIndicators.LoadingIndicator(0, 0, composerImpl, boxModifier);
                            composerImpl.end(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
