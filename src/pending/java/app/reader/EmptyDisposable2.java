package app.reader;

/**
 * Dispose handle for an effect with nothing to release.
 */
public final class EmptyDisposable2 implements j1.o0_2 {
    // Nothing to release when the effect leaves the composition.
    @Override
    public final void a() {
    }
}
