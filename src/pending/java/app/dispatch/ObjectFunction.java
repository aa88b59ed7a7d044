/*
 * Stateless single-argument function that maps a kind code to one of thirty static conversions and
 * applies it to the argument. The argument's expected type depends on the kind: several take
 * String, some Rect or DisplayMetrics, some WeakReference, others any Object.
 */
package app.dispatch;

import android.graphics.Rect;
import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

import yads.f76;
import yads.g63;
import yads.o50_2;
import yads.ub3;
import yads.uo5;
import yads.uq1;
import yads.uz0;
import yads.va1;
import yads.vk1;
import yads.vs1;
import yads.w01;
import yads.w21;
import yads.wt1;
import yads.x63;
import yads.xa1;
import yads.xb1;
import yads.xb3;
import yads.xh4;
import yads.xk1;
import yads.xz0;
import yads.y01;
import yads.y21;
import yads.y50_2;
import yads.y56;
import yads.yc0;

public final class ObjectFunction implements Function1 {

    public final int kind;

    public ObjectFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Casts happen per branch, so a value of the wrong type for the kind throws
        // ClassCastException, while null passes every cast and reaches the callee.
        return switch (kind) {
            case 0 -> ub3.b(value);
            case 1 -> uo5.a((f76) value);
            case 2 -> uq1.a(value);
            case 3 -> uq1.b(value);
            case 4 -> uz0.a((String) value);
            case 5 -> va1.a(value);
            case 6 -> vk1.a((String) value);
            case 7 -> vs1.a(value);
            case 8 -> vs1.b(value);
            case 9 -> vs1.c(value);
            case 10 -> w01.a(value);
            case 11 -> w21.a((String) value);
            case 12 -> wt1.a((String) value);
            case 13 -> x63.a((g63) value);
            case 14 -> xa1.a((String) value);
            case 15 -> xb1.a(value);
            case 16 -> xb3.a((l20.g_2) value);
            case 17 -> xh4.a((l20.g_2) value);
            case 18 -> xk1.a((String) value);
            case 19 -> xz0.a(value);
            case 20 -> y01.a((String) value);
            case 21 -> yads.y1_2.b((WeakReference) value);
            case 22 -> yads.y1_2.a((WeakReference) value);
            case 23 -> y21.a((String) value);
            case 24 -> y50_2.a((o50_2) value);
            // Kinds 25 to 28 share y56 method names; the cast picks the Rect or DisplayMetrics
            // overload, so 25 and 26 call different methods although both call b.
            case 25 -> y56.b((Rect) value);
            case 26 -> y56.b((DisplayMetrics) value);
            case 27 -> y56.a((Rect) value);
            case 28 -> y56.a((DisplayMetrics) value);
            // Kinds above 28 and all negative kinds land here.
            default -> yc0.a(value);
        };
    }
}
