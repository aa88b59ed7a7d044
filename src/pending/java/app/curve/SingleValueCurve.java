/*
 * Constant curve: every time gives the same values array and zero derivatives, and value is
 * reported as its only sample time.
 */
package app.curve;

public final class SingleValueCurve extends Curve {
    public double value;
    public double[] values;

    @Override
    public double getValueAt(double t) {
        // Returns the first component; value is not read here.
        return values[0];
    }

    @Override
    public void getValuesAt(double t, double[] backValues) {
        // backValues must be at least as long as values.
        System.arraycopy(values, 0, backValues, 0, values.length);
    }

    @Override
    public void getFloatValuesAt(double t, float[] outValues) {
        for (int i = 0; i < values.length; i++) {
            outValues[i] = (float) values[i];
        }
    }

    @Override
    public void getDerivativesAt(double t, double[] outValues) {
        for (int i = 0; i < values.length; i++) {
            outValues[i] = 0;
        }
    }

    @Override
    public double[] getSampleTimes() {
        return new double[]{value};
    }
}
