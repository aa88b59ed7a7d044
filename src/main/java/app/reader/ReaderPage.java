/*
 * Immutable pair of a start offset and an exclusive end offset, compared and hashed by both
 * fields, with a static helper that copies a page while replacing only its end.
 */
package app.reader;

public final class ReaderPage {
    public ReaderPage(int startOffset, int endExclusive) {
        this.startOffset = startOffset;
        this.endExclusive = endExclusive;
    }

    public final int startOffset;
    public final int endExclusive;

    /**
     * Keeps the start of it and swaps in newEndExclusive, so (10, 50) with 80 gives (10, 80); the
     * page passed in is left as it was.
     */
    public static ReaderPage withEndExclusive(ReaderPage it, int newEndExclusive) {
        int startOffset = it.startOffset;
        return new ReaderPage(startOffset, newEndExclusive);
    }

    public final int getStartOffset() {
        return startOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReaderPage)) return false;
        ReaderPage other = (ReaderPage) obj;
        if (this.startOffset != other.startOffset) return false;
        if (this.endExclusive != other.endExclusive) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * startOffset + endExclusive, so (1, 2) hashes to 33, and pages that are
        // equal always hash equally.
        int r = Integer.hashCode(startOffset) * 31;
        return Integer.hashCode(endExclusive) + r;
    }

    @Override
    public final String toString() {
        return "ReaderPage(startOffset=" + startOffset + ", endExclusive=" + endExclusive + ")";
    }
}
