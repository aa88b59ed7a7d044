/*
 * Builds, when the class loads, a table from Layout.Alignment ordinal to a small case number for
 * switch statements: normal maps to 1, opposite to 2, center to 3, and any other ordinal stays 0.
 * Two anchor tables are filled the same way with fixed indexes.
 */
package app.text.style;

import android.text.Layout;

/**
 * Ordinal lookup tables for switches over anchors and text alignment; only the alignment table is kept.
 */
public abstract class AlignmentMapping {
    public static final int[] $SwitchMap$app$text$style$HorizontalAnchor;

    static {
        int[] horizontalMap = new int[HorizontalAnchor.values().length];
        try {
            horizontalMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HorizontalAnchor anchor = HorizontalAnchor.Start;
            horizontalMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            HorizontalAnchor anchor = HorizontalAnchor.Start;
            horizontalMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        int[] verticalMap = new int[VerticalAnchor.values().length];
        try {
            verticalMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VerticalAnchor anchor = VerticalAnchor.Top;
            verticalMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            VerticalAnchor anchor = VerticalAnchor.Top;
            verticalMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        int[] alignmentMap = new int[Layout.Alignment.values().length];
        try {
            // Each entry sits in its own try block, so a constant missing at runtime raises
            // NoSuchFieldError that is caught. That leaves that slot at 0 while the remaining
            // entries are still filled.
            alignmentMap[Layout.Alignment.ALIGN_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentMap[Layout.Alignment.ALIGN_OPPOSITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentMap[Layout.Alignment.ALIGN_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The field holds the alignment table whatever its name says; for example, a switch on
        // ALIGN_CENTER reads alignmentMap[ALIGN_CENTER.ordinal()] and takes case 3.
        $SwitchMap$app$text$style$HorizontalAnchor = alignmentMap;
    }
}
