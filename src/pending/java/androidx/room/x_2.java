/*
 * Wraps an upstream y10.i_2 and an array of table names; collect hands the upstream a w_2 built
 * from the given collector and those names.
 */
package androidx.room;

public final class x_2 implements y10.i_2 {
    public final y10.i_2 c;
    public final String[] d;

    public x_2(y10.i_2 upstream, String[] tableNames) {
        this.c = upstream;
        this.d = tableNames;
    }

    @Override
    public final Object collect(y10.j_2 collector, y00.d_2 continuation) {
        w_2 wrapper = new w_2(collector, d);
        Object result = c.collect(wrapper, continuation);
        // A z00.a_2.COROUTINE_SUSPENDED result is passed back as is; any other result becomes
        // u00.l0_2.a.
        if (result == z00.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return u00.l0_2.a;
    }
}
