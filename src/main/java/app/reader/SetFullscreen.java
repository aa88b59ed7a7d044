/*
 * Action value carrying one fullscreen flag; two instances are equal exactly when their flags
 * match.
 */
package app.reader;

public final class SetFullscreen implements ReaderAction {
    public final boolean fullscreen;

    public SetFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetFullscreen)) {
            return false;
        }
        var that = (SetFullscreen) other;
        return this.fullscreen == that.fullscreen;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so equal flags always give
        // equal hashes.
        var hash = java.lang.Boolean.hashCode(this.fullscreen);
        return hash;
    }

    @Override
    public final String toString() {
        return "SetFullscreen(fullscreen=" + this.fullscreen + ")";
    }
}
