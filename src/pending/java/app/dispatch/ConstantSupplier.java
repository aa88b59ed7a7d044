/*
 * Provides a Function0 whose invoke returns the result of one no-argument static call, so one
 * class can stand in for thirty separate suppliers. kind, fixed at construction, is its only
 * state. Each invoke makes the call again, and nothing is kept here between calls.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.bl0;
import yads.bm2;
import yads.bm4;
import yads.bt3;
import yads.bz2;
import yads.co2;
import yads.em0;
import yads.ez2;
import yads.ft3;
import yads.fz2;
import yads.gd_2;
import yads.gh1;
import yads.go2;
import yads.gy4;
import yads.gz2;
import yads.h45;
import yads.hm0;
import yads.hs3;
import yads.hx0;

/** Returns the result of the no-argument static helper chosen by kind. */
public final class ConstantSupplier implements Function0 {
    public final int kind;
    /**
     * Any int is accepted, and values outside 0 to 28 are not rejected.
     */
    public ConstantSupplier(int kind) { this.kind = kind; }
    @Override public Object invoke() {
        return switch (kind) {
            case 0 -> bl0.m();
            case 1 -> bl0.a();
            case 2 -> bm2.b();
            case 3 -> bm4.a();
            case 4 -> bt3.c();
            case 5 -> bz2.A();
            case 6 -> co2.a();
            case 7 -> yads.e9.a();
            case 8 -> em0.a();
            case 9 -> em0.b();
            case 10 -> em0.c();
            case 11 -> ez2.b();
            case 12 -> ft3.c();
            case 13 -> fz2.b();
            case 14 -> fz2.a();
            case 15 -> gd_2.a();
            case 16 -> gh1.a();
            case 17 -> go2.a();
            case 18 -> gy4.a();
            case 19 -> gz2.A();
            case 20 -> h45.a();
            case 21 -> hm0.a();
            case 22 -> hm0.b();
            case 23 -> hm0.c();
            case 24 -> hs3.a();
            case 25 -> hx0.h();
            case 26 -> hx0.e();
            case 27 -> hx0.g();
            case 28 -> hx0.f();
            // Kind 29, every higher value and all negative values land here and call hx0.c.
            default -> hx0.c();
        };
    }
}
