/*
 * Renders a statistics card for one TimeRange record as a composable lambda, with variant picking
 * the layout in the switch. Each branch first asks the composer whether it may skip. If not, it
 * opens nested layout nodes with startNode, then createNode on first insertion or useNode on
 * recomposition, sets each node's measure policy, scope, key hash and modifier, and closes the
 * nodes with endGroup(true) in reverse order. Inside, it shows a localized title, the record's end
 * date and variant-specific figures, casting the record to ElapsedTime, ProgressModel or a result
 * type as each layout needs.
 */
package app.ui4;

import dramerex.tq_2;
import androidx.compose.material3.TextKt;
import app.charset.ThemeStyleKey;
import app.charset.ThemeTextSettings;
import app.chart3.FloatDefaults;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import app.data.query.ComposerScope;
import app.data.query.Composables;
import app.data.query.ComposeScope;
import androidx.compose.runtime.CompositionLocal;
import app.lambda.DateFormats;
import app.reader.screens.UiUtils;
import app.serial.mapper.TextStyle2;
import app.theme.ColorTokens;
import app.theme.RalviLinColors;
import app.ui.theme.AppTypography;
import app.ui.theme.RalviLinTypography;
import app.utils.ComposeUtils;
import app.compose.BackgroundModifiers;
import app.widgets.AppShapes;
import app.widgets.ColorFilters;
import app.widgets.ShapeType;
import com.applovin.impl.z8_2;
import com.ralvilin.alexander.ralvilin.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import time.ElapsedTime;
import time.ProgressModel;
import time.TimeRange;

import training.result.LineOfSightResult;
import training.result.RunningWordsResult;

public final class StatisticsContent2 implements functions.ComposableLambdaSource {
	/**
	 * Layout selector: 0, 1 and 2 choose their own cases, and any other value falls to the default
	 * layout.
	 */
	public final int variant;
	/**
	 * Record whose endMillis supplies the date line in every layout. Some variants also cast it to
	 * ElapsedTime or ProgressModel, so it must implement whatever the chosen variant casts to, or
	 * the cast throws ClassCastException.
	 */
	public final TimeRange statistics;

	public StatisticsContent2(TimeRange statistics, int variant) {
		this.variant = variant;
		this.statistics = statistics;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		int mode = variant;
		// Only the divider spacers of variants 0 and 1 use this shape.
		ShapeType shapeType = AppShapes.shapes;
		base.Unit unit = base.Unit.instance;
		// Base modifier that every ModifierBuilders call in this method starts from; variant 2
		// also materializes it unchanged for its time column.
		uicore.Layout2 layout = uicore.Layout2.instance;
		TimeRange statistics = this.statistics;
		// Each variant lays out a different kind of statistics card.
		switch (mode) {
			// Variant 0 builds a column holding a header box, a divider and a row. The row holds a
			// weighted column that lists labeled figures for whichever result types the record
			// matches, followed by the progress value and an icon.
			case 0: {
				Composer composer = (Composer) p1;
				int flags = (Integer) p2;
				// valid is false only when the low two bits of flags equal 2. For example, flags 2
				// or 6 give false, while 0, 1 or 3 give true. shouldExecute receives that together
				// with bit 0, and a false answer sends control to skipGroup instead of emitting
				// the card again.
				boolean valid = (flags & 3) != 2;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				boolean shouldRun = composerImpl.shouldExecute(valid, flags & 1);
				Applier applier = composerImpl.applier;
				if (shouldRun) {
					ComposerScope composerScope = Composables.instance;
					// The outer column spans the full width and is inset by
					// FloatDefaults.largePadding; its children stack from the top and are centered
					// horizontally.
					uicore.Modifier2 padded = layoutkit.PaddingModifiers.padding(layoutkit.ModifierBuilders.fillWidth(layout, 1.0F), FloatDefaults.largePadding);
					layoutkit.ColumnArrangement top = layoutkit.Arrangement.top;
					uicore.Alignment.companion.getClass();
					uicore.AxisAlignment.Horizontal horizontal = uicore.AlignmentDefaults.centerHorizontally;
					layoutkit.ColumnMeasurePolicy outerColumnPolicy = layoutkit.BoxLayouts2.columnMeasurePolicy(top, horizontal, composerImpl, 0);
					// Long.hashCode folds the 64-bit compound key into an int by XOR-ing its two
					// halves; for example, 0x1_00000002 becomes 3. The int is then written to the
					// node through compositeKeySetter.
					int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
					ComposeScope scope = composerImpl.currentScope();
					// The padded modifier is materialized against this composer before it is set
					// on the node, so composed modifier elements are resolved in the current
					// composition.
					uicore.Modifier2 modifiedPadded = ComposeUtils.materialize(composerImpl, padded);
					nodes.ComposeUiHolder.companion.getClass();
					nodes.Painter constructor = nodes.Alignment.constructor;
					// Nodes can only be emitted through an applier. With none, checkApplier is
					// called, and throw null ends the branch if that call returns.
					if (applier == null) {
						ComposerKt.checkApplier();
						throw null;
					}
					// On first composition a fresh node is created from the shared constructor. On
					// later passes the node already in place is reused, and the updates below
					// apply the current values to it. Every node in this file is opened with this
					// same pattern.
					composerImpl.startNode();
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor);
					} else {
						composerImpl.useNode();
					}
					nodes.NodeProperty measurePolicySetter = nodes.Alignment.measurePolicy;
					ComposerKt.updateNode(measurePolicySetter, composerImpl, outerColumnPolicy);
					nodes.NodeProperty densitySetter = nodes.Alignment.density;
					ComposerKt.updateNode(densitySetter, composerImpl, scope);
					// Only the outer node of each branch writes the key hash through updateInt and
					// the block through updateSetter; the nested nodes instead hand their own hash
					// and both setters to tq_2.x.
					Integer boxedHash = hashCode;
					nodes.NodeProperty compositeKeySetter = nodes.Alignment.compositeKey;
					ComposerKt.updateInt(composerImpl, boxedHash, compositeKeySetter);
					nodes.NodeSetter blockSetter = nodes.Alignment.block;
					ComposerKt.updateSetter(composerImpl, blockSetter);
					nodes.NodeProperty modifierSetter = nodes.Alignment.modifier;
					ComposerKt.updateNode(modifierSetter, composerImpl, modifiedPadded);
					// Header box: spans the full width and centers its content. It holds the title
					// and date texts until the first endGroup(true) below closes it.
					uicore.Modifier2 fillWidth = layoutkit.ModifierBuilders.fillWidth(layout, 1.0F);
					layoutkit.AxisArrangement verticalStart = layoutkit.Arrangement.center;
					uicore.AxisAlignment.Vertical vertical = uicore.AlignmentDefaults.center;
					layoutkit.BoxMeasurePolicy boxPolicy = layoutkit.BoxLayouts.boxMeasurePolicy(verticalStart, vertical, composerImpl, 54);
					int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
					ComposeScope scope1 = composerImpl.currentScope();
					uicore.Modifier2 materializedFill = ComposeUtils.materialize(composerImpl, fillWidth);
					composerImpl.startNode();
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor);
					} else {
						composerImpl.useNode();
					}
					ComposerKt.updateNode(measurePolicySetter, composerImpl, boxPolicy);
					ComposerKt.updateNode(densitySetter, composerImpl, scope1);
					tq_2.x(hashCode1, composerImpl, compositeKeySetter, composerImpl, blockSetter);
					ComposerKt.updateNode(modifierSetter, composerImpl, materializedFill);
					// The title uses the current style's textColor, the titleText style and the
					// medium font. The date below uses the same color with captionText and the
					// normal font.
					String title = resources.StringResources.stringResource(R.string.statistics_best_result_title, composerImpl);
					long titleColor = UiUtils.currentStyle(composerImpl).textColor;
					TextStyle2 titleStyle = UiUtils.currentColors(composerImpl).titleText;
					fonts.FontFamilyRef.companion.getClass();
					fonts.FontFamilyRef fontFamily = fonts.FontFamilyRef.medium;
					TextKt.text(title, null, titleColor, 0L, fontFamily, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131002);
					// Converts endMillis to the system time zone and takes the local date. It
					// prints that date in ISO form, parses it back with isoDateFormatter and
					// formats the result with fullDateFormatter. The day shown depends on the
					// device zone: endMillis 0 is 1970-01-01 in UTC but 1969-12-31 in any zone
					// behind UTC.
					String date = LocalDate.parse(Instant.ofEpochMilli(statistics.endMillis).atZone(ZoneId.systemDefault()).toLocalDate().toString(), DateFormats.isoDateFormatter).format(DateFormats.fullDateFormatter(composerImpl)).toString();
					long dateColor = UiUtils.currentStyle(composerImpl).textColor;
					TextStyle2 dateStyle = UiUtils.currentColors(composerImpl).captionText;
					TextKt.text(date, null, dateColor, 0L, fonts.FontFamilyRef.normal, null, 0L, null, 0L, 0, false, 0, 0, dateStyle, composerImpl, 1572864, 0, 131002);
					// Closes the header box, so the divider and row that follow are children of
					// the outer column.
					composerImpl.endGroup(true);
					// A spacer painted in the theme's dividerColor with AppShapes.shapes separates
					// the header from the figures row.
					layoutkit.PaddingModifiers.spacer(composerImpl, BackgroundModifiers.background(sizing.BoxSizingHelper.size(layoutkit.ModifierBuilders.weight(z8_2.p(layout, 4, composerImpl, layout, 1.0F), 1), 0.1F), ((ThemeTextSettings) composerImpl.consume(ThemeStyleKey.key)).dividerColor, shapeType));
					uicore.Modifier2 rowModifier = z8_2.p(layout, 16, composerImpl, layout, 1.0F);
					// The figures row spaces its children evenly and centers them vertically.
					layoutkit.BoxMeasurePolicy boxPolicy1 = layoutkit.BoxLayouts.boxMeasurePolicy(layoutkit.Arrangement.spaceEvenly, vertical, composerImpl, 54);
					int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
					ComposeScope scope2 = composerImpl.currentScope();
					uicore.Modifier2 materializedRow = ComposeUtils.materialize(composerImpl, rowModifier);
					composerImpl.startNode();
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor);
					} else {
						composerImpl.useNode();
					}
					ComposerKt.updateNode(measurePolicySetter, composerImpl, boxPolicy1);
					ComposerKt.updateNode(densitySetter, composerImpl, scope2);
					tq_2.x(hashCode2, composerImpl, compositeKeySetter, composerImpl, blockSetter);
					ComposerKt.updateNode(modifierSetter, composerImpl, materializedRow);
					// The constant weight 1.0 always passes this positivity check, so the weight
					// modifier is always built.
					if (!(1.0F > 0.0)) {
						checks.PreconditionHelper.throwIllegalArgument("invalid weight; must be greater than zero");
					}
					// With weight 1.0 and fill set, the column below takes the row width that the
					// progress text and icon after it leave.
					layoutkit.WeightModifier weightModifier = new layoutkit.WeightModifier(1.0F, true);
					layoutkit.ColumnMeasurePolicy columnPolicy = layoutkit.BoxLayouts2.columnMeasurePolicy(top, horizontal, composerImpl, 0);
					int hashCode3 = Long.hashCode(composerImpl.compoundKeyHash);
					ComposeScope scope3 = composerImpl.currentScope();
					// The weighted column stacks its children from the top and centers them
					// horizontally.
					uicore.Modifier2 materializedWeight = ComposeUtils.materialize(composerImpl, weightModifier);
					composerImpl.startNode();
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor);
					} else {
						composerImpl.useNode();
					}
					ComposerKt.updateNode(measurePolicySetter, composerImpl, columnPolicy);
					ComposerKt.updateNode(densitySetter, composerImpl, scope3);
					tq_2.x(hashCode3, composerImpl, compositeKeySetter, composerImpl, blockSetter);
					ComposerKt.updateNode(modifierSetter, composerImpl, materializedWeight);
					// Each type test opens a group with its own key on both branches, so the group
					// structure stays consistent when the record's type changes between
					// recompositions. The else groups emit nothing. A record matching several of
					// these types shows each matching section in this order.
					if (statistics instanceof RunningWordsResult) {
						composerImpl.startGroup(-1845634848);
						RunningWordsResult running = (RunningWordsResult) statistics;
						String averageSpeed = String.valueOf(running.wrong);
						// Each figure goes through showLabeledPair with a localized label and the
						// field's string form, and no modifier is passed.
						ReadingWidgets.showLabeledPair(resources.StringResources.stringResource(R.string.statistics_average_speed_title, composerImpl), averageSpeed, null, composerImpl, 0, 4);
						String maxSpeed = String.valueOf(running.correct);
						ReadingWidgets.showLabeledPair(resources.StringResources.stringResource(R.string.statistics_max_speed_title, composerImpl), maxSpeed, null, composerImpl, 0, 4);
						composerImpl.endGroup(false);
					} else {
						composerImpl.startGroup(-1845164919);
						composerImpl.endGroup(false);
					}
					if (statistics instanceof ElapsedTime) {
						composerImpl.startGroup(-1845086117);
						// The ElapsedTime millis are formatted by TimeFormatter for the best-time
						// pair.
						String bestTime = formatting.TimeFormatter.format(((ElapsedTime) statistics).millis());
						ReadingWidgets.showLabeledPair(resources.StringResources.stringResource(R.string.statistics_best_time_title, composerImpl), bestTime, null, composerImpl, 0, 4);
						composerImpl.endGroup(false);
					} else {
						composerImpl.startGroup(-1844866327);
						composerImpl.endGroup(false);
					}
					if (statistics instanceof LineOfSightResult) {
						composerImpl.startGroup(-1844793539);
						LineOfSightResult lineOfSight = (LineOfSightResult) statistics;
						String mistakes = String.valueOf(lineOfSight.correct);
						ReadingWidgets.showLabeledPair(resources.StringResources.stringResource(R.string.trainings_statistics_mistakes, composerImpl), mistakes, null, composerImpl, 0, 4);
						String foundMistakes = String.valueOf(lineOfSight.wrong);
						ReadingWidgets.showLabeledPair(resources.StringResources.stringResource(R.string.trainings_statistics_found_mistakes, composerImpl), foundMistakes, null, composerImpl, 0, 4);
						// Accuracy is the plain string form of getPercentage, with no rounding or
						// suffix added here.
						String accuracy = String.valueOf(lineOfSight.getPercentage());
						ReadingWidgets.showLabeledPair(resources.StringResources.stringResource(R.string.trainings_statistics_accuracy, composerImpl), accuracy, null, composerImpl, 0, 4);
						composerImpl.endGroup(false);
					} else {
						composerImpl.startGroup(-1844074711);
						composerImpl.endGroup(false);
					}
					// Closes the weighted column; the progress text, spacer and icon below sit
					// beside it in the row.
					composerImpl.endGroup(true);
					// This cast runs unconditionally, so in variant 0 the record must implement
					// ProgressModel even when none of the type tests above matched.
					TextKt.text(String.valueOf(((ProgressModel) statistics).progress()), null, UiUtils.currentStyle(composerImpl).textColor, 0L, fontFamily, null, 0L, null, 0L, 0, false, 0, 0, UiUtils.currentColors(composerImpl).valueText, composerImpl, 1572864, 0, 131002);
					layoutkit.PaddingModifiers.spacer(composerImpl, layoutkit.ModifierBuilders.height(layout, 2));
					// The default icon is sized 24 and tinted with the current style's iconTint.
					BackgroundModifiers.icon(icons.Icons.defaultIcon(), layoutkit.ModifierBuilders.size(layout, 24), ColorFilters.Tint.tint(ColorFilters.instance, UiUtils.currentStyle(composerImpl).iconTint), composerImpl);
					// This call and the next close the row and then the outer column, matching the
					// two nodes still open.
					composerImpl.endGroup(true);
					composerImpl.endGroup(true);
				} else {
					// On a skip, the card emitted earlier stays as it was and statistics is not
					// read.
					composerImpl.skipGroup();
				}
				return unit;
			}
			// Variant 1 has the same header and divider as variant 0. Its row holds a single
			// best-time pair and a number badge instead of the type-dependent figures.
			case 1: {
				Composer composer = (Composer) p1;
				int flags = (Integer) p2;
				boolean valid = (flags & 3) != 2;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				boolean shouldRun = composerImpl.shouldExecute(valid, flags & 1);
				Applier applier = composerImpl.applier;
				if (shouldRun) {
					ComposerScope composerScope = Composables.instance;
					uicore.Modifier2 padded = layoutkit.PaddingModifiers.padding(layoutkit.ModifierBuilders.fillWidth(layout, 1.0F), FloatDefaults.largePadding);
					layoutkit.ColumnArrangement top = layoutkit.Arrangement.top;
					uicore.Alignment.companion.getClass();
					layoutkit.ColumnMeasurePolicy outerColumnPolicy = layoutkit.BoxLayouts2.columnMeasurePolicy(top, uicore.AlignmentDefaults.centerHorizontally, composerImpl, 0);
					int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
					ComposeScope scope = composerImpl.currentScope();
					uicore.Modifier2 modifiedPadded = ComposeUtils.materialize(composerImpl, padded);
					nodes.ComposeUiHolder.companion.getClass();
					nodes.Painter constructor = nodes.Alignment.constructor;
					if (applier == null) {
						ComposerKt.checkApplier();
						throw null;
					}
					composerImpl.startNode();
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor);
					} else {
						composerImpl.useNode();
					}
					nodes.NodeProperty measurePolicySetter = nodes.Alignment.measurePolicy;
					ComposerKt.updateNode(measurePolicySetter, composerImpl, outerColumnPolicy);
					nodes.NodeProperty densitySetter = nodes.Alignment.density;
					ComposerKt.updateNode(densitySetter, composerImpl, scope);
					Integer boxedHash = hashCode;
					nodes.NodeProperty compositeKeySetter = nodes.Alignment.compositeKey;
					ComposerKt.updateInt(composerImpl, boxedHash, compositeKeySetter);
					nodes.NodeSetter blockSetter = nodes.Alignment.block;
					ComposerKt.updateSetter(composerImpl, blockSetter);
					nodes.NodeProperty modifierSetter = nodes.Alignment.modifier;
					ComposerKt.updateNode(modifierSetter, composerImpl, modifiedPadded);
					uicore.Modifier2 fillWidth = layoutkit.ModifierBuilders.fillWidth(layout, 1.0F);
					layoutkit.AxisArrangement verticalStart = layoutkit.Arrangement.center;
					uicore.AxisAlignment.Vertical vertical = uicore.AlignmentDefaults.center;
					layoutkit.BoxMeasurePolicy boxPolicy = layoutkit.BoxLayouts.boxMeasurePolicy(verticalStart, vertical, composerImpl, 54);
					int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
					ComposeScope scope1 = composerImpl.currentScope();
					uicore.Modifier2 materializedFill = ComposeUtils.materialize(composerImpl, fillWidth);
					composerImpl.startNode();
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor);
					} else {
						composerImpl.useNode();
					}
					ComposerKt.updateNode(measurePolicySetter, composerImpl, boxPolicy);
					ComposerKt.updateNode(densitySetter, composerImpl, scope1);
					tq_2.x(hashCode1, composerImpl, compositeKeySetter, composerImpl, blockSetter);
					ComposerKt.updateNode(modifierSetter, composerImpl, materializedFill);
					String title = resources.StringResources.stringResource(R.string.statistics_best_result_title, composerImpl);
					// Colors and typography here are read directly from the ColorTokens.shapes and
					// AppTypography.key composition locals rather than through UiUtils. Each
					// consume returns the value provided at this point in the tree.
					CompositionLocal colorsKey = ColorTokens.shapes;
					long titleColor = ((RalviLinColors) composerImpl.consume(colorsKey)).textColor;
					CompositionLocal typographyKey = AppTypography.key;
					TextStyle2 titleStyle = ((RalviLinTypography) composerImpl.consume(typographyKey)).titleText;
					fonts.FontFamilyRef.companion.getClass();
					TextKt.text(title, null, titleColor, 0L, fonts.FontFamilyRef.medium, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131002);
					// This is the same zone-dependent date conversion as in variant 0.
					String date = LocalDate.parse(Instant.ofEpochMilli(statistics.endMillis).atZone(ZoneId.systemDefault()).toLocalDate().toString(), DateFormats.isoDateFormatter).format(DateFormats.fullDateFormatter(composerImpl)).toString();
					long dateColor = ((RalviLinColors) composerImpl.consume(colorsKey)).textColor;
					TextStyle2 dateStyle = ((RalviLinTypography) composerImpl.consume(typographyKey)).captionText;
					TextKt.text(date, null, dateColor, 0L, fonts.FontFamilyRef.normal, null, 0L, null, 0L, 0, false, 0, 0, dateStyle, composerImpl, 1572864, 0, 131002);
					composerImpl.endGroup(true);
					layoutkit.PaddingModifiers.spacer(composerImpl, BackgroundModifiers.background(sizing.BoxSizingHelper.size(layoutkit.ModifierBuilders.weight(z8_2.p(layout, 4, composerImpl, layout, 1.0F), 1), 0.1F), ((ThemeTextSettings) composerImpl.consume(ThemeStyleKey.key)).dividerColor, shapeType));
					uicore.Modifier2 rowModifier = z8_2.p(layout, 16, composerImpl, layout, 1.0F);
					// This row places its children from the start edge and aligns them to
					// centerEnd, unlike the evenly spaced row of variant 0.
					layoutkit.BoxMeasurePolicy boxPolicy1 = layoutkit.BoxLayouts.boxMeasurePolicy(layoutkit.Arrangement.start, uicore.AlignmentDefaults.centerEnd, composerImpl, 6);
					int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
					ComposeScope scope2 = composerImpl.currentScope();
					uicore.Modifier2 materializedRow = ComposeUtils.materialize(composerImpl, rowModifier);
					composerImpl.startNode();
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor);
					} else {
						composerImpl.useNode();
					}
					ComposerKt.updateNode(measurePolicySetter, composerImpl, boxPolicy1);
					ComposerKt.updateNode(densitySetter, composerImpl, scope2);
					tq_2.x(hashCode2, composerImpl, compositeKeySetter, composerImpl, blockSetter);
					ComposerKt.updateNode(modifierSetter, composerImpl, materializedRow);
					if (!(1.0F > 0.0)) {
						checks.PreconditionHelper.throwIllegalArgument("invalid weight; must be greater than zero");
					}
					layoutkit.WeightModifier weightModifier = new layoutkit.WeightModifier(1.0F, true);
					// The record is cast to ElapsedTime here and to ProgressModel two lines below,
					// so variant 1 needs both types; if either is missing, a ClassCastException is
					// thrown.
					String bestTime = formatting.TimeFormatter.format(((ElapsedTime) statistics).millis());
					// The weight modifier goes to the pair itself, so the pair takes the row width
					// the badge leaves.
					ReadingWidgets.showLabeledPair(resources.StringResources.stringResource(R.string.statistics_best_time_title, composerImpl), bestTime, weightModifier, composerImpl, 0, 0);
					// The badge shows the progress value in a box sized 64, and the AlignModifier
					// centers it vertically in the row.
					ReadingWidgets.showNumberBadge(((ProgressModel) statistics).progress(), 0, composerImpl, layoutkit.ModifierBuilders.sized(layout, 64, 0.0F, 2).then(new layoutkit.AlignModifier(vertical)));
					// Closes the row and then the outer column.
					composerImpl.endGroup(true);
					composerImpl.endGroup(true);
				} else {
					composerImpl.skipGroup();
				}
				return unit;
			}
			// Variant 2 builds a single outer node with spaceBetween arrangement. It holds a
			// weighted header column on one side and a time column on the other, with no divider
			// and no progress value.
			case 2: {
				Composer composer = (Composer) p1;
				int flags = (Integer) p2;
				boolean valid = (flags & 3) != 2;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				boolean shouldRun = composerImpl.shouldExecute(valid, flags & 1);
				Applier applier = composerImpl.applier;
				if (shouldRun) {
					ComposerScope composerScope = Composables.instance;
					uicore.Modifier2 padded = layoutkit.PaddingModifiers.padding(layoutkit.ModifierBuilders.fillWidth(layout, 1.0F), FloatDefaults.largePadding);
					uicore.Alignment.companion.getClass();
					uicore.AxisAlignment.Vertical vertical = uicore.AlignmentDefaults.center;
					layoutkit.AxisArrangement arrangement = layoutkit.Arrangement.spaceBetween;
					// The outermost node uses a box policy with spaceBetween and center alignment
					// instead of the column policy of variants 0 and 1, so the header and time
					// blocks share one line.
					layoutkit.BoxMeasurePolicy boxPolicy = layoutkit.BoxLayouts.boxMeasurePolicy(arrangement, vertical, composerImpl, 54);
					int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
					ComposeScope scope = composerImpl.currentScope();
					uicore.Modifier2 modifiedPadded = ComposeUtils.materialize(composerImpl, padded);
					nodes.ComposeUiHolder.companion.getClass();
					nodes.Painter constructor = nodes.Alignment.constructor;
					if (applier == null) {
						ComposerKt.checkApplier();
						throw null;
					}
					composerImpl.startNode();
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor);
					} else {
						composerImpl.useNode();
					}
					nodes.NodeProperty measurePolicySetter = nodes.Alignment.measurePolicy;
					ComposerKt.updateNode(measurePolicySetter, composerImpl, boxPolicy);
					nodes.NodeProperty densitySetter = nodes.Alignment.density;
					ComposerKt.updateNode(densitySetter, composerImpl, scope);
					Integer boxedHash = hashCode;
					nodes.NodeProperty compositeKeySetter = nodes.Alignment.compositeKey;
					ComposerKt.updateInt(composerImpl, boxedHash, compositeKeySetter);
					nodes.NodeSetter blockSetter = nodes.Alignment.block;
					ComposerKt.updateSetter(composerImpl, blockSetter);
					nodes.NodeProperty modifierSetter = nodes.Alignment.modifier;
					ComposerKt.updateNode(modifierSetter, composerImpl, modifiedPadded);
					if (!(1.0F > 0.0)) {
						checks.PreconditionHelper.throwIllegalArgument("invalid weight; must be greater than zero");
					}
					// The header column carries the weight, so it takes whatever space the time
					// column leaves.
					layoutkit.WeightModifier weightModifier = new layoutkit.WeightModifier(1.0F, true);
					layoutkit.ColumnMeasurePolicy columnPolicy = layoutkit.BoxLayouts2.columnMeasurePolicy(layoutkit.Arrangement.top, uicore.AlignmentDefaults.centerHorizontally, composerImpl, 0);
					int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
					ComposeScope scope1 = composerImpl.currentScope();
					uicore.Modifier2 materializedWeight = ComposeUtils.materialize(composerImpl, weightModifier);
					composerImpl.startNode();
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor);
					} else {
						composerImpl.useNode();
					}
					ComposerKt.updateNode(measurePolicySetter, composerImpl, columnPolicy);
					ComposerKt.updateNode(densitySetter, composerImpl, scope1);
					tq_2.x(hashCode1, composerImpl, compositeKeySetter, composerImpl, blockSetter);
					ComposerKt.updateNode(modifierSetter, composerImpl, materializedWeight);
					String title = resources.StringResources.stringResource(R.string.statistics_best_result_title, composerImpl);
					long titleColor = UiUtils.currentStyle(composerImpl).textColor;
					TextStyle2 titleStyle = UiUtils.currentColors(composerImpl).titleText;
					fonts.FontFamilyRef.companion.getClass();
					fonts.FontFamilyRef fontFamily = fonts.FontFamilyRef.medium;
					TextKt.text(title, null, titleColor, 0L, fontFamily, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131002);
					String date = LocalDate.parse(Instant.ofEpochMilli(statistics.endMillis).atZone(ZoneId.systemDefault()).toLocalDate().toString(), DateFormats.isoDateFormatter).format(DateFormats.fullDateFormatter(composerImpl)).toString();
					long dateColor = UiUtils.currentStyle(composerImpl).textColor;
					TextStyle2 dateStyle = UiUtils.currentColors(composerImpl).captionText;
					TextKt.text(date, null, dateColor, 0L, fonts.FontFamilyRef.normal, null, 0L, null, 0L, 0, false, 0, 0, dateStyle, composerImpl, 1572864, 0, 131002);
					// Closes the header column; the time column opened next is its sibling inside
					// the outer node.
					composerImpl.endGroup(true);
					// The time column reuses the spaceBetween arrangement with
					// spaceBetweenVertical alignment. It gets the bare layout modifier, so it adds
					// no padding or size of its own.
					layoutkit.ColumnMeasurePolicy columnPolicy2 = layoutkit.BoxLayouts2.columnMeasurePolicy(arrangement, uicore.AlignmentDefaults.spaceBetweenVertical, composerImpl, 54);
					int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
					ComposeScope scope2 = composerImpl.currentScope();
					uicore.Modifier2 materializedLayout = ComposeUtils.materialize(composerImpl, layout);
					composerImpl.startNode();
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor);
					} else {
						composerImpl.useNode();
					}
					ComposerKt.updateNode(measurePolicySetter, composerImpl, columnPolicy2);
					ComposerKt.updateNode(densitySetter, composerImpl, scope2);
					tq_2.x(hashCode2, composerImpl, compositeKeySetter, composerImpl, blockSetter);
					ComposerKt.updateNode(modifierSetter, composerImpl, materializedLayout);
					// The label uses labelText and the medium font. After a spacer of height 2,
					// the formatted time uses titleText with the same font.
					TextKt.text(resources.StringResources.stringResource(R.string.statistics_time_title, composerImpl), null, UiUtils.currentStyle(composerImpl).textColor, 0L, fontFamily, null, 0L, null, 0L, 0, false, 0, 0, UiUtils.currentColors(composerImpl).labelText, composerImpl, 1572864, 0, 131002);
					layoutkit.PaddingModifiers.spacer(composerImpl, layoutkit.ModifierBuilders.height(layout, 2));
					// Variant 2 casts only to ElapsedTime, so here the record does not need to
					// implement ProgressModel.
					TextKt.text(formatting.TimeFormatter.format(((ElapsedTime) statistics).millis()), null, UiUtils.currentStyle(composerImpl).textColor, 0L, fontFamily, null, 0L, null, 0L, 0, false, 0, 0, UiUtils.currentColors(composerImpl).titleText, composerImpl, 1572864, 0, 131002);
					// Closes the time column and then the outer node.
					composerImpl.endGroup(true);
					composerImpl.endGroup(true);
				} else {
					composerImpl.skipGroup();
				}
				return unit;
			}
			// Any other variant builds the outer spaceBetween node around the weighted header
			// column, the progress value and the icon, with no divider and no type-dependent
			// figures.
			default: {
				Composer composer = (Composer) p1;
				int flags = (Integer) p2;
				boolean valid = (flags & 3) != 2;
				// index is bit 0 of flags and is passed to shouldExecute, just as the other
				// branches pass flags & 1 inline.
				int index = flags & 1;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				boolean shouldRun = composerImpl.shouldExecute(valid, index);
				Applier applier = composerImpl.applier;
				if (shouldRun) {
					ComposerScope composerScope = Composables.instance;
					uicore.Modifier2 padded = layoutkit.PaddingModifiers.padding(layoutkit.ModifierBuilders.fillWidth(layout, 1.0F), FloatDefaults.largePadding);
					uicore.Alignment.companion.getClass();
					uicore.AxisAlignment.Vertical vertical = uicore.AlignmentDefaults.center;
					layoutkit.BoxMeasurePolicy boxPolicy = layoutkit.BoxLayouts.boxMeasurePolicy(layoutkit.Arrangement.spaceBetween, vertical, composerImpl, 54);
					int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
					ComposeScope scope = composerImpl.currentScope();
					uicore.Modifier2 modifiedPadded = ComposeUtils.materialize(composerImpl, padded);
					nodes.ComposeUiHolder.companion.getClass();
					nodes.Painter constructor = nodes.Alignment.constructor;
					if (applier == null) {
						ComposerKt.checkApplier();
						throw null;
					}
					composerImpl.startNode();
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor);
					} else {
						composerImpl.useNode();
					}
					nodes.NodeProperty measurePolicySetter = nodes.Alignment.measurePolicy;
					ComposerKt.updateNode(measurePolicySetter, composerImpl, boxPolicy);
					nodes.NodeProperty densitySetter = nodes.Alignment.density;
					ComposerKt.updateNode(densitySetter, composerImpl, scope);
					Integer boxedHash = hashCode;
					nodes.NodeProperty compositeKeySetter = nodes.Alignment.compositeKey;
					ComposerKt.updateInt(composerImpl, boxedHash, compositeKeySetter);
					nodes.NodeSetter blockSetter = nodes.Alignment.block;
					ComposerKt.updateSetter(composerImpl, blockSetter);
					nodes.NodeProperty modifierSetter = nodes.Alignment.modifier;
					ComposerKt.updateNode(modifierSetter, composerImpl, modifiedPadded);
					if (!(1.0F > 0.0)) {
						checks.PreconditionHelper.throwIllegalArgument("invalid weight; must be greater than zero");
					}
					layoutkit.WeightModifier weightModifier = new layoutkit.WeightModifier(1.0F, true);
					layoutkit.ColumnMeasurePolicy columnPolicy = layoutkit.BoxLayouts2.columnMeasurePolicy(layoutkit.Arrangement.top, uicore.AlignmentDefaults.centerHorizontally, composerImpl, 0);
					int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
					ComposeScope scope1 = composerImpl.currentScope();
					uicore.Modifier2 materializedWeight = ComposeUtils.materialize(composerImpl, weightModifier);
					composerImpl.startNode();
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor);
					} else {
						composerImpl.useNode();
					}
					ComposerKt.updateNode(measurePolicySetter, composerImpl, columnPolicy);
					ComposerKt.updateNode(densitySetter, composerImpl, scope1);
					tq_2.x(hashCode1, composerImpl, compositeKeySetter, composerImpl, blockSetter);
					ComposerKt.updateNode(modifierSetter, composerImpl, materializedWeight);
					String title = resources.StringResources.stringResource(R.string.statistics_best_result_title, composerImpl);
					long titleColor = UiUtils.currentStyle(composerImpl).textColor;
					TextStyle2 titleStyle = UiUtils.currentColors(composerImpl).titleText;
					fonts.FontFamilyRef.companion.getClass();
					fonts.FontFamilyRef fontFamily = fonts.FontFamilyRef.medium;
					TextKt.text(title, null, titleColor, 0L, fontFamily, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131002);
					// The default layout repeats the same zone-dependent date conversion, so a
					// record that ends near midnight UTC can show different days on devices in
					// different zones.
					String date = LocalDate.parse(Instant.ofEpochMilli(statistics.endMillis).atZone(ZoneId.systemDefault()).toLocalDate().toString(), DateFormats.isoDateFormatter).format(DateFormats.fullDateFormatter(composerImpl)).toString();
					long dateColor = UiUtils.currentStyle(composerImpl).textColor;
					TextStyle2 dateStyle = UiUtils.currentColors(composerImpl).captionText;
					TextKt.text(date, null, dateColor, 0L, fonts.FontFamilyRef.normal, null, 0L, null, 0L, 0, false, 0, 0, dateStyle, composerImpl, 1572864, 0, 131002);
					composerImpl.endGroup(true);
					// As in variant 0, the record is cast to ProgressModel unconditionally.
					TextKt.text(String.valueOf(((ProgressModel) statistics).progress()), null, UiUtils.currentStyle(composerImpl).textColor, 0L, fontFamily, null, 0L, null, 0L, 0, false, 0, 0, UiUtils.currentColors(composerImpl).valueText, composerImpl, 1572864, 0, 131002);
					layoutkit.PaddingModifiers.spacer(composerImpl, layoutkit.ModifierBuilders.height(layout, 2));
					BackgroundModifiers.icon(icons.Icons.defaultIcon(), layoutkit.ModifierBuilders.size(layout, 24), ColorFilters.Tint.tint(ColorFilters.instance, UiUtils.currentStyle(composerImpl).iconTint), composerImpl);
					// After the header column is closed, only the outer node remains open, so a
					// single endGroup(true) closes the card.
					composerImpl.endGroup(true);
				} else {
					composerImpl.skipGroup();
				}
				return unit;
			}
		}
	}
}
