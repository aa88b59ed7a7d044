/*
 * Function bound to a TextView that, by kind, passes an Integer to dk5.a or a Spanned to gu1.a
 * together with the view.
 */
package app.dispatch;

import android.text.Spanned;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import yads.dk5;
import yads.gu1;

public final class TextViewFunction implements Function1 {

    public final int kind;
    public final TextView view;

    public TextViewFunction(TextView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object invoke(Object value) {
        return switch (kind) {
            case 0 -> {
                // Auto-unboxing makes a null value throw NullPointerException here rather than
                // reaching dk5.
                int intValue = (Integer) value;
                yield dk5.a(view, intValue);
            }
            default -> gu1.a(view, (Spanned) value);
        };
    }
}
