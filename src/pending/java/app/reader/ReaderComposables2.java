/*
 * Exposes a singleton and three static r1.f_2 values, built once at class load from
 * ButtonContentLambda instances constructed with 3, 4 and 5. Each value keeps its own distinct
 * integer and the false flag.
 */
package app.reader;

public final class ReaderComposables2 {
    public static final ReaderComposables2 instance = new ReaderComposables2();
    public static final r1.f_2 contentLambda1;
    public static final r1.f_2 contentLambda2;
    public static final r1.f_2 contentLambda3;

    static {
        ButtonContentLambda buttonContentLambda = new ButtonContentLambda(3);
        contentLambda1 = new r1.f_2(1980981843, false, buttonContentLambda);
        ButtonContentLambda buttonContentLambda2 = new ButtonContentLambda(4);
        contentLambda2 = new r1.f_2(-1460657334, false, buttonContentLambda2);
        ButtonContentLambda buttonContentLambda3 = new ButtonContentLambda(5);
        contentLambda3 = new r1.f_2(-54841951, false, buttonContentLambda3);
    }
}
