/*
 * Plain mutable record of a toast's time in milliseconds, title, message and four edge positions.
 */
package app.toast;

public final class ToastInfo {
    public long timeMillis;
    public String title;
    public String message;
    public int left, top, right, bottom;
}
