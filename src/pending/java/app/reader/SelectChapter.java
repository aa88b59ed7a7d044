/*
 * Marker value holding one offset; equal offsets mean equal instances, and the hash is the offset
 * itself.
 */
package app.reader;

public final class SelectChapter implements ReaderMarker2 {

    public final int offset;

    public SelectChapter(int offset) {
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectChapter)) {
            return false;
        }
        var that = (SelectChapter) other;
        return this.offset == that.offset;
    }

    @Override
    public final int hashCode() {
        var hash = Integer.hashCode(this.offset);
        return hash;
    }

    @Override
    public final String toString() {
        // The offset and the two literal pieces are passed to a1.i_2.n, which returns the string.
        return a1.i_2.n(this.offset, "SelectChapter(offset=", ")");
    }
}
