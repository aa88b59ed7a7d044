/*
 * Builds one shared content object when the class loads: ReaderComposableLambda variant 22,
 * wrapped in r1.f_2 with a fixed key.
 */
package app.reader;

import app.serial.mapper.ReaderComposableLambda;

public final class ListComposables {
    public static final ListComposables INSTANCE = new ListComposables();
    public static final r1.f_2 emptyContent;

    static {
        ReaderComposableLambda emptyLambda = new ReaderComposableLambda((byte) 0, 22);
        emptyContent = new r1.f_2(-74607042, false, emptyLambda);
    }
}
