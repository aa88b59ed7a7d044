/*
 * Draws a selectable settings row as a Compose lambda, or delegates to settingsOption, depending
 * on id. In the id 0 path, a Row holds a Column of title and optional subtitle, then a weighted
 * spacer, then a check icon that appears only when the row is selected. Each layout node is
 * started, given its policy, locals, key hash and modifier in that order, and closed with
 * endGroup(true). Optional pieces sit in replace groups, so the composer can track whichever
 * branch ran.
 */
package app.settings.ui;

import dramerex.RowSetLayout;

import com.ralvilin.alexander.ralvilin.R;

import graphics.AppColors;

import androidx.compose.ui.semantics.Role;

import androidx.compose.material3.TextKt;

import layout.BoxLayouts;
import androidx.compose.foundation.layout.BoxMeasurePolicy;
import layout.ColumnLayouts;
import layout.ColumnPolicy;
import layout.ModifierBuilders;
import layout.PaddingModifiers;
import layout.PulseState;
import androidx.compose.foundation.layout.Arrangement;
import layout.WeightModifier;

import app.serial.mapper.TextStyle2;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.data.query.Composables;
import app.data.query.ComposerScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import app.reader.ReaderSettingsComposeKt;

import app.utils.CommonUtils;
import app.utils.TextUnits;

import kotlin.Unit;

import units.ArrangementSpec;
import units.ArrangementSpecs;

import androidx.compose.ui.Alignment;
import ui.AlignmentDefaults;
import ui.AlignmentHolder;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

import node.ComposeUiHolder;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeProperty;
import node.NodeUpdate;

import colors.ColorLocals;
import app.theme.RalviLinColors;

import app.ui.theme.RalviLinTypography;
import typography.TypographyKey;

import androidx.compose.ui.text.font.FontWeight;

import checks.PreconditionHelper;

import androidx.compose.ui.graphics.painter.Painter;

import resources.PainterResources;

import selection.SelectableModifiers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final int id;
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final Function0 onClick;

    /**
     * Id 0 draws the row inline in invoke instead of calling another composable.
     */
    public ContentRenderer(boolean z, Function0 function0, String str, String str2) {
        this.id = 0;
        this.selected = z;
        this.onClick = function0;
        this.title = str;
        this.subtitle = str2;
    }

    /**
     * Id 1 forwards the same four values to settingsOption. The int i is not stored.
     */
    public ContentRenderer(String str, String str2, boolean z, Function0 function0, int i) {
        this.id = 1;
        this.title = str;
        this.subtitle = str2;
        this.selected = z;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the changed flags decide whether any input changed. The
                // value 2 means unchanged and skippable. For example, flags 2 give z false, and
                // with bit 0 clear, shouldExecute can let the body be skipped.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When this is false, the whole body is replaced by skipToGroupEnd, keeping the
                // earlier output.
                boolean shouldExecute = composerImpl.shouldExecute(z, i);
                Applier applier = composerImpl.applier;
                if (shouldExecute) {
                    ComposerScope composerScope = Composables.scope;
                    Role.Companion.getClass();
                    int selectableRole = Role.selectableRole;
                    Role role = new Role(selectableRole);
                    AlignmentHolder alignmentHolder = AlignmentHolder.INSTANCE;
                    boolean selected = this.selected;
                    // The row is selectable with the selectable role, so clicking runs onClick and
                    // accessibility reports the selection state.
                    Modifier selectable = SelectableModifiers.selectable(alignmentHolder, selected, role, this.onClick);
                    // This 8 is used both as the row padding and as the spacer height between
                    // title and subtitle.
                    float f = 8;
                    ArrangementSpec arrangementSpec = ArrangementSpecs.DEFAULT;
                    Modifier padding = PaddingModifiers.padding(selectable, f);
                    PulseState pulseState = PulseState.Min;
                    // The padded modifier is wrapped by minIntrinsicHeight before being
                    // materialized onto the row node.
                    Modifier padding2 = PaddingModifiers.minIntrinsicHeight(padding);
                    Alignment.Companion.getClass();
                    BiasAlignment.Vertical centerVertically = AlignmentDefaults.centerVertically;
                    // The row's children are centered vertically. The 48 is the changed-flags
                    // argument for the policy call.
                    BoxMeasurePolicy rowPolicy = BoxLayouts.rowPolicy(Arrangement.INSTANCE, centerVertically, composerImpl, 48);
                    int hashCode = Long.hashCode(composerImpl.key);
                    CompositionLocalMap localMap = composerImpl.currentComposer();
                    Modifier materialize = CommonUtils.materialize(composerImpl, padding2);
                    ComposeUiHolder.Companion.getClass();
                    NodeFactory nodeFactory = NodeSetter.nodeFactory;
                    // A node can only be emitted with an applier present. invalidApplier throws,
                    // so the throw null after it is never reached.
                    if (applier == null) {
                        ComposerKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.endGroupSection();
                    // During first composition a new layout node is created. On recomposition, the
                    // existing node at this slot is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // These setters are kept in locals because the nested column node reuses the
                    // same four setters and modifier update.
                    final NodeProperty nodeProperty = NodeSetter.setPolicy;
                    ComposerKt.setValue(nodeProperty, composerImpl, rowPolicy);
                    final NodeProperty nodeProperty2 = NodeSetter.setDensity;
                    ComposerKt.setValue(nodeProperty2, composerImpl, localMap);
                    Integer hash = hashCode;
                    final NodeProperty nodeProperty3 = NodeSetter.setHash;
                    ComposerKt.setKeyHash(composerImpl, hash, nodeProperty3);
                    final NodeUpdate setModifier = NodeSetter.setModifier;
                    ComposerKt.runUpdate(composerImpl, setModifier);
                    final NodeProperty nodeProperty4 = NodeSetter.setCompositeKey;
                    ComposerKt.setValue(nodeProperty4, composerImpl, materialize);
                    BiasAlignment.Horizontal start = AlignmentDefaults.start;
                    // The inner column stacks title and subtitle from the top, aligned to the
                    // start.
                    ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangement.top, start, composerImpl, 48);
                    int hashCode2 = Long.hashCode(composerImpl.key);
                    CompositionLocalMap localMap2 = composerImpl.currentComposer();
                    Modifier materialize2 = CommonUtils.materialize(composerImpl, alignmentHolder);
                    composerImpl.endGroupSection();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerKt.setValue(nodeProperty, composerImpl, columnPolicy);
                    ComposerKt.setValue(nodeProperty2, composerImpl, localMap2);
                    // Does for the column what setKeyHash and runUpdate did for the row, using the
                    // column's own hash.
                    RowSetLayout.applyHashAndModifier(hashCode2, composerImpl, nodeProperty3, composerImpl, setModifier);
                    ComposerKt.setValue(nodeProperty4, composerImpl, materialize2);
                    CompositionLocal colorsLocal = ColorLocals.LocalRalviLinColors;
                    // Title color is the theme content color at 0.8 alpha, read from the
                    // composition local on each run.
                    long b = AppColors.copy(0.8f, 14, ((RalviLinColors) composerImpl.consume(colorsLocal)).content);
                    CompositionLocal typographyKey = TypographyKey.INSTANCE;
                    TextStyle2 textStyle2 = ((RalviLinTypography) composerImpl.consume(typographyKey)).titleStyle;
                    FontWeight.Companion.getClass();
                    FontWeight primaryWeight = FontWeight.primaryWeight;
                    // Adds 0.2 em of letter spacing on top of the typography title style.
                    long letterSpacing = TextUnits.em(0.2d);
                    TextKt.Text(this.title, null, b, 0L, primaryWeight, null, letterSpacing, null, 0L, 0, false, 0, 0, textStyle2, composerImpl, 102236160, 0, 130746);
                    String str = this.subtitle;
                    // The subtitle is optional. Each branch opens its own replace group with a
                    // distinct key, so switching between null and non-null replaces the group
                    // instead of mismatching slots.
                    if (str != null) {
                        composerImpl.startReplaceGroup(-312230258);
                        Modifier g = ModifierBuilders.height(alignmentHolder, f);
                        PaddingModifiers.spacer(composerImpl, g);
                        // The subtitle is dimmer than the title, at 0.6 alpha, and uses the
                        // subtitle style with the secondary weight.
                        long b2 = AppColors.copy(0.6f, 14, ((RalviLinColors) composerImpl.consume(colorsLocal)).content);
                        TextStyle2 textStyle23 = ((RalviLinTypography) composerImpl.consume(typographyKey)).subtitleStyle;
                        FontWeight secondaryWeight = FontWeight.secondaryWeight;
                        TextKt.Text(str, null, b2, 0L, secondaryWeight, null, TextUnits.em(0.2d), null, 0L, 0, false, 0, 0, textStyle23, composerImpl, 102236160, 0, 130746);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-311808379);
                        composerImpl.endGroup(false);
                    }
                    // Closes the column node. The spacer and icon that follow become siblings of
                    // the column inside the row.
                    composerImpl.endGroup(true);
                    if (1.0f <= 0.0d) {
                        PreconditionHelper.fail("invalid weight; must be greater than zero");
                    }
                    // A weight of 1 with fill true takes the row's leftover width, pushing the
                    // check icon to the end.
                    PaddingModifiers.spacer(composerImpl, new WeightModifier(1.0f, true));
                    // The check icon is composed only for the selected row. The unselected branch
                    // still opens an empty group with its own key.
                    if (selected) {
                        composerImpl.startReplaceGroup(-1496145357);
                        Painter.image(PainterResources.painterResource(R.drawable.settings_check_icon, 0, composerImpl), null, null, null, null, 0.0f, null, composerImpl, 56, 124);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-1495922405);
                        composerImpl.endGroup(false);
                    }
                    // Closes the row node opened before the column.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes changed flags derived from 7 instead of the incoming Integer, which is
                // unboxed and ignored.
                int updateChangedFlags = ComposerKt.updateChangedFlags(7);
                ReaderSettingsComposeKt.settingsOption(this.title, this.subtitle, this.selected, this.onClick, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
