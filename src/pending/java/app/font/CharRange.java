package app.font;

/**
 * A contiguous run of character codes that map linearly to glyph ids.
 * 
 * @param start first character code of the run.
 * @param end last character code of the run.
 * @param offset glyph id assigned to [start]; later codes add their distance from [start].
 */
public final class CharRange {
    public final char start;
    /**
     * Not final, so a run can be extended in place.
     */
    public char end;
    public final int offset;

    public CharRange(char start, char end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
}
