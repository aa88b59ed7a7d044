/*
 * Builds three shared content objects once, when the class loads. Each is a ReaderComposableLambda
 * of a different variant (19, 20, 21), wrapped in r1.f_2 with its own fixed key and a false flag.
 * Because they are static final, every caller receives the same three instances.
 */
package app.reader;

import app.serial.mapper.ReaderComposableLambda;

public final class ScreenComposables {
    public static final ScreenComposables INSTANCE = new ScreenComposables();
    public static final r1.f_2 primaryContent;
    public static final r1.f_2 secondaryContent;
    public static final r1.f_2 tertiaryContent;

    static {
        ReaderComposableLambda primaryLambda = new ReaderComposableLambda((byte) 0, 19);
        primaryContent = new r1.f_2(790661541, false, primaryLambda);
        ReaderComposableLambda secondaryLambda = new ReaderComposableLambda((byte) 0, 20);
        secondaryContent = new r1.f_2(-458757440, false, secondaryLambda);
        ReaderComposableLambda tertiaryLambda = new ReaderComposableLambda((byte) 0, 21);
        tertiaryContent = new r1.f_2(-1525031524, false, tertiaryLambda);
    }
}
