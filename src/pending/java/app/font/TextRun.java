/*
 * Mutable holder of one text string, exposed as a public field.
 */
package app.font;

public final class TextRun {
    public String text;
}
