/*
 * Implements j1.o0_2 with an a() that does nothing.
 */
package app.reader;

public final class EmptyDisposable implements j1.o0_2 {
    @Override
    public final void a() {
    }
}
