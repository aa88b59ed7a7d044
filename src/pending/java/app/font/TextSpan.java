/*
 * Plain container whose single public field holds a span's text.
 */
package app.font;

public final class TextSpan {
    public String text;
}
