/*
 * Function bound to a TextView, two z72 values and a d82; kinds 0, 1 and any other value call
 * dk5.c, dk5.a and dk5.b respectively with all four plus the argument.
 */
package app.dispatch;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import yads.d82;
import yads.dk5;
import yads.z72;

public final class TextViewFunctionTwo implements Function1 {

    public final int kind;
    public final TextView view;
    public final z72 firstArg;
    public final z72 secondArg;
    public final d82 thirdArg;

    public TextViewFunctionTwo(TextView view, z72 firstArg, z72 secondArg, d82 thirdArg, int kind) {
        this.kind = kind;
        this.view = view;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public Object invoke(Object value) {
        return switch (kind) {
            case 0 -> {
                // Argument order is view, firstArg, secondArg, thirdArg, then the incoming value,
                // the same in all three branches.
                z72 secondArg = this.secondArg;
                d82 thirdArg = this.thirdArg;
                yield dk5.c(view, firstArg, secondArg, thirdArg, value);
            }
            case 1 -> {
                z72 secondArg = this.secondArg;
                d82 thirdArg = this.thirdArg;
                yield dk5.a(view, firstArg, secondArg, thirdArg, value);
            }
            // Only the callee differs between branches, so swapping kind numbers changes behaviour
            // without any type error.
            default -> {
                z72 secondArg = this.secondArg;
                d82 thirdArg = this.thirdArg;
                yield dk5.b(view, firstArg, secondArg, thirdArg, value);
            }
        };
    }
}
