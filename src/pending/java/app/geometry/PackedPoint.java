/*
 * Value wrapper for a long holding two float bit patterns, with x in the high 32 bits and y in the
 * low 32 bits.
 */
package app.geometry;

public final class PackedPoint {
    public final long packed;

    public static final float getX(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public PackedPoint(long packed) {
        this.packed = packed;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof PackedPoint) && this.packed == ((PackedPoint) other).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    public static String toText(long j) {
        // The mask keeps only the low 32 bits; for example, packed 0x3F80000040000000 prints
        // x=1.0, y=2.0.
        return "Point(x=" + getX(j) + ", y=" + Float.intBitsToFloat((int) (j & 4294967295L)) + ")";
    }

    @Override
    public final String toString() {
        return toText(this.packed);
    }
}
