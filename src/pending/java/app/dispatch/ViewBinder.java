/*
 * Function carrying up to seven untyped operands that, by kind, passes them with the argument to
 * dk5.a, h81.a or of1.a. The general constructor takes operands in slot order; the second
 * constructor fixes kind 2 and takes the of1 operands in the order that call consumes them.
 */
package app.dispatch;

import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import yads.d82;
import yads.dk5;
import yads.fx1;
import yads.h81;
import yads.jf1;
import yads.nw_2;
import yads.of1;
import yads.px0;
import yads.q71;
import yads.vg1;
import yads.y32;
import yads.y61;
import yads.z72;
import yads.zr1;

public final class ViewBinder implements Function1 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public ViewBinder(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public Object invoke(Object value) {
        return switch (kind) {
            // Each branch casts every slot it uses, so operands must match their kind's types
            // exactly or ClassCastException is thrown on invoke.
            case 0 -> dk5.a((TextView) first, (z72) second, (z72) third, (z72) fourth, (z72) fifth, (fx1) sixth, (d82) seventh, value);
            case 1 -> h81.a((y61) first, (nw_2) second, (ViewGroup) third, (h81) fourth, (q71) fifth, (zr1) sixth, (y32) seventh, value);
            // Kind 2 reads slots out of order: seventh comes before fourth, fifth and sixth,
            // matching the parameter order of the dedicated constructor below.
            default -> of1.a((ArrayList) first, (jf1) second, (of1) third, (d82) seventh, (y32) fourth, (vg1) fifth, (px0) sixth, value);
        };
    }

    /**
     * Builds a kind 2 binder; the parameter named seventh sits fourth so callers list arguments as
     * of1.a takes them, while the fields keep their slot names.
     */
    public ViewBinder(ArrayList first, jf1 second, of1 third, d82 seventh, y32 fourth, vg1 fifth, px0 sixth) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.seventh = seventh;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
