package app.card;

import app.reader.ButtonContentLambda;
import app.reader.LambdaDispatcher;
import r1.f_2;

/**
 * Holds composable lambdas built once when the class loads; each field name carries the integer
 * key passed to its f_2.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Each field's name suffix matches the first f_2 argument, with a leading underscore standing
     * for a minus sign.
     */
    public static final f_2 lambda$1682113664;

    public static final f_2 lambda$_239602400;

    public static final f_2 lambda$_432695524;

    public static final f_2 lambda$_1107303964;

    public static final f_2 lambda$2004308613;

    public static final f_2 lambda$526537389;

    public static final f_2 lambda$_1486129052;

    public static final f_2 lambda$_1264217371;

    public static final f_2 lambda$1431136964;

    public static final f_2 lambda$_862660325;

    public static final f_2 lambda$_1834494154;

    static {
        // The integer passed to each dispatcher picks its branch, so keep it paired with the right
        // key when reordering.
        lambda$1682113664 = new f_2(1682113664, false, new LambdaDispatcher(11));
        lambda$_239602400 = new f_2(-239602400, false, new LambdaDispatcher(25));
        lambda$_432695524 = new f_2(-432695524, false, new LambdaDispatcher(26));
        lambda$_1107303964 = new f_2(-1107303964, false, new LambdaDispatcher(12));
        // These entries use ButtonContentLambda rather than LambdaDispatcher, with indexes 15 to
        // 19.
        lambda$2004308613 = new f_2(2004308613, false, new ButtonContentLambda(15));
        lambda$526537389 = new f_2(526537389, false, new ButtonContentLambda(16));
        lambda$_1486129052 = new f_2(-1486129052, false, new ButtonContentLambda(17));
        lambda$_1264217371 = new f_2(-1264217371, false, new ButtonContentLambda(18));
        lambda$1431136964 = new f_2(1431136964, false, new LambdaDispatcher(13));
        lambda$_862660325 = new f_2(-862660325, false, new ButtonContentLambda(19));
        lambda$_1834494154 = new f_2(-1834494154, false, new LambdaDispatcher(14));
        // These six instances are never stored, so nothing in this class can reach them after
        // construction.
        new f_2(329179484, false, new LambdaDispatcher(19));
        new f_2(982860126, false, new LambdaDispatcher(20));
        new f_2(-1663946309, false, new LambdaDispatcher(21));
        new f_2(-1626319777, false, new LambdaDispatcher(22));
        new f_2(-648131797, false, new LambdaDispatcher(23));
        new f_2(-1035296529, false, new LambdaDispatcher(24));
    }
}
