/*
 * Builds shared animation defaults once, at class load: a NaN pair for an unspecified size, a
 * VectorConverter from two h1_2 instances, a long holding two 0.01F floats, and a SpringAnimation
 * whose vector is that long.
 */
package app.ui;

import androidx.room.h1_2;

import animation.Converters;
import animation.FloatPair;
import animation.SpringAnimation;
import animation.VectorConverter;
import geometry.PackedVector;
import geometry.PackedVectorFactory;

public abstract class FloatDefaults {
    public static final FloatPair unspecifiedSize = new FloatPair(Float.NaN, Float.NaN);
    public static final VectorConverter defaultMeasure;
    public static final long packedDefault;
    public static final SpringAnimation defaultShape;

    static {
        h1_2 toVector = new h1_2(11);
        h1_2 fromVector = new h1_2(12);
        VectorConverter floatConverter = Converters.FLOAT;
        defaultMeasure = new VectorConverter(toVector, fromVector);
        // two floats packed into one long: high 32 bits and low 32 bits
        long packed = (long) Float.floatToRawIntBits(0.01F) << 32 | Float.floatToRawIntBits(0.01F) & 0xffffffffL;
        // The mask on the low half stops sign extension of its int bits from overwriting the high
        // half; 0.01F has a clear sign bit, so here it changes nothing.
        PackedVectorFactory companion = PackedVector.Companion;
        packedDefault = packed;
        defaultShape = new SpringAnimation(0.0F, 0.0F, new PackedVector(packedDefault), 3, null);
    }
}
