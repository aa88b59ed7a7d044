/*
 * Represents a 2D affine transform as a 3x3 float matrix. The linear part sits in slots 0, 1, 3
 * and 4, the translation in slots 6 and 7, and slot 8 is 1. Points act as row vectors multiplied
 * on the left. Instances can be built from six coefficients, from an AffineTransform or from an
 * a_2 of six k items. fromPdfArray falls back to the identity when its input does not fit that
 * shape. multiply forms this times the argument, can write into a given destination, and rejects
 * results that are not finite.
 */
package app.geometry3;

import android.graphics.PointF;

import com.tom_roush.harmony.awt.geom.AffineTransform;

import java.util.Arrays;

import kx.a_2;
import kx.b_2;
import kx.k;

public final class Matrix implements Cloneable {

    // 3x3 matrix in row-major order
    public float[] values;

    public Matrix() {
        this.values = new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1};
    }

    /**
     * The caller's array is kept as is rather than copied, so later writes through either
     * reference show in both.
     */
    public Matrix(float[] values) {
        this.values = values;
    }

    /**
     * Slots 2 and 5 stay 0 and slot 8 is set to 1, which keeps the matrix affine.
     */
    public Matrix(float a, float b, float c, float d, float e, float f) {
        float[] matrix = new float[9];
        this.values = matrix;
        matrix[0] = a;
        matrix[1] = b;
        matrix[3] = c;
        matrix[4] = d;
        matrix[6] = e;
        matrix[7] = f;
        matrix[8] = 1;
    }

    public Matrix(AffineTransform affineTransform) {
        float[] matrix = new float[9];
        this.values = matrix;
        matrix[0] = (float) affineTransform.c;
        this.values[1] = (float) affineTransform.d;
        this.values[3] = (float) affineTransform.e;
        this.values[4] = (float) affineTransform.f;
        this.values[6] = (float) affineTransform.g;
        this.values[7] = (float) affineTransform.h;
        this.values[8] = 1;
    }

    public Matrix(a_2 cOSArray) {
        this.values = new float[9];
        this.values[0] = ((k) cOSArray.v(0)).f();
        this.values[1] = ((k) cOSArray.v(1)).f();
        this.values[3] = ((k) cOSArray.v(2)).f();
        this.values[4] = ((k) cOSArray.v(3)).f();
        this.values[6] = ((k) cOSArray.v(4)).f();
        this.values[7] = ((k) cOSArray.v(5)).f();
        this.values[8] = 1;
    }

    /**
     * For example, values[0]=3 and values[1]=4 give 5. When values[1] is 0, values[0] is returned
     * directly, sign included.
     */
    public final float getScale() {
        float f = this.values[1];
        if (f != 0) {
            return (float) Math.sqrt(Math.pow(this.values[0], 2.0) + Math.pow(f, 2.0));
        }
        return this.values[0];
    }

    /**
     * Any input other than an a_2 with at least six entries, each of the first six a k, yields the
     * identity; entries past the sixth are ignored.
     */
    public static Matrix fromPdfArray(b_2 cOSBase) {
        if (!(cOSBase instanceof a_2)) {
            return new Matrix();
        }
        a_2 cOSArray = (a_2) cOSBase;
        if (cOSArray.c.size() < 6) {
            return new Matrix();
        }
        for (int i = 0; i < 6; i++) {
            if (!(cOSArray.v(i) instanceof k)) {
                return new Matrix();
            }
        }
        return new Matrix(cOSArray);
    }

    public static Matrix translation(float f, float f2) {
        return new Matrix(1, 0, 0, 1, f, f2);
    }

    public final float getTranslateX() {
        return this.values[6];
    }

    public final float getTranslateY() {
        return this.values[7];
    }

    public final AffineTransform toAffineTransform() {
        float[] fArr = this.values;
        return new AffineTransform(fArr[0], fArr[1], fArr[3], fArr[4], fArr[6], fArr[7]);
    }

    /**
     * The second argument is an optional destination. When it is null a new Matrix is returned.
     * When it aliases either operand, a fresh array is filled so no input is overwritten
     * mid-product, and that array is then installed in it. For example,
     * translation(1,2).multiply(translation(3,4), null) gives slot 6 = 1*1+2*0+1*3 = 4 and slot 7
     * = 1*0+2*1+1*4 = 6, which is translation(4,6).
     */
    public final Matrix multiply(Matrix matrix, Matrix matrix2) {
        float[] fArr;
        if (matrix2 == null || matrix2 == matrix || matrix2 == this) {
            fArr = new float[9];
        } else {
            fArr = matrix2.values;
        }
        float[] fArr2 = this.values;
        float[] fArr3 = matrix.values;
        fArr[0] = (fArr2[0] * fArr3[0]) + (fArr2[1] * fArr3[3]) + (fArr2[2] * fArr3[6]);
        fArr[1] = (fArr2[0] * fArr3[1]) + (fArr2[1] * fArr3[4]) + (fArr2[2] * fArr3[7]);
        fArr[2] = (fArr2[0] * fArr3[2]) + (fArr2[1] * fArr3[5]) + (fArr2[2] * fArr3[8]);
        fArr[3] = (fArr2[3] * fArr3[0]) + (fArr2[4] * fArr3[3]) + (fArr2[5] * fArr3[6]);
        fArr[4] = (fArr2[3] * fArr3[1]) + (fArr2[4] * fArr3[4]) + (fArr2[5] * fArr3[7]);
        fArr[5] = (fArr2[3] * fArr3[2]) + (fArr2[4] * fArr3[5]) + (fArr2[5] * fArr3[8]);
        fArr[6] = (fArr2[6] * fArr3[0]) + (fArr2[7] * fArr3[3]) + (fArr2[8] * fArr3[6]);
        fArr[7] = (fArr2[6] * fArr3[1]) + (fArr2[7] * fArr3[4]) + (fArr2[8] * fArr3[7]);
        fArr[8] = (fArr2[6] * fArr3[2]) + (fArr2[7] * fArr3[5]) + (fArr2[8] * fArr3[8]);
        if (isFinite(fArr[0]) && isFinite(fArr[1]) && isFinite(fArr[2]) && isFinite(fArr[3]) && isFinite(fArr[4]) && isFinite(fArr[5]) && isFinite(fArr[6]) && isFinite(fArr[7]) && isFinite(fArr[8])) {
            if (matrix2 == null) {
                return new Matrix(fArr);
            }
            matrix2.values = fArr;
            return matrix2;
        }
        throw new IllegalArgumentException("Multiplying two matrices produces illegal values");
    }

    /**
     * NaN fails the comparison and infinities exceed Float.MAX_VALUE, so both count as not finite.
     */
    public static boolean isFinite(float f) {
        return Math.abs(f) <= Float.MAX_VALUE;
    }

    /**
     * Computes x' = a*x + c*y + e and y' = b*x + d*y + f, ignoring slots 2, 5 and 8. For example,
     * translation(5,0) maps (1,1) to (6,1).
     */
    public final PointF transformPoint(float f, float f2) {
        float[] fArr = this.values;
        return new PointF(((fArr[3] * f2) + (fArr[0] * f)) + fArr[6], ((fArr[4] * f2) + (fArr[1] * f)) + fArr[7]);
    }

    @Override
    public final Matrix clone() {
        // The array is cloned, so the copy does not share storage with this matrix.
        return new Matrix((float[]) this.values.clone());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Matrix.class != obj.getClass()) {
            return false;
        }
        return Arrays.equals(this.values, ((Matrix) obj).values);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        // Prints only the six affine coefficients in a,b,c,d,e,f order and leaves out the constant
        // third column.
        return "[" + this.values[0] + "," + this.values[1] + "," + this.values[3] + "," + this.values[4] + "," + this.values[6] + "," + this.values[7] + "]";
    }
}
