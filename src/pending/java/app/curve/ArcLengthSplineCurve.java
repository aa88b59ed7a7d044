/*
 * Builds a piecewise 2D path through control points at given times and evaluates position and
 * velocity at any time. Each piece is either a straight line or a quarter ellipse traversed at
 * constant speed. The constructor turns each segment code into a mode and fills one ArcSegment per
 * interval; for an arc it measures the quarter ellipse and inverts its arc length, so equal time
 * steps cover equal distance. Evaluation picks the first segment whose end time reaches t, and for
 * an arc calls updateTrig before reading positions or derivatives, because those read the angle it
 * stores. Position queries before the first time extend along the start tangent; past the last
 * time getValueAt and getValuesAt extend along the end tangent; derivative queries pin to the
 * nearest end.
 */
package app.curve;

import java.util.Arrays;

public class ArcLengthSplineCurve extends Curve {
    /**
     * One segment per gap between consecutive times, in time order; every evaluator scans it front
     * to back.
     */
    public final ArcSegment[] segments;
    /**
     * The time array given to the constructor, kept by reference and returned by getSampleTimes.
     */
    public final double[] times;
    /**
     * Fixed at true, so the position evaluators always take their extrapolation branches for
     * out-of-range times.
     */
    public final boolean clamped = true;

    /**
     * Needs ascending times with at least two entries, one funcCode per interval, and an x, y pair
     * in contP for each time; segment i joins contP[i] to contP[i+1] over times[i]..times[i+1].
     */
    public ArcLengthSplineCurve(int[] funcCodes, double[] times, double[][] contP) {
        this.times = times;
        segments = new ArcSegment[times.length - 1];
        // Both start at 1, so a leading code 3 gives mode 2; a code outside 0 to 5 leaves mode as
        // the previous segment set it.
        int lastMode = 1, mode = 1;
        for (int i = 0; i < segments.length; i++) {
            int code = funcCodes[i];
            // code 3 alternates between modes 1 and 2; mode 3 is a straight line
            switch (code) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    mode = lastMode = 1;
                    break;
                case 2:
                    mode = lastMode = 2;
                    break;
                case 3:
                    // After a code 1, codes 3, 3, 3 give modes 2, 1, 2; codes 0, 4 and 5 leave
                    // lastMode alone, so the alternation carries on across them.
                    mode = lastMode = (lastMode == 1) ? 2 : 1;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
            }
            double t1 = times[i], t2 = times[i + 1];
            double p1x = contP[i][0], p1y = contP[i][1];
            double p2x = contP[i + 1][0], p2y = contP[i + 1][1];
            ArcSegment seg = new ArcSegment();
            seg.linear = false;
            double dx = p2x - p1x;
            double dy = p2y - p1y;
            // With reversed false the arc leaves p1 moving horizontally and reaches p2 moving
            // vertically; with reversed true it leaves p1 vertically and arrives horizontally.
            // Mode 1 is always reversed, mode 2 never, and modes 4 and 5 choose by the sign of dy.
            switch (mode) {
                case 1:
                    seg.reversed = true;
                    break;
                case 4:
                    seg.reversed = (dy > 0);
                    break;
                case 5:
                    seg.reversed = (dy < 0);
                    break;
                default:
                    seg.reversed = false;
                    break;
            }
            seg.startT = t1;
            seg.endT = t2;
            // Reciprocal of the segment duration, used to turn a time into a 0..1 fraction.
            seg.invSpan = 1.0 / (t2 - t1);
            if (mode == 3) {
                seg.linear = true;
            }
            // An arc needs both dx and dy at least 1e-3 in size; a near-flat or mode 3 segment
            // takes the straight-line branch.
            if (!seg.linear && !(Math.abs(dx) < 1e-3) && !(Math.abs(dy) < 1e-3)) {
                seg.samples = new double[101];
                // Position is base + (dxScale*sin, dyScale*cos). Not reversed: angle 0 gives (p1x,
                // p2y - dy) = p1 and angle pi/2 gives (p1x + dx, p2y) = p2. Reversed: angle pi/2
                // gives (p2x - dx, p1y) = p1 and angle 0 gives (p2x, p1y + dy) = p2, so updateTrig
                // runs the angle backwards for reversed segments.
                seg.dxScale = (seg.reversed ? -1 : 1) * dx;
                seg.dyScale = (seg.reversed ? 1 : -1) * dy;
                seg.baseX = seg.reversed ? p2x : p1x;
                seg.baseY = seg.reversed ? p1y : p2y;
                double negDy = p1y - p2y;
                double total = 0;
                double lx = 0, ly = 0;
                // Approximates the quarter ellipse with semi-axes |dx| and |dy| by 90 chords one
                // degree apart. The running length at each degree goes into the shared static
                // table; index 0 is never written and stays 0.
                for (int k = 0; k <= 90; k++) {
                    double angle = Math.toRadians(k * 90.0 / 90);
                    double x = Math.sin(angle) * dx;
                    double y = Math.cos(angle) * negDy;
                    if (k > 0) {
                        total += Math.hypot(x - lx, y - ly);
                        ArcSegment.ARC_LENGTH_TABLE[k] = total;
                    }
                    lx = x;
                    ly = y;
                }
                seg.arcLength = total;
                // Dividing by the total makes the table rise from 0 to 1, so each entry is the
                // fraction of the arc covered up to that degree.
                for (int k = 0; k <= 90; ++k)
                    ArcSegment.ARC_LENGTH_TABLE[k] /= total;
                // invert the normalized arc length table into 101 evenly spaced samples
                for (int k = 0; k <= 100; k++) {
                    double frac = k / 100.0;
                    // Finds which angle covers fraction frac of the length: an exact hit at index
                    // i gives i/90, and a miss interpolates between the two bracketing entries.
                    int pos = Arrays.binarySearch(ArcSegment.ARC_LENGTH_TABLE, frac);
                    if (pos >= 0) {
                        seg.samples[k] = pos / 90.0;
                    } else if (pos == -1) {
                        seg.samples[k] = 0;
                    } else {
                        // binarySearch returned -(insertion)-1, so -pos is insertion+1 and lower
                        // is the entry just below frac. If frac is 0.5 with table[44]=0.49 and
                        // table[45]=0.51, pos is -46, lower is 44, off is 0.5, and the sample is
                        // 44.5/90 of the quarter turn.
                        pos = -pos;
                        int lower = pos - 2;
                        double y1 = ArcSegment.ARC_LENGTH_TABLE[lower];
                        double y2 = ArcSegment.ARC_LENGTH_TABLE[pos - 1];
                        double off = (frac - y1) / (y2 - y1);
                        seg.samples[k] = (off + lower) / 90.0;
                    }
                }
                // Length travelled per unit time along the arc; getDerivativeX/Y scale the tangent
                // to this speed.
                seg.speedScale = seg.arcLength * seg.invSpan;
            } else {
                // Here startX..endY give the endpoints for getX/getY, while baseX/baseY hold the
                // constant velocity used for derivatives and extrapolation, not a base point as on
                // arcs.
                seg.linear = true;
                seg.startX = p1x;
                seg.endX = p2x;
                seg.startY = p1y;
                seg.endY = p2y;
                seg.arcLength = Math.hypot(dy, dx);
                seg.speedScale = seg.arcLength * seg.invSpan;
                seg.baseX = dx / (t2 - t1);
                seg.baseY = dy / (t2 - t1);
            }
            segments[i] = seg;
        }
    }

    /**
     * Returns only the x coordinate. A time exactly on a boundary uses the earlier segment, since
     * the search takes the first segment whose endT is at least t.
     */
    @Override
    public double getValueAt(double t) {
        double ct = t;
        ArcSegment[] segments = this.segments;
        if (clamped) {
            // Before the start: the value at startT plus (t - startT) times the x slope there,
            // where the negative dt steps backwards along the tangent.
            if (t < segments[0].startT) {
                double t0 = segments[0].startT;
                double dt = t - t0;
                if (segments[0].linear) {
                    double x = segments[0].getX(t0);
                    return x + dt * segments[0].baseX;
                }
                segments[0].updateTrig(t0);
                double x = segments[0].getCurrentX();
                double dx = segments[0].getDerivativeX();
                return x + (dt * dx);
            }
            if (t > segments[segments.length - 1].endT) {
                double t0 = segments[segments.length - 1].endT;
                double dt = t - t0;
                int index = segments.length - 1;
                if (!segments[index].linear) {
                    segments[index].updateTrig(t0);
                    double x = segments[index].getCurrentX();
                    double dx = segments[index].getDerivativeX();
                    return x + (dt * dx);
                }
                double x = segments[index].getX(t0);
                return x + dt * segments[index].baseX;
            }
        } else {
            if (t < segments[0].startT) {
                ct = segments[0].startT;
            } else if (t > segments[segments.length - 1].endT) {
                ct = segments[segments.length - 1].endT;
            }
        }
        for (int idx = 0; idx < segments.length; ++idx) {
            if (ct <= segments[idx].endT) {
                if (segments[idx].linear) {
                    return segments[idx].getX(ct);
                }
                segments[idx].updateTrig(ct);
                return segments[idx].getCurrentX();
            }
        }
        // Reached only when no segment's endT is at least ct, which after the range checks happens
        // for a NaN t.
        return Double.NaN;
    }

    /**
     * Writes x to backValues[0] and y to backValues[1], so the array needs at least two slots.
     */
    @Override
    public void getValuesAt(double t, double[] backValues) {
        double cT = t;
        ArcSegment[] segs = this.segments;
        if (clamped) {
            if (t < segs[0].startT) {
                double t0 = segs[0].startT;
                double dt = t - t0;
                if (segs[0].linear) {
                    double x = segs[0].getX(t0);
                    backValues[0] = x + segs[0].baseX * dt;
                    double y = segs[0].getY(t0);
                    backValues[1] = y + dt * segs[0].baseY;
                } else {
                    segs[0].updateTrig(t0);
                    double x = segs[0].getCurrentX();
                    double dx = segs[0].getDerivativeX();
                    backValues[0] = x + (dt * dx);
                    double y = segs[0].getCurrentY();
                    double dy = segs[0].getDerivativeY();
                    backValues[1] = y + (dt * dy);
                }
                return;
            }
            if (t > segs[segs.length - 1].endT) {
                int index = segs.length - 1;
                double t0 = segs[index].endT;
                double dt = t - t0;
                ArcSegment seg = segs[index];
                if (!seg.linear) {
                    // updateTrig pins any time past endT to the segment end, so passing t here
                    // gives the same angle as t0.
                    seg.updateTrig(t);
                    double x = segs[index].getCurrentX();
                    double dx = segs[index].getDerivativeX();
                    backValues[0] = x + (dt * dx);
                    double y = segs[index].getCurrentY();
                    double dy = segs[index].getDerivativeY();
                    backValues[1] = y + (dt * dy);
                    return;
                }
                double x = seg.getX(t0);
                backValues[0] = x + dt * segs[index].baseX;
                double y = seg.getY(t0);
                backValues[1] = y + dt * segs[index].baseY;
                return;
            }
        } else {
            if (t < segs[0].startT) {
                cT = segs[0].startT;
            }
            if (t > segs[segs.length - 1].endT) {
                cT = segs[segs.length - 1].endT;
            }
        }
        for (int k = 0; k < segs.length; ++k) {
            if (cT <= segs[k].endT) {
                if (segs[k].linear) {
                    backValues[0] = segs[k].getX(cT);
                    backValues[1] = segs[k].getY(cT);
                } else {
                    segs[k].updateTrig(cT);
                    backValues[0] = segs[k].getCurrentX();
                    backValues[1] = segs[k].getCurrentY();
                }
                return;
            }
        }
    }

    /**
     * Float version of getValuesAt; for an arc last segment, times past the end give the end point
     * itself with no tangent term.
     */
    @Override
    public void getFloatValuesAt(double t, float[] outValues) {
        double ct = t;
        ArcSegment[] segs = this.segments;
        if (clamped) {
            if (t < segs[0].startT) {
                double t0 = segs[0].startT;
                double dt = t - t0;
                if (segs[0].linear) {
                    double x = segs[0].getX(t0);
                    outValues[0] = (float) (x + segs[0].baseX * dt);
                    double y = segs[0].getY(t0);
                    outValues[1] = (float) (y + dt * segs[0].baseY);
                } else {
                    segs[0].updateTrig(t0);
                    double x = segs[0].getCurrentX();
                    double dx = segs[0].getDerivativeX();
                    outValues[0] = (float) (x + (dt * dx));
                    double y = segs[0].getCurrentY();
                    double dy = segs[0].getDerivativeY();
                    outValues[1] = (float) (y + (dt * dy));
                }
                return;
            }
            if (t > segs[segs.length - 1].endT) {
                int index = segs.length - 1;
                double t0 = segs[index].endT;
                double dt = t - t0;
                ArcSegment seg = segs[index];
                if (!seg.linear) {
                    seg.updateTrig(t);
                    outValues[0] = (float) segs[index].getCurrentX();
                    outValues[1] = (float) segs[index].getCurrentY();
                    return;
                }
                double x = seg.getX(t0);
                outValues[0] = (float) (x + segs[index].baseX * dt);
                double y = seg.getY(t0);
                outValues[1] = (float) (y + dt * segs[index].baseY);
                return;
            }
        } else {
            if (t < segs[0].startT) {
                ct = segs[0].startT;
            } else if (t > segs[segs.length - 1].endT) {
                ct = segs[segs.length - 1].endT;
            }
        }
        for (int k = 0; k < segs.length; ++k) {
            if (ct <= segs[k].endT) {
                if (segs[k].linear) {
                    outValues[0] = (float) segs[k].getX(ct);
                    outValues[1] = (float) segs[k].getY(ct);
                } else {
                    segs[k].updateTrig(ct);
                    outValues[0] = (float) segs[k].getCurrentX();
                    outValues[1] = (float) segs[k].getCurrentY();
                }
                return;
            }
        }
    }

    /**
     * Always pins t to the covered range, so outside it the result is the velocity at the nearest
     * end; the local named clamped hides the field. Linear segments report their stored velocity,
     * arcs the tangent at the current angle.
     */
    @Override
    public void getDerivativesAt(double t, double[] outValues) {
        double clamped = t;
        ArcSegment[] segs = this.segments;
        if (t < segs[0].startT) {
            clamped = segs[0].startT;
        } else if (t > segs[segs.length - 1].endT) {
            clamped = segs[segs.length - 1].endT;
        }
        for (int k = 0; k < segs.length; ++k) {
            if (clamped <= segs[k].endT) {
                if (segs[k].linear) {
                    outValues[0] = segs[k].baseX;
                    outValues[1] = segs[k].baseY;
                } else {
                    segs[k].updateTrig(clamped);
                    outValues[0] = segs[k].getDerivativeX();
                    outValues[1] = segs[k].getDerivativeY();
                }
                return;
            }
        }
    }

    /**
     * Returns the stored times array itself, so writes to it change this curve's times.
     */
    @Override
    public double[] getSampleTimes() {
        return times;
    }
}
