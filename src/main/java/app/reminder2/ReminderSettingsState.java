/*
 * Immutable pair of flags that is compared, hashed and printed by value, so two instances holding
 * the same flags are equal and interchangeable as map keys.
 */
package app.reminder2;

public final class ReminderSettingsState {
    public final boolean isEnabled;
    public final boolean requiresPermission;

    public ReminderSettingsState(boolean isEnabled, boolean requiresPermission) {
        this.isEnabled = isEnabled;
        this.requiresPermission = requiresPermission;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReminderSettingsState)) {
            return false;
        }
        ReminderSettingsState other = (ReminderSettingsState) obj;
        if (this.isEnabled != other.isEnabled) {
            return false;
        }
        return this.requiresPermission == other.requiresPermission;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times hash(isEnabled) plus hash(requiresPermission); for (true, false) that
        // is 31 times 1231 plus 1237, which is 39398.
        return Boolean.hashCode(this.requiresPermission) + (Boolean.hashCode(this.isEnabled) * 31);
    }

    @Override
    public final String toString() {
        return "ReminderSettingsState(isEnabled=" + this.isEnabled + ", requiresPermission=" + this.requiresPermission + ")";
    }
}
