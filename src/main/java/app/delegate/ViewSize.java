/*
 * Holds one int size given at construction.
 */
package app.delegate;

public final class ViewSize {

    public final int size;

    public ViewSize(int size, int min, int max, boolean worked) {
        this.size = size;
    }
}
