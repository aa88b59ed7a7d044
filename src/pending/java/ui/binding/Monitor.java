package ui.binding;

public class Monitor {
    /**
     * The field argument is unused. The call only synchronizes on this.
     */
    public final void notifyChanged(int field) {
        // Only acquires and releases this object's monitor.
        synchronized (this) {
        }
    }
}
