/*
 * Holds one shared regex that matches a blank-line paragraph break.
 */
package app.text2;

import kotlin.text.Regex;

public abstract class ParagraphPatterns {

    public static final Regex paragraphBreak = new Regex("\\n\\s*\\n+");
}
