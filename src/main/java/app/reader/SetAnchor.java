/*
 * Immutable value holding a character offset and a flag for stopping playback, compared and hashed
 * by both fields.
 */
package app.reader;

public final class SetAnchor implements ReaderMarker2 {
    public final int offset;

    public final boolean stopPlayback;

    public SetAnchor(int offset, boolean stopPlayback) {
        this.offset = offset;
        this.stopPlayback = stopPlayback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetAnchor)) {
            return false;
        }
        var that = (SetAnchor) other;
        if (this.offset != that.offset) {
            return false;
        }
        if (this.stopPlayback != that.stopPlayback) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is offset * 31 plus Boolean.hashCode, which is 1231 for true and 1237 for
        // false; offset 5 with stopPlayback true gives 155 + 1231 = 1386.
        var hash = Integer.hashCode(this.offset);
        hash *= 31;
        hash += Boolean.hashCode(this.stopPlayback);
        return hash;
    }

    @Override
    public final String toString() {
        return "SetAnchor(offset=" + this.offset + ", stopPlayback=" + this.stopPlayback + ")";
    }
}
