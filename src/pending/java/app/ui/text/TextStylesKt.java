/*
 * Builds text and line style objects for a chart by reading fields from rememberChartStyle and
 * passing them to ProgressIndicatorHost builders. Each function wraps its reads in a replaceable
 * group with its own key and closes it before returning. The style is fetched again for every
 * field read.
 */
package app.ui.text;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;

import graphics.AppColors;

import app.draw.PathDrawer;
import styling.FontFamilyHolder;
import styling.TextStyleInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.data.query.Composables;
import app.data.query.ComposerScope;

import textspec.TextStyleSpec;

import mr.MutableDimensions;

import indicators.ProgressIndicatorHost;

import units.ArrangementSpec;
import units.ArrangementSpecs;

import app.compat.HtmlScriptUtils;

import defaults.DimensionDefaults;

public abstract class TextStylesKt {
    /**
     * Returns a text style whose colors, font, overflow, typeface, alignment and paddings come
     * from the chart style.
     */
    public static final TextStyleSpec ellipsizedTextStyle(Composer composer) {
        int i;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-97681522);
        // Each read calls rememberChartStyle again, so every field comes from the style current at
        // this composition.
        long j2 = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).color;
        long j3 = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).backgroundColor;
        FontFamilyHolder fontFamilyHolder = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).fontFamily;
        TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
        int i2 = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).overflow;
        float f = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).startPadding;
        float f2 = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).topPadding;
        float f3 = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).endPadding;
        float f4 = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).bottomPadding;
        Typeface typeface = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).typeface;
        i = i2;
        Layout.Alignment alignment = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).alignment;
        ComposerScope composerScope = Composables.scope;
        // The first dimension set repeats top and start padding as (top, start, top, start), and
        // the second repeats bottom and end padding the same way.
        TextStyleSpec buildText = ProgressIndicatorHost.buildText(j2, j3, fontFamilyHolder, i, new MutableDimensions(f2, f, f2, f), new MutableDimensions(f4, f3, f4, f3), typeface, alignment, composerImpl, 19137024, 0);
        composerImpl.endGroup(false);
        return buildText;
    }

    /**
     * Returns a line style from the chart's line color, width and path drawer, with default
     * dimensions and the app text color.
     */
    public static final TextStyleInfo primaryTextStyle(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(2082150497);
        long j = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).lineColor;
        float f = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).lineWidth;
        PathDrawer pathDrawer = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).pathDrawer;
        ArrangementSpec arrangementSpec = ArrangementSpecs.DEFAULT;
        AppColors.INSTANCE.getClass();
        // Unlike the secondary style, this one passes explicit default dimensions to the builder.
        MutableDimensions defaultDimensions = DimensionDefaults.defaultDimensions();
        ComposerScope composerScope = Composables.scope;
        TextStyleInfo buildStyle = ProgressIndicatorHost.buildStyle(j, f, pathDrawer, defaultDimensions, 0, AppColors.textColor, composerImpl, 37376, 0);
        composerImpl.endGroup(false);
        return buildStyle;
    }

    /**
     * Returns a line style from the chart's stroke color, width and secondary path drawer.
     */
    public static final TextStyleInfo secondaryTextStyle(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1399376445);
        long j = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).strokeColor;
        float f = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).strokeWidth;
        PathDrawer pathDrawer = (HtmlScriptUtils.rememberChartStyle(composerImpl).style).pathDrawerSecondary;
        ArrangementSpec arrangementSpec = ArrangementSpecs.DEFAULT;
        AppColors.INSTANCE.getClass();
        ComposerScope composerScope = Composables.scope;
        // Dimensions are passed as null here, and the flags 4608 and 16 differ from the primary
        // style's 37376 and 0.
        TextStyleInfo buildStyle = ProgressIndicatorHost.buildStyle(j, f, pathDrawer, null, 0, AppColors.textColor, composerImpl, 4608, 16);
        composerImpl.endGroup(false);
        return buildStyle;
    }
}
