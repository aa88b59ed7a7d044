/*
 * Singleton exposing two r1.f_2 constants that differ only in their integer key and the i3.q0_2
 * argument, 17 versus 18.
 */
package app.reader;

public final class DialogComposables {

    public static final DialogComposables INSTANCE = new DialogComposables();
    public static final r1.f_2 dialogContent = new r1.f_2(-994128802, false, new i3.q0_2((byte) 0, 17));
    public static final r1.f_2 sheetContent = new r1.f_2(1770904561, false, new i3.q0_2((byte) 0, 18));

}
