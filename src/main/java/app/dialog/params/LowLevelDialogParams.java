/*
 * Immutable holder for one required level. Two instances are equal exactly when their levels
 * match, the hash comes from the same int, and an instanceof check makes equals return false for
 * null.
 */
package app.dialog.params;

public final class LowLevelDialogParams {
    public final int requiredLevel;

    public LowLevelDialogParams(int requiredLevel) {
        this.requiredLevel = requiredLevel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LowLevelDialogParams) {
            return this.requiredLevel == ((LowLevelDialogParams) obj).requiredLevel;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.requiredLevel);
    }

    @Override
    public final String toString() {
        return "LowLevelDialogParams(requiredLevel=" + this.requiredLevel + ")";
    }
}
