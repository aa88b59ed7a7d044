/*
 * Draws the profile summary as a padded, horizontally centred column. The column holds a level
 * row, then either an action button or a blank spacer, then a status row whose text depends on
 * isPremium. The column node is emitted directly on the composer. Its measure policy, locals, key
 * hash and modifier are set before the children run, and the node is closed after the status row.
 * When the caller's flags show nothing changed and no forced run, the whole body is skipped.
 */
package app.profile2;

import app.data.query.ComposeScope;
import androidx.compose.runtime.Composer;
import app.data.query.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import app.dispatch.ChainedAction;
import com.applovin.impl.z8_2;
import com.ralvilin.alexander.ralvilin.R;
import compose.ComposeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import layout.Arrangements;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.LayoutModifiers;
import layout.ModifierBuilders;
import layout.VerticalArrangement;
import node.NodeFactory;
import node.NodeSetters;
import resources.PainterResources;
import ui.AlignmentValues;
import ui.EmptyModifier;
import androidx.compose.ui.Modifier;
import widgets.StringResources;

public final class ProfileLevelContent implements Function2 {
    public final int level;
    public final boolean showButton;
    public final Function0 onButtonClick;
    public final boolean isPremium;

    public ProfileLevelContent(int level, boolean showButton, Function0 onButtonClick, boolean isPremium) {
        this.level = level;
        this.showButton = showButton;
        this.onButtonClick = onButtonClick;
        this.isPremium = isPremium;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // A value of 2 in the low two bits means no change and no forced run. This is the only
        // case in which shouldExecute may skip.
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
            // This 16 is used both for the column padding and for the height of the spacer that
            // replaces the button.
            float spacing = 16;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier paddedModifier = LayoutModifiers.padding(emptyModifier, spacing);
            VerticalArrangement arrangement = Arrangements.COLUMN_DEFAULT;
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnPolicy(arrangement, AlignmentValues.CENTER_HORIZONTALLY, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeScope locals = composerImpl.currentLocals();
            Modifier materializedModifier = ComposeKt.materialize(composerImpl, paddedModifier);
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            // Without an applier no node can be emitted. This branch ends in a throw, so the node
            // calls below run only when an applier exists.
            if (composerImpl.applier == null) {
                ComposerKt.invalidApplier();
                throw null;
            }

            // Emit the column node and set its properties
            composerImpl.startReusableNode();
            // On first composition a new node is built from the factory. On later passes the
            // existing node is reused, and only the setters below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }

            // These setters run after the node is created or reused and before any child is
            // composed, because they configure the column that hosts those children.
            ComposerKt.setNodeValue(NodeSetters.SET_MEASURE_POLICY, composerImpl, measurePolicy);
            ComposerKt.setNodeValue(NodeSetters.SET_LOCALS, composerImpl, locals);
            ComposerKt.setKeyHash(composerImpl, keyHash, NodeSetters.SET_KEY_HASH);
            ComposerKt.applyCheck(composerImpl, NodeSetters.APPLY_CHECK);
            ComposerKt.setNodeValue(NodeSetters.SET_MODIFIER, composerImpl, materializedModifier);
            Modifier levelModifier = ModifierBuilders.fillWidth(emptyModifier, 1.0F);
            String levelTitle = StringResources.stringResource(R.string.profile_level, composerImpl);
            ProfileComposables.infoRow(levelModifier, PainterResources.painterResource(R.drawable.profile_level_icon, 0, composerImpl), levelTitle, this.level, null, composerImpl, 24646);
            // Each branch opens its own replace group with a distinct key. Toggling showButton
            // therefore swaps the button and the spacer instead of mixing their remembered state.
            if (this.showButton) {
                composerImpl.startReplaceGroup(1086721600);
                Modifier buttonModifier = ModifierBuilders.fillWidth(emptyModifier, 1.0F);
                Function0 onClick = this.onButtonClick;
                // The wrapped click action is rebuilt only when onButtonClick changes or nothing
                // is remembered yet. Otherwise the button receives the same instance across
                // recompositions.
                boolean invalid = composerImpl.changed(onClick);
                Object action = composerImpl.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    action = new ChainedAction(21, onClick);
                    composerImpl.updateRememberedValue(action);
                }

                ProfileComposables.actionButton(6, ((Function0) action), composerImpl, buttonModifier);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1086937391);
                LayoutModifiers.spacer(composerImpl, ModifierBuilders.height(emptyModifier, spacing));
                composerImpl.end(false);
            }

            Modifier statusModifier = ModifierBuilders.fillWidth(emptyModifier, 1.0F);
            String statusTitle = StringResources.stringResource(R.string.profile_status, composerImpl);
            int groupKey;
            int statusRes;
            // The premium and default status each have their own group key and string resource.
            // Both the key and the resource are passed to the lookup below together with the
            // composer.
            if (this.isPremium) {
                groupKey = 1087203836;
                statusRes = R.string.profile_status_premium;
            } else {
                groupKey = 1087301052;
                statusRes = R.string.profile_status_default;
            }
            String statusText = z8_2.g(composerImpl, groupKey, statusRes, composerImpl, false);
            ProfileComposables.infoRow(statusModifier, PainterResources.painterResource(R.drawable.profile_status_icon, 0, composerImpl), statusTitle, statusText, null, composerImpl, 24646);
            // Closes the column node opened above. The status row must be composed before this
            // call so that it stays a child of the column.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
