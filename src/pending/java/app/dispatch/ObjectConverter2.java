/*
 * Forwards one i10.c_2 argument to one of thirty static helpers picked by the kind fixed at
 * construction, and returns that helper's result unchanged. Most branches pass the Object as it
 * is. Kinds 4, 10, 16 and 17 cast it to String and kind 28 casts it to s10.o_2, so a wrong type
 * there throws ClassCastException.
 */
package app.dispatch;

import yads.fe1;
import yads.ff1;
import yads.fk1;
import yads.fr1;
import yads.fz1;
import yads.g71;
import yads.g91;
import yads.gw1;
import yads.hf1;
import yads.hp1;
import yads.hy0;
import yads.ir1;
import yads.is1;
import yads.j32;
import yads.j81;

/** Forwards the received argument to the static helper chosen by kind. */
public final class ObjectConverter2 implements i10.c_2 {
    public final int kind;
    public ObjectConverter2(int kind) { this.kind = kind; }
    /**
     * kind is the only state, so one instance can handle any number of calls.
     */
    @Override public Object invoke(Object arg) {
        return switch (kind) {
            case 0 -> fe1.d(arg);
            case 1 -> fe1.e(arg);
            case 2 -> fe1.f(arg);
            case 3 -> fe1.g(arg);
            case 4 -> ff1.a(((String) arg));
            case 5 -> fk1.a(arg);
            case 6 -> fk1.b(arg);
            case 7 -> fr1.a(arg);
            case 8 -> fr1.b(arg);
            case 9 -> fr1.c(arg);
            case 10 -> fz1.a(((String) arg));
            case 11 -> g71.a(arg);
            case 12 -> g71.b(arg);
            case 13 -> g91.a(arg);
            case 14 -> g91.b(arg);
            case 15 -> g91.c(arg);
            case 16 -> gw1.a(((String) arg));
            case 17 -> hf1.a(((String) arg));
            case 18 -> hp1.a(arg);
            case 19 -> hp1.b(arg);
            case 20 -> hp1.c(arg);
            case 21 -> hp1.d(arg);
            case 22 -> hp1.e(arg);
            case 23 -> hy0.a(arg);
            case 24 -> ir1.a(arg);
            case 25 -> ir1.b(arg);
            case 26 -> is1.a(arg);
            case 27 -> yads.j_2.a(arg);
            case 28 -> j32.a(((s10.o_2) arg));
            // Kind 29 and up, and every negative kind, reach j81.a with the raw argument.
            default -> j81.a(arg);
        };
    }
}
