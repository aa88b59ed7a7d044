/*
 * Exposes a singleton and one static r1.f_2 built once at class load from a ButtonContentLambda
 * constructed with 6.
 */
package app.reader;

public final class BookComposables {
    public static final BookComposables instance = new BookComposables();
    public static final r1.f_2 contentLambda;

    static {
        ButtonContentLambda buttonContentLambda = new ButtonContentLambda(6);
        contentLambda = new r1.f_2(-787308917, false, buttonContentLambda);
    }
}
