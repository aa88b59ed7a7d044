/*
 * Immutable value that describes a span of text by its start offset, its exclusive end offset and
 * its line count. Equality, hashing and the text form all cover the three fields.
 */
package app.reader;

public final class ReaderLineBlock {
    public final int startOffset;
    public final int endExclusive;
    public final int lineCount;

    /**
     * No check is made that startOffset is at most endExclusive or that lineCount is non-negative.
     */
    public ReaderLineBlock(int startOffset
            , int endExclusive
            , int lineCount) {
        super();
        this.startOffset = startOffset;
        this.endExclusive = endExclusive;
        this.lineCount = lineCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReaderLineBlock)) {
            return false;
        }
        ReaderLineBlock block = (ReaderLineBlock) other;
        if (this.startOffset != block.startOffset) {
            return false;
        }
        if (this.endExclusive != block.endExclusive) {
            return false;
        }
        return this.lineCount == block.lineCount;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the usual 31 multiplier so that equal blocks hash equal.
        // For example, (0, 10, 2) gives (0*31+10)*31+2 = 312.
        return (Integer.hashCode(this.startOffset) * 31 + Integer.hashCode(this.endExclusive)) * 31 + Integer.hashCode(this.lineCount);
    }

    @Override
    public final String toString() {
        return "ReaderLineBlock(startOffset=" + this.startOffset + ", endExclusive=" + this.endExclusive + ", lineCount=" + this.lineCount + ")";
    }
}
