package app.curve;

/**
 * Base class for curve interpolators.
 */
public abstract class Curve {
    /**
     * Creates a curve of the given type; a single sample point always gives a constant curve.
     */
    public static Curve create(int type, double[] samplePoints, double[][] values) {
        // With one sample there is no interval to interpolate, so any type becomes the constant
        // curve.
        if (samplePoints.length == 1) {
            type = 2;
        }
        // Type 0 builds a SplineCurve, type 2 the constant curve, and any other type Options. An
        // empty samplePoints with type 2 throws at samplePoints[0].
        switch (type) {
            case 0:
                return new SplineCurve(samplePoints, values);
            case 2:
                SingleValueCurve curve = new SingleValueCurve();
                curve.value = samplePoints[0];
                // The row array itself is stored, so later changes to values[0] show through.
                curve.values = values[0];
                return curve;
            default:
                return new Options(samplePoints, values);
        }
    }

    /**
     * Get the first coordinate at the given time.
     */
    public abstract double getValueAt(double cycle);

    /**
     * Get the position at the given time.
     */
    public abstract void getValuesAt(double value, double[] dest);

    /**
     * Get the position at the given time as floats.
     */
    public abstract void getFloatValuesAt(double value, float[] v);

    /**
     * Get the time derivatives at the given time.
     */
    public abstract void getDerivativesAt(double value, double[] d);

    /**
     * Get the sample times.
     */
    public abstract double[] getSampleTimes();
}
