/*
 * Holds the parameters of one progress level, two circle counts and a speed, with value-based
 * equality, hashing and a readable string form. The counts can be reassigned while the speed is
 * fixed at construction.
 */
package circleprogress;

import app.dispatch4.HashUtils;

public final class LevelParams {
    public int circleCountDeselected;
    public int circleCountSelected;
    public final float circleSpeed;

    public LevelParams(int i, int i2, float f) {
        circleCountDeselected = i;
        circleCountSelected = i2;
        circleSpeed = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LevelParams)) {
            return false;
        }
        LevelParams levelParams = (LevelParams) obj;
        // Speeds go through Float.compare, so two NaN speeds count as equal while 0.0 and -0.0 do
        // not, in step with Float.hashCode below.
        return circleCountDeselected == levelParams.circleCountDeselected && circleCountSelected == levelParams.circleCountSelected && Float.compare(circleSpeed, levelParams.circleSpeed) == 0;
    }

    public final int hashCode() {
        // Mixes all three fields that equals compares; since both counts can change, changing one
        // after storing the object in a hash-based collection changes its hash.
        return Float.hashCode(circleSpeed) + HashUtils.combineHash(circleCountSelected, Integer.hashCode(circleCountDeselected) * 31, 31);
    }

    public final String toString() {
        int i = circleCountDeselected;
        int i2 = circleCountSelected;
        float f = circleSpeed;
        StringBuilder sb = new StringBuilder("LevelParams(circleCountDeselected=");
        sb.append(i);
        sb.append(", circleCountSelected=");
        sb.append(i2);
        sb.append(", circleSpeed=");
        sb.append(f);
        sb.append(")");
        return sb.toString();
    }
}
