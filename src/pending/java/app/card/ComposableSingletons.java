/*
 * Holds ComposableLambdaImpl objects created once, when the class is first initialized, and shared
 * through static fields. Each wraps either a LambdaDispatcher or a ButtonContentLambda chosen by
 * an integer argument, and all are built with false as the second constructor argument.
 */
package app.card;

import app.reader.ButtonContentLambda;
import app.reader.LambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    /**
     * Singleton instance; the lambdas live in static fields and do not depend on it.
     */
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Each field name carries the first constructor argument of its lambda, with an underscore in
     * place of a minus sign: lambda$_239602400 is built with -239602400.
     */
    public static final ComposableLambdaImpl lambda$1682113664;

    public static final ComposableLambdaImpl lambda$_239602400;

    public static final ComposableLambdaImpl lambda$_432695524;

    public static final ComposableLambdaImpl lambda$_1107303964;

    public static final ComposableLambdaImpl lambda$2004308613;

    public static final ComposableLambdaImpl lambda$526537389;

    public static final ComposableLambdaImpl lambda$_1486129052;

    public static final ComposableLambdaImpl lambda$_1264217371;

    public static final ComposableLambdaImpl lambda$1431136964;

    public static final ComposableLambdaImpl lambda$_862660325;

    public static final ComposableLambdaImpl lambda$_1834494154;

    static {
        // In each assignment here the first argument matches the digits of its field's name.
        // LambdaDispatcher receives 11, 25, 26, 12, 13 and 14 across the fields, and
        // ButtonContentLambda receives 15 through 19.
        lambda$1682113664 = new ComposableLambdaImpl(1682113664, false, new LambdaDispatcher(11));
        lambda$_239602400 = new ComposableLambdaImpl(-239602400, false, new LambdaDispatcher(25));
        lambda$_432695524 = new ComposableLambdaImpl(-432695524, false, new LambdaDispatcher(26));
        lambda$_1107303964 = new ComposableLambdaImpl(-1107303964, false, new LambdaDispatcher(12));
        lambda$2004308613 = new ComposableLambdaImpl(2004308613, false, new ButtonContentLambda(15));
        lambda$526537389 = new ComposableLambdaImpl(526537389, false, new ButtonContentLambda(16));
        lambda$_1486129052 = new ComposableLambdaImpl(-1486129052, false, new ButtonContentLambda(17));
        lambda$_1264217371 = new ComposableLambdaImpl(-1264217371, false, new ButtonContentLambda(18));
        lambda$1431136964 = new ComposableLambdaImpl(1431136964, false, new LambdaDispatcher(13));
        lambda$_862660325 = new ComposableLambdaImpl(-862660325, false, new ButtonContentLambda(19));
        lambda$_1834494154 = new ComposableLambdaImpl(-1834494154, false, new LambdaDispatcher(14));
        new ComposableLambdaImpl(329179484, false, new LambdaDispatcher(19));
        new ComposableLambdaImpl(982860126, false, new LambdaDispatcher(20));
        new ComposableLambdaImpl(-1663946309, false, new LambdaDispatcher(21));
        new ComposableLambdaImpl(-1626319777, false, new LambdaDispatcher(22));
        new ComposableLambdaImpl(-648131797, false, new LambdaDispatcher(23));
        new ComposableLambdaImpl(-1035296529, false, new LambdaDispatcher(24));
    }
}
