package app.text2;

import s10.s_2;

public abstract class ParagraphPatterns {

    /**
     * Matches a newline, any whitespace, then one or more newlines, e.g. "\n  \n". A lone newline
     * never matches.
     */
    public static final s_2 paragraphBreak = new s_2("\\n\\s*\\n+");
}
