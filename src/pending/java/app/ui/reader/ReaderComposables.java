/*
 * Holds a singleton plus two r1.f_2 constants. Each constant is built from a fixed integer key,
 * false, and one of ReaderComposableLambdas' content values.
 */
package app.ui.reader;

/**
 * Composable components for the reader screen.
 */
public final class ReaderComposables {
    public static final ReaderComposables instance = new ReaderComposables();
    public static final r1.f_2 composableSmall = new r1.f_2(-1282818314, false, ReaderComposableLambdas.smallContent);
    public static final r1.f_2 composableLarge = new r1.f_2(-2145794324, false, ReaderComposableLambdas.largeContent);

}
