/*
 * Shared layout constants, most of them dp sizes, each assigned once in a static initializer when
 * the class loads.
 */
package app.ui2;

import arrangement.ArrangementSpec;
import arrangement.ArrangementSpecs;

import androidx.compose.ui.Alignment;
import filters.Alignments;

import fonts.FontFamilyRef;

import androidx.compose.ui.text.style.TextAlign;

import app.utils.CommonUtils;

public abstract class LayoutDefaults {
    public static final float MinHeightDp;
    public static final float MaxHeightDp;
    public static final float MinWidthDp;
    public static final float StrokeWidthDp;
    public static final float BorderWidthDp;
    public static final Alignment.Edge DefaultAlignment;
    public static final int DefaultTextAlign;
    public static final float SmallSpacingDp;
    public static final float MediumSpacingDp;
    public static final float LargeSpacingDp;
    public static final float MinAlphaDp;
    public static final float ContentSpacingDp;
    public static final long DefaultPadding;
    public static final FontFamilyRef DefaultFontFamily;
    public static final long DefaultInsets;
    public static final long DefaultBackground;

    static {
        ArrangementSpec spec = ArrangementSpecs.defaultSpec;
        MinHeightDp = 112;
        MaxHeightDp = 280;
        MinWidthDp = 48;
        StrokeWidthDp = 3;
        BorderWidthDp = 4;
        DefaultAlignment = Alignments.start;
        // Alignment and text alignment come from library defaults, not literals.
        DefaultTextAlign = TextAlign.defaultValue;
        SmallSpacingDp = 12;
        MediumSpacingDp = 8;
        LargeSpacingDp = 24;
        MinAlphaDp = 1;
        // ContentSpacingDp takes MediumSpacingDp's value, 8, so editing the literal on the line
        // above changes both.
        ContentSpacingDp = MediumSpacingDp;
        // Padding and insets are longs packed by CommonUtils from the ints 14 and 20, not dp
        // floats like the fields above.
        DefaultPadding = CommonUtils.packInt(14);
        DefaultFontFamily = FontFamilyRef.defaultRef;
        DefaultInsets = CommonUtils.packInt(20);
        // DefaultBackground is packed from a long and a float by CommonUtils.packFloat.
        DefaultBackground = CommonUtils.packFloat(4294967296L, 0.1F);
    }
}
