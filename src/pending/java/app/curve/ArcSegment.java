/*
 * Holds one piece of the curve: either a straight line interpolated between its endpoints, or a
 * quarter ellipse base + (dxScale*sin, dyScale*cos) whose angle comes from a time-to-angle sample
 * table. updateTrig must run before getCurrentX/Y or getDerivativeX/Y, which read the sine and
 * cosine it stores.
 */
package app.curve;

public final class ArcSegment {
    /**
     * Scratch buffer shared by every segment during construction; only samples keeps the result.
     */
    public static final double[] ARC_LENGTH_TABLE = new double[91];
    public double baseX;
    public double baseY;
    public double startX;
    public double endX;
    public double startY;
    public double endY;
    public double speedScale;
    public double arcLength;
    public double startT;
    public double endT;
    public boolean linear;
    public boolean reversed;
    public double[] samples;
    public double dxScale;
    public double dyScale;
    public double sinAngle;
    public double cosAngle;
    public double invSpan;

    /**
     * Tangent of the ellipse with respect to the angle, rescaled to length speedScale and negated
     * when reversed, since the angle then falls as time rises.
     */
    public final double getDerivativeX() {
        double dirX = dxScale * cosAngle;
        double dirY = -dyScale * sinAngle;
        double mag = speedScale / Math.hypot(dirX, dirY);
        if (reversed) {
            return -dirX * mag;
        }
        return dirX * mag;
    }

    public final double getDerivativeY() {
        double dirX = dxScale * cosAngle;
        double dirY = -dyScale * sinAngle;
        double mag = speedScale / Math.hypot(dirX, dirY);
        if (reversed) {
            return -dirY * mag;
        }
        return dirY * mag;
    }

    public final double getX(double t) {
        double frac = (t - startT) * invSpan;
        return startX + frac * (endX - startX);
    }

    public final double getY(double t) {
        double frac = (t - startT) * invSpan;
        return startY + frac * (endY - startY);
    }

    public final double getCurrentX() {
        return baseX + dxScale * sinAngle;
    }

    public final double getCurrentY() {
        return baseY + dyScale * cosAngle;
    }

    /**
     * With 101 samples, a fraction of 0.255 gives rawPos 25.5 and r halfway between samples[25]
     * and samples[26]; fractions at or beyond 0 and 1 pin r to 0 or 1.
     */
    public final void updateTrig(double t) {
        double frac = reversed ? (endT - t) * invSpan : (t - startT) * invSpan;

        double r;
        if (frac <= 0 || frac >= 1) {
            r = (frac <= 0) ? 0.0 : 1.0;
        } else {
            double rawPos = frac * (samples.length - 1);
            int index = (int) rawPos;
            r = samples[index] + (rawPos - index) * (samples[index + 1] - samples[index]);
        }

        double theta = r * (Math.PI / 2);
        sinAngle = Math.sin(theta);
        cosAngle = Math.cos(theta);
    }
}
