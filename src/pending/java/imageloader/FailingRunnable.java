/*
 * A Runnable whose run always throws a NullPointerException.
 */
package imageloader;

public final class FailingRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        throw null;
    }
}
