/*
 * Exposes a singleton and one static r1.f_2 built once at class load from an i3.q0_2 constructed
 * with (byte) 0 and 27.
 */
package app.reader;

public final class TextStyleComposables {
    public static final TextStyleComposables instance = new TextStyleComposables();
    public static final r1.f_2 contentLambda;

    static {
        i3.q0_2 readerComposableLambda = new i3.q0_2((byte) 0, 27);
        contentLambda = new r1.f_2(-202195865, false, readerComposableLambda);
    }
}
